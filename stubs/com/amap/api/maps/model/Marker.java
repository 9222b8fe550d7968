// Stand-in for the AMap SDK's Marker: a marker on the map.
package com.amap.api.maps.model;

public class Marker {
  private final LatLng mPosition;

  public Marker(LatLng position) {
    mPosition = position;
  }

  public LatLng getPosition() {
    return mPosition;
  }
}
