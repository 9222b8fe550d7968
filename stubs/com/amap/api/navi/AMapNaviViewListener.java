// Stand-in for the AMap navigation SDK's AMapNaviViewListener: what the navigation view tells its listener.
package com.amap.api.navi;

public interface AMapNaviViewListener {
  void onNaviSetting();

  void onNaviCancel();

  boolean onNaviBackClick();

  void onNaviMapMode(int mode);

  void onNaviTurnClick();

  void onNextRoadClick();

  void onScanViewButtonClick();

  void onLockMap(boolean isLock);

  void onNaviViewLoaded();

  void onMapTypeChanged(int type);

  void onNaviViewShowMode(int mode);
}
