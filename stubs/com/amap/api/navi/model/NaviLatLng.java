// Stand-in for the AMap navigation SDK's NaviLatLng: a point given to or taken from navigation.
package com.amap.api.navi.model;

public class NaviLatLng {
  private final double mLatitude;
  private final double mLongitude;

  public NaviLatLng(double latitude, double longitude) {
    mLatitude = latitude;
    mLongitude = longitude;
  }

  public double getLatitude() {
    return mLatitude;
  }

  public double getLongitude() {
    return mLongitude;
  }
}
