// Stand-in for React Native's ReactApplicationContext: the ReactContext that the host makes.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context base) {
    super(base);
  }
}
