/*
 * Registers the app's native pieces with React Native. createNativeModules builds four modules,
 * each given the same application context. createViewManagers builds five view managers, which
 * take no context.
 */
package com.obdezo.amap3d.routeSearch;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.obdezo.alipay.AlipayModule;
import com.obdezo.amap3d.evNavTravel.EvNavTravelManager;
import com.obdezo.amap3d.gotoDest.GotoDestManager;
import com.obdezo.amap3d.mapsNav.AMapNavViewManager;
import com.obdezo.amap3d.mapsNav.AMapRouteSearchViewManager;
import com.obdezo.amap3d.waitDriver.WaitDriverViewManager;
import com.obdezo.permission.PermissionModule;
import com.obdezo.push.PushModule;

import java.util.Arrays;
import java.util.List;

/**
 * The app's package: hands React Native EvRouteSearch, the app's other modules and its map views.
 */
public class EvRouteSearchManager implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call creates fresh instances. EvRouteSearch, one of them, is the source of the
    // "routeSearch" device events.
    return Arrays.<NativeModule>asList(new EvRouteSearch(reactContext), new AlipayModule(reactContext),
            new PermissionModule(reactContext), new PushModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Unlike the modules above, these view managers are constructed without the React context.
    return Arrays.<ViewManager>asList(new EvNavTravelManager(), new GotoDestManager(),
            new WaitDriverViewManager(), new AMapNavViewManager(), new AMapRouteSearchViewManager());
  }
}
