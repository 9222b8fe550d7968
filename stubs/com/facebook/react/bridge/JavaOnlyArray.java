// Stand-in for React Native's array type: a plain Java list in place of the bridge's native one.
package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements ReadableArray {
  private final List<Object> mList;

  public JavaOnlyArray(Object... values) {
    mList = Arrays.asList(values);
  }

  @Override
  public double getDouble(int index) {
    return ((Number) mList.get(index)).doubleValue();
  }

  @Override
  public int getInt(int index) {
    return ((Number) mList.get(index)).intValue();
  }
}
