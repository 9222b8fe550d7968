// Stand-in for the AMap navigation SDK's AMapNavi; the navigation engine is not here. One shared
// navigator until destroy(). A new listener hears that it is ready; a drive route is planned
// straight from the last start to the last end; emulated navigation drives it at the emulator
// speed in a bounded number of fixes a second apart, then ends and arrives; GPS navigation takes
// fixes from Android's GPS provider, or, with extra GPS data on, those given to setExtraGPSData.
// Each fix is told to the listeners as a location and as the distance and time left.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
  private static final int MAX_EMULATOR_FIXES = 10;
  private static AMapNavi sInstance;

  private final LocationManager mLocationManager;
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private final Handler mEmulator = new Handler(Looper.getMainLooper());
  private final List<AMapNaviListener> mListeners = new CopyOnWriteArrayList<>();
  private final LocationListener mGpsListener = location -> onFix(location, NaviType.GPS);
  private NaviLatLng mStart;
  private NaviLatLng mEnd;
  private int mEmulatorSpeed = 60;
  private boolean mUseExtraGPSData;

  private AMapNavi(Context context) {
    mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public static synchronized AMapNavi getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new AMapNavi(context.getApplicationContext());
    }
    return sInstance;
  }

  public static synchronized void destroy() {
    if (sInstance != null) {
      sInstance.stopNavi();
      sInstance.mHandler.removeCallbacksAndMessages(null);
      sInstance.mListeners.clear();
      sInstance = null;
    }
  }

  /** The start and end of the route that the shared navigator planned, or null. */
  static synchronized NaviLatLng[] plannedRoute() {
    return sInstance == null || sInstance.mStart == null ? null
        : new NaviLatLng[] {sInstance.mStart, sInstance.mEnd};
  }

  public void addAMapNaviListener(AMapNaviListener listener) {
    mListeners.add(listener);
    mHandler.post(listener::onInitNaviSuccess);
  }

  public void removeAMapNaviListener(AMapNaviListener listener) {
    mListeners.remove(listener);
  }

  /**
   * Ignored here; in the SDK this switches the navigator's built-in voice prompts on or off.
   */
  public void setUseInnerVoice(boolean useInnerVoice) {
  }

  public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
      boolean prioritiseHighway, boolean multipleRoute) {
    return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
        | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
  }

  public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
      List<NaviLatLng> wayPoints, int strategy) {
    if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
      for (AMapNaviListener listener : mListeners) {
        mHandler.post(() -> listener.onCalculateRouteFailure(new AMapCalcRouteResult()));
      }
      return false;
    }
    mStart = from.get(from.size() - 1);
    mEnd = to.get(to.size() - 1);
    for (AMapNaviListener listener : mListeners) {
      mHandler.post(() -> listener.onCalculateRouteSuccess(new AMapCalcRouteResult()));
    }
    return true;
  }

  public void setEmulatorNaviSpeed(int speed) {
    mEmulatorSpeed = speed;
  }

  public void setIsUseExtraGPSData(boolean use) {
    mUseExtraGPSData = use;
  }

  /**
   * The type, which in the SDK names the coordinate system of the fix, is ignored, and the
   * location is used as given.
   */
  public void setExtraGPSData(int type, Location location) {
    if (mUseExtraGPSData) {
      onFix(location, NaviType.GPS);
    }
  }

  /**
   * No listener hears onStartNavi here, unlike the SDK, which reports the start together with the
   * navigation type.
   */
  public boolean startNavi(int naviType) {
    if (mStart == null) {
      return false;
    }
    stopNavi();
    if (naviType == NaviType.EMULATOR) {
      float speed = mEmulatorSpeed / 3.6f;
      float distance = distance(mStart, mEnd);
      int fixes = (int) Math.max(1, Math.min(MAX_EMULATOR_FIXES, Math.ceil(distance / speed)));
      for (int i = 1; i <= fixes; i++) {
        Location location = new Location("emulator");
        location.setLatitude(mStart.getLatitude() + (mEnd.getLatitude() - mStart.getLatitude()) * i / fixes);
        location.setLongitude(mStart.getLongitude() + (mEnd.getLongitude() - mStart.getLongitude()) * i / fixes);
        location.setSpeed(speed);
        boolean last = i == fixes;
        mEmulator.postDelayed(() -> {
          location.setTime(System.currentTimeMillis());
          onFix(location, NaviType.EMULATOR);
          if (last) {
            for (AMapNaviListener listener : mListeners) {
              listener.onEndEmulatorNavi();
              listener.onArriveDestination();
            }
          }
        }, i * 1000L);
      }
    } else if (!mUseExtraGPSData) {
      try {
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mGpsListener,
            Looper.getMainLooper());
      } catch (SecurityException e) {
        return false;
      }
    }
    return true;
  }

  public void stopNavi() {
    mEmulator.removeCallbacksAndMessages(null);
    mLocationManager.removeUpdates(mGpsListener);
  }

  private void onFix(Location location, int naviType) {
    float left = mEnd == null ? 0
        : distance(new NaviLatLng(location.getLatitude(), location.getLongitude()), mEnd);
    float speed = location.getSpeed() > 0 ? location.getSpeed() : AMapUtils.AVERAGE_SPEED;
    AMapNaviLocation naviLocation = new AMapNaviLocation(location, naviType);
    NaviInfo info = new NaviInfo(naviType, Math.round(location.getSpeed() * 3.6f), Math.round(left),
        Math.round(left / speed));
    for (AMapNaviListener listener : mListeners) {
      listener.onLocationChange(naviLocation);
      listener.onNaviInfoUpdate(info);
    }
  }

  private static float distance(NaviLatLng from, NaviLatLng to) {
    return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
        new LatLng(to.getLatitude(), to.getLongitude()));
  }
}
