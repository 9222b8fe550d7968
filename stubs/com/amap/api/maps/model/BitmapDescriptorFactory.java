// Stand-in for the AMap SDK's BitmapDescriptorFactory: marker images from the app's resources.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(resourceId);
  }
}
