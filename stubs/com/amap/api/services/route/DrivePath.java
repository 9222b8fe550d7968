// Stand-in for the AMap SDK's DrivePath: a planned drive, in metres and seconds.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
  private final float mDistance;
  private final long mDuration;
  private final float mTollDistance;
  private final List<DriveStep> mSteps;

  public DrivePath(float distance, long duration, float tollDistance, List<DriveStep> steps) {
    mDistance = distance;
    mDuration = duration;
    mTollDistance = tollDistance;
    mSteps = steps;
  }

  public float getDistance() {
    return mDistance;
  }

  public long getDuration() {
    return mDuration;
  }

  public float getTollDistance() {
    return mTollDistance;
  }

  public List<DriveStep> getSteps() {
    return mSteps;
  }
}
