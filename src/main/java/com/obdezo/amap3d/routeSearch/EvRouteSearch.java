/*
 * Exposes AMap driving-route search to React Native. JS calls searchRoute with start and end
 * coordinates, which starts an asynchronous drive query on the RouteSearch built in the
 * constructor. The SDK reports back through onDriveRouteSearched. That callback takes the first
 * returned path and emits a "routeSearch" device event carrying taxi cost, toll distance, distance
 * and duration. The bus, ride and walk callbacks are empty. No event is sent when the search
 * fails, returns null or returns no paths, so JS hears nothing in those cases.
 */
package com.obdezo.amap3d.routeSearch;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class EvRouteSearch extends ReactContextBaseJavaModule implements RouteSearch.OnRouteSearchListener {

  /**
   * Kept so the SDK callback, which runs outside any JS call, can still reach the JS event
   * emitter.
   */
  private ReactApplicationContext CONTEXT;
  /**
   * Holds the most recent successful drive result and is overwritten by each later one.
   */
  private DriveRouteResult mDriveRouteResult;
  private RouteSearch mRouteSearch;

  public EvRouteSearch(ReactApplicationContext reactContext){
    super(reactContext);
    this.CONTEXT = reactContext;
    try {
      mRouteSearch = new RouteSearch(reactContext);
      // The listener must be registered before any search starts, or the results would have no
      // receiver.
      mRouteSearch.setRouteSearchListener(this);
    } catch (Exception e) {
    }
  }

  /**
   * Results come back later through onDriveRouteSearched, not as a return value, so JS must
   * subscribe to the "routeSearch" event.
   */
  @ReactMethod
  public void searchRoute(Double latStart, Double lonStart, Double latEnd, Double lonEnd) {
    // 参数分别是起点和终点的纬度、经度
    LatLonPoint mStartPoint = new LatLonPoint(latStart, lonStart);//起点
    LatLonPoint mEndPoint = new LatLonPoint(latEnd, lonEnd);//终点
    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
    RouteSearch.DriveRouteQuery mQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
            null, "");//第一个参数表示路径规划的起点和终点,第二个参数表示驾车模式,第三个参数表示途经点,第四个参数表示避让区域,第五个参数表示避让道路
    // The call returns at once, and the SDK later calls onDriveRouteSearched with the result and
    // an error code.
    mRouteSearch.calculateDriveRouteAsyn(mQuery);
  }

  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
  }

  @Override
  public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    // Each failure branch returns silently, so JS sees no event rather than an error.
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (result != null && result.getPaths() != null) {
        if (result.getPaths().size() > 0) {
          mDriveRouteResult = result;
          // Only the first path is reported, even when the SDK returns alternatives.
          final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
          if (drivePath == null) {
            return;
          }
          // 计算里程
          float tollDistance = drivePath.getTollDistance();
          float distance = drivePath.getDistance();
          // 计算预计打车费用
          int taxiCost = (int)mDriveRouteResult.getTaxiCost();
          int duration = (int)drivePath.getDuration();
          WritableMap params = Arguments.createMap();
          params.putInt("taxiCost", taxiCost);
          // JS must read this key with the same spelling, "tolDistance".
          params.putDouble("tolDistance", tollDistance);
          params.putDouble("distance", distance);
          params.putInt("duration", duration);

          // Sent only after a non-null first path has been found, with all four values filled in.
          sendEvent(CONTEXT, "routeSearch", params);
        }
      } else {
        return;
      }
    } else {
      return;
    }
  }

  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
  }

  @Override
  public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
  }

  /**
   * Delivers the map to every JS listener registered for the given event name.
   */
  private void sendEvent(ReactContext reactContext,
                         String eventName,
                         WritableMap params) {
    reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(eventName, params);
  }

  @Override
  public String getName() {
    // JS looks this module up under this exact name.
    return "EvRouteSearch";
  }
}
