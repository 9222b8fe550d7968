// Stand-in for React Native's JavaScriptModule: marks an interface that native code calls into JavaScript.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
