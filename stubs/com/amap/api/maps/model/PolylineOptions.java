// Stand-in for the AMap SDK's PolylineOptions: the points, colour and width of a line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
  private final List<LatLng> mPoints = new ArrayList<>();

  public PolylineOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      mPoints.add(point);
    }
    return this;
  }

  /**
   * Colour and width are dropped here.
   */
  public PolylineOptions color(int color) {
    return this;
  }

  public PolylineOptions width(float width) {
    return this;
  }

  public List<LatLng> getPoints() {
    return mPoints;
  }
}
