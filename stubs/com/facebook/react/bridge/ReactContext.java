// Stand-in for React Native's ReactContext, the bridge. There is no JavaScript here, so it also
// plays the JS side for the start and the tests: it finds native modules and view managers by
// their JavaScript names, calls module methods, mounts views (each gets a tag as its id), sets
// their props and sends them commands, and keeps every event sent to JavaScript in order.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
  /** One event sent to JavaScript: a view event has the view's tag as target, a device event 0. */
  public static final class JSEvent {
    public final int target;
    public final String name;
    public final Object data;

    JSEvent(Object[] args) {
      target = args.length == 3 ? (Integer) args[0] : 0;
      name = (String) args[args.length - 2];
      data = args[args.length - 1];
    }

    @Override
    public String toString() {
      return (target == 0 ? "" : "view " + target + " ") + name + " " + data;
    }
  }

  private final ReactContext mRoot;
  private Activity mCurrentActivity;
  private ViewGroup mRootView;
  private final Map<String, NativeModule> mModules = new LinkedHashMap<>();
  private final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();
  private final Map<Integer, ViewManager> mManagerOfView = new HashMap<>();
  private final List<JSEvent> mEvents = new CopyOnWriteArrayList<>();

  public ReactContext(Context base) {
    super(base);
    mRoot = this;
  }

  protected ReactContext(ReactContext shared, Context base) {
    super(base);
    mRoot = shared.mRoot;
  }

  public Activity getCurrentActivity() {
    return mRoot.mCurrentActivity;
  }

  /**
   * Calls are kept and printed here, never delivered; React Native's module forwards them to
   * JavaScript.
   */
  public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          JSEvent event = new JSEvent(args);
          mRoot.mEvents.add(event);
          System.out.println("JS <- " + event);
          return null;
        }));
  }

  // The host's side.

  public void onHostStart(Activity activity, ViewGroup rootView) {
    mRoot.mCurrentActivity = activity;
    mRoot.mRootView = rootView;
  }

  public void addNativeModule(NativeModule module) {
    mRoot.mModules.put(module.getName(), module);
  }

  public void addViewManager(ViewManager manager) {
    mRoot.mViewManagers.put(manager.getName(), manager);
  }

  public List<String> getNativeModuleNames() {
    return new ArrayList<>(mRoot.mModules.keySet());
  }

  public List<String> getViewManagerNames() {
    return new ArrayList<>(mRoot.mViewManagers.keySet());
  }

  // The JavaScript side.

  public NativeModule getNativeModule(String name) {
    return mRoot.mModules.get(name);
  }

  public ViewManager getViewManager(String name) {
    return mRoot.mViewManagers.get(name);
  }

  /** Calls a module's @ReactMethod; a method that takes a Promise gets one, which is returned. */
  public JSPromise callMethod(String moduleName, String methodName, Object... args) throws Exception {
    NativeModule module = getNativeModule(moduleName);
    for (Method method : module.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
        Class<?>[] types = method.getParameterTypes();
        List<Object> values = new ArrayList<>(Arrays.asList(args));
        JSPromise promise = null;
        if (types.length > 0 && types[types.length - 1] == Promise.class) {
          promise = new JSPromise();
          values.add(promise);
        }
        for (int i = 0; i < types.length; i++) {
          values.set(i, toJava(values.get(i), types[i]));
        }
        method.invoke(module, values.toArray());
        return promise;
      }
    }
    throw new IllegalArgumentException(moduleName + " has no method " + methodName);
  }

  /** Mounts the view named as in JavaScript in the root view; its tag is its id. */
  public View mountView(String name) {
    ViewManager manager = getViewManager(name);
    int tag = mRoot.mManagerOfView.size() + 1;
    View view = manager.createView(tag, new ThemedReactContext((ReactApplicationContext) mRoot,
        getCurrentActivity()));
    mRoot.mManagerOfView.put(tag, manager);
    mRoot.mRootView.addView(view);
    return view;
  }

  public void setProp(View view, String prop, Object value) throws Exception {
    mRoot.mManagerOfView.get(view.getId()).updateProperty(view, prop, value);
  }

  @SuppressWarnings("unchecked")
  public void sendCommand(View view, String command, Object... args) {
    ViewManager manager = mRoot.mManagerOfView.get(view.getId());
    Map<String, Integer> commands = manager.getCommandsMap();
    manager.receiveCommand(view, commands.get(command), new JavaOnlyArray(args));
  }

  public List<JSEvent> getEvents() {
    return mRoot.mEvents;
  }

  /** Turns a value as JavaScript sends it (numbers are doubles, objects maps) into the Java type. */
  @SuppressWarnings("unchecked")
  public static Object toJava(Object value, Class<?> type) {
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) {
        return number.intValue();
      }
      if (type == float.class || type == Float.class) {
        return number.floatValue();
      }
      if (type == double.class || type == Double.class) {
        return number.doubleValue();
      }
    }
    if (value instanceof Map) {
      return new JavaOnlyMap((Map<String, ?>) value);
    }
    return value;
  }
}
