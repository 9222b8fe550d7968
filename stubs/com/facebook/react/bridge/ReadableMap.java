// Stand-in for React Native's ReadableMap: an object that JavaScript hands to native code.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  boolean hasKey(String name);

  double getDouble(String name);

  int getInt(String name);

  boolean getBoolean(String name);

  HashMap<String, Object> toHashMap();
}
