// Stand-in for React Native's map type: a plain Java map in place of the bridge's native one.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stub keeps only a few of the getters and putters of React Native's JavaOnlyMap; methods such
 * as getString, getMap and putNull are absent.
 */
public class JavaOnlyMap implements WritableMap {
  private final Map<String, Object> mMap = new LinkedHashMap<>();

  public JavaOnlyMap() {
  }

  public JavaOnlyMap(Map<String, ?> map) {
    mMap.putAll(map);
  }

  @Override
  public boolean hasKey(String name) {
    return mMap.containsKey(name);
  }

  @Override
  public double getDouble(String name) {
    return ((Number) mMap.get(name)).doubleValue();
  }

  @Override
  public int getInt(String name) {
    return ((Number) mMap.get(name)).intValue();
  }

  @Override
  public boolean getBoolean(String name) {
    return (Boolean) mMap.get(name);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    return new HashMap<>(mMap);
  }

  @Override
  public void putString(String key, String value) {
    mMap.put(key, value);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    mMap.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    mMap.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    mMap.put(key, value);
  }

  @Override
  public String toString() {
    return mMap.toString();
  }
}
