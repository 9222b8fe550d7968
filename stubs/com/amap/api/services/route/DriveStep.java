// Stand-in for the AMap SDK's DriveStep: one step of a drive path, as its line of points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
  private final List<LatLonPoint> mPolyline;

  public DriveStep(List<LatLonPoint> polyline) {
    mPolyline = polyline;
  }

  public List<LatLonPoint> getPolyline() {
    return mPolyline;
  }
}
