// Stand-in for the AMap SDK's AMapUtils: the great-circle distance that the route stand-ins use.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
  /** The average driving speed, in metres a second, that the route stand-ins plan with. */
  public static final float AVERAGE_SPEED = 40 / 3.6f;

  public static float calculateLineDistance(LatLng from, LatLng to) {
    double lat1 = Math.toRadians(from.latitude);
    double lat2 = Math.toRadians(to.latitude);
    double dLat = lat2 - lat1;
    double dLng = Math.toRadians(to.longitude - from.longitude);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
    return (float) (2 * 6371000 * Math.asin(Math.sqrt(a)));
  }
}
