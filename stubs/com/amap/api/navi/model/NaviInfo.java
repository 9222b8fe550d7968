// Stand-in for the AMap navigation SDK's NaviInfo: how far and how long is left, on a route that
// here is one step and one link long, on roads with no names.
package com.amap.api.navi.model;

public class NaviInfo {
  private final int mNaviType;
  private final int mCurrentSpeed;
  private final int mRetainDistance;
  private final int mRetainTime;

  public NaviInfo(int naviType, int currentSpeed, int retainDistance, int retainTime) {
    mNaviType = naviType;
    mCurrentSpeed = currentSpeed;
    mRetainDistance = retainDistance;
    mRetainTime = retainTime;
  }

  public int getNaviType() {
    return mNaviType;
  }

  public int getCurrentSpeed() {
    return mCurrentSpeed;
  }

  public int getPathRetainDistance() {
    return mRetainDistance;
  }

  public int getPathRetainTime() {
    return mRetainTime;
  }

  public int getCurStepRetainDistance() {
    return mRetainDistance;
  }

  public int getCurStepRetainTime() {
    return mRetainTime;
  }

  public int getCurLink() {
    return 0;
  }

  public int getCurPoint() {
    return 0;
  }

  /**
   * Always empty here; the SDK gives road names.
   */
  public String getCurrentRoadName() {
    return "";
  }

  public String getNextRoadName() {
    return "";
  }
}
