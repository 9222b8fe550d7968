// Stand-in for React Native's ReadableArray: an array that JavaScript hands to native code.
package com.facebook.react.bridge;

public interface ReadableArray {
  double getDouble(int index);

  int getInt(int index);
}
