// Stand-in for the AMap navigation SDK's AMapNaviView: a plain view that holds its AMap and its
// options; the overview centres the map on the route that the navigator planned.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;

public class AMapNaviView extends FrameLayout {
  private final AMap mMap = new AMap();
  private AMapNaviViewOptions mOptions = new AMapNaviViewOptions();

  public AMapNaviView(Context context) {
    super(context);
  }

  /**
   * These lifecycle calls do nothing here, while the SDK's view needs them to run and release its
   * map.
   */
  public void onCreate(Bundle savedInstanceState) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public AMap getMap() {
    return mMap;
  }

  public AMapNaviViewOptions getViewOptions() {
    return mOptions;
  }

  public void setViewOptions(AMapNaviViewOptions options) {
    mOptions = options;
  }

  /**
   * The listener is dropped, so none of its callbacks ever fire here.
   */
  public void setAMapNaviViewListener(AMapNaviViewListener listener) {
  }

  public void setTrafficLightsVisible(boolean visible) {
  }

  /**
   * Unlike the SDK, nothing zooms to fit the route; with no planned route the camera stays where
   * it was.
   */
  public void displayOverview() {
    NaviLatLng[] route = AMapNavi.plannedRoute();
    if (route != null) {
      LatLngBounds.Builder bounds = LatLngBounds.builder();
      for (NaviLatLng point : route) {
        bounds.include(new LatLng(point.getLatitude(), point.getLongitude()));
      }
      mMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), 0, 0, 0, 0));
    }
  }
}
