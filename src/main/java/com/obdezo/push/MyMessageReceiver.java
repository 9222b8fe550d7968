/*
 * Receives push callbacks from the Alibaba push SDK and forwards each one to JavaScript through
 * PushModule.sendEvent. Every handler first calls the superclass method. It then builds a map of
 * strings and sends it under an event name that matches the callback: onNotificationOpened,
 * onNotificationRemoved, onMessage or onNotification.
 */
package com.obdezo.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        super.onNotificationOpened(context, title, summary, extraMap);

        WritableMap params = Arguments.createMap();
        // The summary is sent under the key "content". The extraMap string is not forwarded for an
        // opened notification.
        params.putString("content", summary);
        params.putString("title", title);

        PushModule.sendEvent("onNotificationOpened", params);
    }

    @Override
    protected void onNotificationRemoved(Context context, String title) {
        super.onNotificationRemoved(context, title);
        WritableMap params = Arguments.createMap();
        params.putString("title", title);
        PushModule.sendEvent("onNotificationRemoved", params);
    }

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        super.onMessage(context, message);

        WritableMap params = Arguments.createMap();
        // A pushed message carries no summary, so its id, content and title are sent as they are.
        params.putString("messageId", message.getMessageId());
        params.putString("content", message.getContent());
        params.putString("title", message.getTitle());

        PushModule.sendEvent("onMessage", params);
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        super.onNotification(context, title, summary, extraMap);

        WritableMap params = Arguments.createMap();
        params.putString("content", summary);
        params.putString("title", title);

        // The extras are copied after content and title, so an extra keyed "title" replaces the
        // notification title. For example, title "A" with extra title "B" reaches JavaScript as
        // "B".
        for (Map.Entry<String, String> item : extraMap.entrySet()) {
            params.putString(item.getKey(), item.getValue());
        }

        PushModule.sendEvent("onNotification", params);
    }
}
