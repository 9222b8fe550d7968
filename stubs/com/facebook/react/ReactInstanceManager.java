// Stand-in for React Native's ReactInstanceManager, the host. There is no JavaScript engine here:
// starting a component makes the ReactApplicationContext, creates every package's native modules
// and view managers in it, and says on stdout what was started.
package com.facebook.react;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class ReactInstanceManager {
  private final List<ReactPackage> mPackages;
  private ReactApplicationContext mCurrentReactContext;

  ReactInstanceManager(List<ReactPackage> packages) {
    mPackages = packages;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  void startReactApplication(Activity activity, ViewGroup rootView, String componentName) {
    // The context is made at once on the calling thread, where React Native builds it in the
    // background.
    ReactApplicationContext context = new ReactApplicationContext(activity.getApplicationContext());
    context.onHostStart(activity, rootView);
    for (ReactPackage reactPackage : mPackages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        context.addNativeModule(module);
      }
      for (ViewManager manager : reactPackage.createViewManagers(context)) {
        context.addViewManager(manager);
      }
    }
    mCurrentReactContext = context;
    System.out.println("Started component '" + componentName + "' (no JavaScript engine here)"
        + "\n  native modules: " + context.getNativeModuleNames()
        + "\n  views: " + context.getViewManagerNames());
  }
}
