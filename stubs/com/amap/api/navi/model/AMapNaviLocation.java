// Stand-in for the AMap navigation SDK's AMapNaviLocation: a fix of the car on its route, which
// here is one step and one link long.
package com.amap.api.navi.model;

import android.location.Location;

public class AMapNaviLocation {
  private final Location mLocation;
  private final int mLocationType;

  public AMapNaviLocation(Location location, int locationType) {
    mLocation = location;
    mLocationType = locationType;
  }

  public NaviLatLng getCoord() {
    return new NaviLatLng(mLocation.getLatitude(), mLocation.getLongitude());
  }

  public float getAccuracy() {
    return mLocation.getAccuracy();
  }

  public double getAltitude() {
    return mLocation.getAltitude();
  }

  public float getSpeed() {
    return mLocation.getSpeed();
  }

  public float getBearing() {
    return mLocation.getBearing();
  }

  public long getTime() {
    return mLocation.getTime();
  }

  public int getLocationType() {
    return mLocationType;
  }

  /**
   * Always 0 here; the SDK tracks the car's place on the route.
   */
  public int getCurPointIndex() {
    return 0;
  }

  public int getCurLinkIndex() {
    return 0;
  }

  public int getCurStepIndex() {
    return 0;
  }
}
