// Stand-in for React Native's ThemedReactContext: the context views are made with; it shares the
// bridge of the ReactApplicationContext and has the activity as its base.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
  public ThemedReactContext(ReactApplicationContext reactContext, Context base) {
    super(reactContext, base);
  }
}
