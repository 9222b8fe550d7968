/*
 * Gives React Native its host, whose package list holds the splash screen package and
 * EvRouteSearchManager, and on start hands the host's instance manager to ReactNativeFlipper.
 */
package com.obdezo;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.garravex.ReactNativeFlipper;
import com.obdezo.amap3d.routeSearch.EvRouteSearchManager;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

/**
 * The application: its ReactNativeHost hands React Native the splash screen's package and the app's.
 */
public class MainApplication extends Application implements ReactApplication {

    /**
     * One host per application, built with this Application; getReactNativeHost returns this same
     * object each time.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(new SplashScreenReactPackage(), new EvRouteSearchManager());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after super.onCreate. getReactInstanceManager builds the manager on its first
        // call, so Flipper gets the one React Native keeps.
        ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    }
}
