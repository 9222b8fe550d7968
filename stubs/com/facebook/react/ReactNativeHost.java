// Stand-in for React Native's ReactNativeHost: makes one ReactInstanceManager from the app's packages.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
  }

  protected abstract List<ReactPackage> getPackages();

  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      mReactInstanceManager = new ReactInstanceManager(getPackages());
    }
    return mReactInstanceManager;
  }
}
