/*
 * Gives JavaScript a promise-based request for the fine location permission under the name
 * PermissionModule, handled by XXPermissions against the current activity. Each outcome resolves
 * the promise with a map of isDenied and never flags instead of rejecting it, so callers branch on
 * those flags.
 */
package com.garravex.permission;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionModule extends ReactContextBaseJavaModule {

  /**
   * Static, so each new module instance replaces the context seen by the whole class.
   */
  private static ReactApplicationContext reactContext;

  public PermissionModule(ReactApplicationContext context) {
    super(context);
    reactContext = context;
  }

  @Override
  public String getName() {
    return "PermissionModule";
  }

  @ReactMethod
  public void requestFineLocationPermission(Promise promise) {
    XXPermissions.with(getCurrentActivity())
        .permission("android.permission.ACCESS_FINE_LOCATION")
        .request(new OnPermissionCallback() {

          @Override
          public void onGranted(List<String> permissions, boolean all) {
            // When only some requested permissions are granted, this callback leaves the promise
            // unsettled.
            if (!all) {
              return;
            }

            WritableMap map = Arguments.createMap();
            map.putBoolean("isDenied", false);
            map.putBoolean("never", false);
            promise.resolve(map);
          }

          @Override
          public void onDenied(List<String> permissions, boolean never) {
            WritableMap map = Arguments.createMap();
            map.putBoolean("isDenied", true);
            // never is forwarded unchanged from the denial callback, next to isDenied set to true.
            map.putBoolean("never", never);
            promise.resolve(map);
          }
        });
  }

@ReactMethod
public void checkFineLocationPermissionState(Promise promise) {
}
}
