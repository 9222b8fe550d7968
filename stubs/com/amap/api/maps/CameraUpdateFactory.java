// Stand-in for the AMap SDK's CameraUpdateFactory. With no renderer there is no zoom to work out,
// so a move to bounds centres the camera on them.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
  public static CameraUpdate changeLatLng(LatLng latLng) {
    return new CameraUpdate(latLng);
  }

  public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int padding1, int padding2,
      int padding3, int padding4) {
    // The four paddings are ignored here.
    return new CameraUpdate(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
        (bounds.southwest.longitude + bounds.northeast.longitude) / 2));
  }
}
