// Stand-in for React Native's ViewManager: makes a native view for JavaScript, sets its props
// through the @ReactProp methods and hands it the commands named in getCommandsMap().
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  public Map<String, Integer> getCommandsMap() {
    return null;
  }

  public void receiveCommand(T root, int commandId, ReadableArray args) {
  }

  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return null;
  }

  public void updateProperty(T view, String name, Object value) throws Exception {
    for (Method method : getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop != null && prop.name().equals(name)) {
        method.invoke(this, view, ReactContext.toJava(value, method.getParameterTypes()[1]));
        return;
      }
    }
    // An unknown prop throws here; React Native skips a prop that has no setter.
    throw new IllegalArgumentException(getName() + " has no prop " + name);
  }
}
