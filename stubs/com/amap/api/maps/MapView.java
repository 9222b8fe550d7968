// Stand-in for the AMap SDK's MapView: a plain view that holds its AMap.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final AMap mMap = new AMap();

  public MapView(Context context) {
    super(context);
  }

  public void onCreate(Bundle savedInstanceState) {
  }

  public void onDestroy() {
  }

  public AMap getMap() {
    return mMap;
  }
}
