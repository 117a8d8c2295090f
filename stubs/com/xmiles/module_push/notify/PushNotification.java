// Stand-in for the push module (outside code): sets up its notification channel.
package com.xmiles.module_push.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.blankj.utilcode.util.Utils;

public final class PushNotification {
    public static final PushNotification INSTANCE = new PushNotification();

    public void init() {
        Utils.getApp().getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
    }
}
