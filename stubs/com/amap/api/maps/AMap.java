// Stand-in for the AMap SDK's map (the renderer is not here): it keeps its camera target, markers,
// polylines and location settings, so that what the app drew can be read back.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Every navigator here calls only onInitNaviSuccess, the AMapCalcRouteResult forms of
 * onCalculateRouteSuccess and onCalculateRouteFailure, onLocationChange, onNaviInfoUpdate,
 * onEndEmulatorNavi and onArriveDestination, so the other callbacks never fire, unlike in the SDK,
 * which also reports things such as the start of navigation and spoken guidance text.
 */
public class AMap {
  private final List<Marker> mMarkers = new ArrayList<>();
  private final List<Polyline> mPolylines = new ArrayList<>();
  private final UiSettings mUiSettings = new UiSettings();
  private LatLng mTarget;
  private boolean mMyLocationEnabled;
  private MyLocationStyle mMyLocationStyle;

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options.getPosition());
    mMarkers.add(marker);
    return marker;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(options.getPoints());
    mPolylines.add(polyline);
    return polyline;
  }

  /**
   * Gives every marker added since the last clear, whether or not it would be on screen; the SDK
   * gives only the markers in view.
   */
  public List<Marker> getMapScreenMarkers() {
    return mMarkers;
  }

  public List<Polyline> getPolylines() {
    return mPolylines;
  }

  public void clear() {
    mMarkers.clear();
    mPolylines.clear();
  }

  public void moveCamera(CameraUpdate update) {
    if (update.target != null) {
      mTarget = update.target;
    }
  }

  /**
   * Jumps at once, unlike the SDK, which moves the camera through an animation.
   */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public CameraPosition getCameraPosition() {
    return new CameraPosition(mTarget);
  }

  public void setCustomMapStylePath(String path) {
  }

  public void setMapCustomEnable(boolean enable) {
  }

  public void setMyLocationEnabled(boolean enabled) {
    mMyLocationEnabled = enabled;
  }

  public boolean isMyLocationEnabled() {
    return mMyLocationEnabled;
  }

  public void setMyLocationStyle(MyLocationStyle style) {
    mMyLocationStyle = style;
  }

  public MyLocationStyle getMyLocationStyle() {
    return mMyLocationStyle;
  }

  public UiSettings getUiSettings() {
    return mUiSettings;
  }
}
