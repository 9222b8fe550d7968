// Stand-in for the AMap SDK's MyLocationStyle: how the map shows the device's own location.
package com.amap.api.maps.model;

/**
 * Only the location type is kept here.
 */
public class MyLocationStyle {
  private int mMyLocationType;

  public MyLocationStyle strokeWidth(float width) {
    return this;
  }

  public MyLocationStyle myLocationType(int type) {
    mMyLocationType = type;
    return this;
  }

  public MyLocationStyle radiusFillColor(int color) {
    return this;
  }

  public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
    return this;
  }

  public int getMyLocationType() {
    return mMyLocationType;
  }
}
