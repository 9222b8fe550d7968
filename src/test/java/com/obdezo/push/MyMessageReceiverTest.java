/*
 * Sends each kind of push broadcast to the app and checks the events JavaScript receives, in order
 * and with their data.
 */
package com.obdezo.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.facebook.react.bridge.ReadableMap;
import com.obdezo.LaunchedApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMessageReceiverTest extends LaunchedApp {

    private void deliver(String action, String... extras) {
        // setPackage keeps the broadcast inside this app.
        Intent intent = new Intent(action).setPackage(activity.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Only a notification gets a serializable extraMap, whose orderId 42 shows up in the
        // onNotification data.
        if (action.equals(MessageReceiver.ACTION_NOTIFICATION)) {
            HashMap<String, String> extraMap = new HashMap<>();
            extraMap.put("orderId", "42");
            intent.putExtra("extraMap", extraMap);
        }
        activity.sendBroadcast(intent);
        // sendBroadcast delivers on the main looper, so idle() runs the receiver before the next
        // delivery.
        idle();
    }

    @Test
    public void pushDeliveriesReachJavaScriptAsEvents() {
        deliver(MessageReceiver.ACTION_NOTIFICATION, "title", "Order", "summary", "Driver is coming");
        deliver(MessageReceiver.ACTION_MESSAGE, "messageId", "m1", "title", "Hello", "content", "Body");
        deliver(MessageReceiver.ACTION_NOTIFICATION_OPENED, "title", "Order", "summary", "Opened", "extraMap", "{}");
        deliver(MessageReceiver.ACTION_NOTIFICATION_REMOVED, "messageId", "Order");

        List<String> received = new ArrayList<>();
        // TreeMap sorts the keys so the text does not depend on map order.
        js.getEvents().forEach(e -> received.add(e.name + " " + new TreeMap<>(((ReadableMap) e.data).toHashMap())));
        // The expected data show the summary sent as content, the opened extraMap "{}" adding no
        // key, and a removed messageId sent as title.
        assertEquals(List.of(
                "onNotification {content=Driver is coming, orderId=42, title=Order}",
                "onMessage {content=Body, messageId=m1, title=Hello}",
                "onNotificationOpened {content=Opened, title=Order}",
                "onNotificationRemoved {title=Order}"), received);
    }
}
