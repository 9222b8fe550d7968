// Stand-in for the AMap SDK's Polyline: a line drawn on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
  private final List<LatLng> mPoints;

  public Polyline(List<LatLng> points) {
    mPoints = points;
  }

  public List<LatLng> getPoints() {
    return mPoints;
  }
}
