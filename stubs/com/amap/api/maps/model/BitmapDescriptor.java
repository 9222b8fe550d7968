// Stand-in for the AMap SDK's BitmapDescriptor: the image of a marker, by its resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
  final int resourceId;

  BitmapDescriptor(int resourceId) {
    this.resourceId = resourceId;
  }
}
