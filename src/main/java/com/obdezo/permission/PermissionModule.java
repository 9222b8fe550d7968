/*
 * Gives JavaScript two promise-based methods for the fine-location permission, both backed by
 * XXPermissions. The check method resolves with a plain boolean. The request method asks from the
 * current activity and resolves with a map holding isDenied and never. Neither method rejects its
 * promise: a denial is reported inside the resolved map, not as an error.
 */
package com.obdezo.permission;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionModule extends ReactContextBaseJavaModule {
    /**
     * The field is static, so every instance shares it and the constructor that ran last sets its
     * value.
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
    public void checkFineLocationPermissionState(Promise promise) {
        // This only reads the current state and never shows a prompt, so it can be called before
        // requestFineLocationPermission to decide whether a prompt is needed.
        boolean hasPermission = XXPermissions.hasPermission(reactContext,
                "android.permission.ACCESS_FINE_LOCATION");

        System.out.println("######android.permission.ACCESS_FINE_LOCATION hasPermission：" + hasPermission);
        promise.resolve(hasPermission);
    }

    @ReactMethod
    public void requestFineLocationPermission(Promise promise) {
        XXPermissions.with(getCurrentActivity())
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermission() {


                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        System.out.println("######XXPermissions hasPermission granted:" + granted);
                        System.out.println("######XXPermissions hasPermission all:" + all);
                        WritableMap response = Arguments.createMap();
                        response.putBoolean("isDenied", false);
                        response.putBoolean("never", false);
                        promise.resolve(response);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        System.out.println("######XXPermissions hasPermission denied:" + denied);
                        System.out.println("######XXPermissions hasPermission never:" + never);
                        WritableMap response = Arguments.createMap();
                        response.putBoolean("isDenied", true);
                        // The never flag is passed on exactly as XXPermissions reports it, so
                        // JavaScript can tell a denial that may be asked again from one that may
                        // not.
                        response.putBoolean("never", never);
                        promise.resolve(response);
                    }
                });
    }

}
