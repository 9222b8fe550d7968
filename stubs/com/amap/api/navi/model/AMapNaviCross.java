// Stand-in for the AMap navigation SDK's AMapNaviCross: the enlarged image of a crossing.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {
  /**
   * Always null here; the SDK gives the crossing's image.
   */
  public Bitmap getBitmap() {
    return null;
  }
}
