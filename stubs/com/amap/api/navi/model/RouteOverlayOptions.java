// Stand-in for the AMap navigation SDK's RouteOverlayOptions: how the route is drawn (no renderer
// here, so the images, colours and area are taken and not drawn).
package com.amap.api.navi.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class RouteOverlayOptions {
  public void setRect(Rect rect) {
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
