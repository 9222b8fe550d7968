// Stand-in for React Native's ReactActivity: gives the activity a root view and has the host start
// the component named by getMainComponentName() in it.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class ReactActivity extends Activity {

  protected String getMainComponentName() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout rootView = new FrameLayout(this);
    setContentView(rootView);
    ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
        .startReactApplication(this, rootView, getMainComponentName());
  }
}
