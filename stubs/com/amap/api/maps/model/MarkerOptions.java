// Stand-in for the AMap SDK's MarkerOptions: where a marker goes and its image.
package com.amap.api.maps.model;

public class MarkerOptions {
  private LatLng mPosition;

  public MarkerOptions position(LatLng position) {
    mPosition = position;
    return this;
  }

  /**
   * The icon is dropped here; the SDK draws it.
   */
  public MarkerOptions icon(BitmapDescriptor icon) {
    return this;
  }

  public LatLng getPosition() {
    return mPosition;
  }
}
