/*
 * Pays through the JavaScript bridge and checks the map that the promise resolves with.
 */
package com.obdezo.alipay;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReadableMap;
import com.obdezo.LaunchedApp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayModuleTest extends LaunchedApp {

    @Test
    public void payResolvesWithEveryKeyOfTheUnpaidResult() throws Exception {
        Object result = js.callMethod("Alipay", "pay", "app_id=2021&biz_content=order42").await();
        Map<String, Object> expected = new HashMap<>();
        expected.put("resultStatus", "6001");
        expected.put("memo", "用户中途取消");
        expected.put("result", "");
        // Equality of toHashMap means the result has exactly these three keys; 6001 with an empty
        // result is what this setup returns for an order that was not paid.
        assertEquals(expected, ((ReadableMap) result).toHashMap());
    }
}
