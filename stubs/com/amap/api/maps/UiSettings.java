// Stand-in for the AMap SDK's UiSettings: the map's gesture settings (nothing to draw here).
package com.amap.api.maps;

public class UiSettings {
  public void setRotateGesturesEnabled(boolean enabled) {
  }
}
