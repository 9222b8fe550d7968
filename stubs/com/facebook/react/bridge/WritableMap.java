// Stand-in for React Native's WritableMap: an object that native code hands to JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putBoolean(String key, boolean value);

  void putInt(String key, int value);

  void putDouble(String key, double value);
}
