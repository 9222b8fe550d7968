// Stand-in for the Aliyun push SDK's MessageReceiver. The push server is not here; what it would
// deliver arrives as a broadcast with one of the actions below, and this receiver turns it into
// the matching callback.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public class MessageReceiver extends BroadcastReceiver {
  public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
  public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
  public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
  public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";

  @Override
  @SuppressWarnings("unchecked")
  public void onReceive(Context context, Intent intent) {
    String title = intent.getStringExtra("title");
    String summary = intent.getStringExtra("summary");
    switch (String.valueOf(intent.getAction())) {
      case ACTION_NOTIFICATION:
        Map<String, String> extraMap = (Map<String, String>) intent.getSerializableExtra("extraMap");
        onNotification(context, title, summary, extraMap == null ? new HashMap<>() : extraMap);
        break;
      case ACTION_MESSAGE:
        onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title,
            intent.getStringExtra("content")));
        break;
      case ACTION_NOTIFICATION_OPENED:
        onNotificationOpened(context, title, summary, intent.getStringExtra("extraMap"));
        break;
      case ACTION_NOTIFICATION_REMOVED:
        onNotificationRemoved(context, intent.getStringExtra("messageId"));
        break;
      default:
    }
  }

  protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
  }

  protected void onMessage(Context context, CPushMessage message) {
  }

  protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
  }

  protected void onNotificationRemoved(Context context, String messageId) {
  }
}
