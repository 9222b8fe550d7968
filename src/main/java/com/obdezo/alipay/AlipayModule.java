/*
 * Exposes a React Native module named Alipay whose pay method runs an Alipay SDK payment for an
 * order string. It returns the SDK's result map to JavaScript through a promise.
 */
package com.obdezo.alipay;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class AlipayModule extends ReactContextBaseJavaModule {

    public AlipayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Alipay";
    }

    @ReactMethod
    public void pay(final String orderInfo, final Promise promise) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(getCurrentActivity());
                    // payV2 blocks until the payment flow ends, which is why this runs on its own
                    // thread rather than the bridge thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    WritableMap paymentResult = Arguments.createMap();
                    // Every key and value from the SDK is copied as a string; the promise is
                    // rejected only when paying throws.
                    for (Map.Entry<String, String> entry : result.entrySet()) {
                        paymentResult.putString(entry.getKey(), entry.getValue());
                    }
                    promise.resolve(paymentResult);
                } catch (Exception e) {
                    promise.reject(e);
                }
            }
        };
        // Each call starts a new thread, and the promise is settled from that thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
