// Stand-in for the AMap navigation SDK's AMapNaviViewOptions: how the navigation view looks. There
// is no renderer here, so the settings are taken and not drawn.
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.model.RouteOverlayOptions;

public class AMapNaviViewOptions {
  private boolean mScreenAlwaysBright = true;
  private RouteOverlayOptions mRouteOverlayOptions;

  public boolean isScreenAlwaysBright() {
    return mScreenAlwaysBright;
  }

  /**
   * Kept only for the getter; nothing here keeps the screen on, as the SDK's view does while this
   * is set.
   */
  public void setScreenAlwaysBright(boolean bright) {
    mScreenAlwaysBright = bright;
  }

  public void setCarBitmap(Bitmap bitmap) {
  }

  public void setStartPointBitmap(Bitmap bitmap) {
  }

  public void setEndPointBitmap(Bitmap bitmap) {
  }

  public void setFourCornersBitmap(Bitmap bitmap) {
  }

  public RouteOverlayOptions getRouteOverlayOptions() {
    return mRouteOverlayOptions;
  }

  public void setRouteOverlayOptions(RouteOverlayOptions options) {
    mRouteOverlayOptions = options;
  }

  public void setLayoutVisible(boolean visible) {
  }

  public void setRealCrossDisplayShow(boolean show) {
  }

  public void setModeCrossDisplayShow(boolean show) {
  }

  public void setTrafficLine(boolean show) {
  }

  public void setCameraBubbleShow(boolean show) {
  }

  public void setNaviArrowVisible(boolean visible) {
  }

  public void setZoom(int zoom) {
  }

  public void setAutoLockCar(boolean lock) {
  }

  public void setAutoChangeZoom(boolean change) {
  }

  public void setAfterRouteAutoGray(boolean gray) {
  }

  public void setAutoDisplayOverview(boolean display) {
  }
}
