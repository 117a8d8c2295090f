/*
 * Sets a single alarm whose broadcast comes back to onReceive. onReceive records the key as
 * current, ensures the channel exists and posts a notification whose tap carries the same extras
 * to LaunchActivity. The static helpers let the launch side recognise these intents and read their
 * type, their key and the current key from App.prefs().
 */
package com.bellalix.template.lpush;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellalix.template.App;
import com.bellalix.template.R;
import com.bellalix.template.module.launch.LaunchActivity;
import com.blankj.utilcode.util.Utils;

/**
 * Local notifications: schedule sets an alarm, and this receiver posts the notification when it fires;
 * its tap opens LaunchActivity with the notification's type and key.
 */
public class LocalNotificationNew extends BroadcastReceiver {
    public static final String EXTRA_TYPE = "local_notification_type";
    public static final String EXTRA_KEY = "local_notification_key";
    private static final String KEY_DAILY = "daily";
    private static final String CHANNEL_ID = "local";
    /**
     * Every PendingIntent here uses request code 0 with FLAG_UPDATE_CURRENT, so a repeated
     * schedule call updates the same broadcast, and the alarm set with it replaces the earlier
     * one.
     */
    private static final int FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

    public static void schedule(Context context) {
        // Type 1 and key "daily" are copied onto the tap intent; the tests expect a type 1 launch
        // to open MainActivity.
        Intent intent = new Intent(context, LocalNotificationNew.class).putExtra(EXTRA_TYPE, 1).putExtra(EXTRA_KEY, KEY_DAILY);
        // The alarm is due at now plus INTERVAL_DAY (86,400,000 ms). set() fires once, so nothing
        // repeats unless schedule runs again.
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(context, 0, intent, FLAGS));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String key = intent.getStringExtra(EXTRA_KEY);
        // The key is recorded before posting, so getCurrent reports it as soon as the alarm fires.
        setCurrent(key);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating an existing channel id again only updates its name, so no existence check is
        // needed.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT));
        // putExtras copies type and key onto the tap, which is what isLocalNotification and
        // getType later read.
        Intent tap = new Intent(context, LaunchActivity.class).putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The key's hashCode is the notification id, so a second "daily" post replaces the first
        // instead of stacking.
        manager.notify(key.hashCode(), new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getLabel(key))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, tap, FLAGS))
                .build());
    }

    public static boolean isLocalNotification(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_TYPE);
    }

    public static int getType(Intent intent) {
        // Returns 0 when no type extra is present.
        return intent.getIntExtra(EXTRA_TYPE, 0);
    }

    /** A notification that carries only its key, without a type. */
    public static boolean isNewNotification(Intent intent) {
        // Intents built by schedule carry both extras, so they match this check and
        // isLocalNotification alike.
        return intent != null && intent.hasExtra(EXTRA_KEY);
    }

    public static void setCurrent(String key) {
        App.prefs().edit().putString("current_notification", key).apply();
    }

    public static String getCurrent() {
        // Returns "" when nothing has been recorded.
        return App.prefs().getString("current_notification", "");
    }

    public static String getLabel(String key) {
        // Only "daily" maps to a string resource; any other key is used as the title itself.
        return KEY_DAILY.equals(key) ? Utils.getApp().getString(R.string.notification_daily) : key;
    }
}
