// Stand-in for the AMap navigation SDK's RouteOverlayOptions: how the route is drawn (no renderer
// here, so the images and colours are taken and not drawn); the area it is drawn in is kept.
package com.amap.api.navi.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class RouteOverlayOptions {
  private Rect mRect;

  public void setRect(Rect rect) {
    mRect = rect;
  }

  public Rect getRect() {
    return mRect;
  }

  public void setNormalRoute(Bitmap bitmap) {
  }

  public void setArrowOnTrafficRoute(Bitmap bitmap) {
  }

  public void setUnknownTraffic(Bitmap bitmap) {
  }

  public void setSmoothTraffic(Bitmap bitmap) {
  }

  public void setSlowTraffic(Bitmap bitmap) {
  }

  public void setJamTraffic(Bitmap bitmap) {
  }

  public void setVeryJamTraffic(Bitmap bitmap) {
  }

  public void setPassRoute(Bitmap bitmap) {
  }

  public void setLineWidth(float width) {
  }

  public void setArrowColor(int color) {
  }

  public void setOnRouteCameShow(boolean show) {
  }
}
