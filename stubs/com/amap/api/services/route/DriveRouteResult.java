// Stand-in for the AMap SDK's DriveRouteResult: the paths found and the taxi cost, in yuan.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {
  private final LatLonPoint mStartPos;
  private final LatLonPoint mTargetPos;
  private final float mTaxiCost;
  private final List<DrivePath> mPaths;

  public DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, float taxiCost, List<DrivePath> paths) {
    mStartPos = startPos;
    mTargetPos = targetPos;
    mTaxiCost = taxiCost;
    mPaths = paths;
  }

  public LatLonPoint getStartPos() {
    return mStartPos;
  }

  public LatLonPoint getTargetPos() {
    return mTargetPos;
  }

  public float getTaxiCost() {
    return mTaxiCost;
  }

  public List<DrivePath> getPaths() {
    return mPaths;
  }
}
