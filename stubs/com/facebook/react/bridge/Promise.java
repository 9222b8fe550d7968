// Stand-in for React Native's Promise: what a module method answers JavaScript with.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(Throwable throwable);
}
