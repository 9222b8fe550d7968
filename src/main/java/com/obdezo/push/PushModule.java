/*
 * Lets native code send named events with a map to JavaScript's device event emitter, using the
 * context of the last PushModule constructed.
 */
package com.obdezo.push;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Native module exposed to JS as "PushModule"; sendEvent emits push events to JavaScript.
 */
public class PushModule extends ReactContextBaseJavaModule {

    /**
     * This is static, and each new module overwrites it; calling sendEvent before any module
     * exists dereferences null.
     */
    private static ReactApplicationContext reactContext;

    public PushModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public String getName() {
        return "PushModule";
    }

    public static void sendEvent(String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
