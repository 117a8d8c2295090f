/*
 * Robolectric tests that drive LaunchActivity end to end: the consent dialog, splash ad timing,
 * permission paths, intent routing, launch bookkeeping, the daily alarm and crash handling. Each
 * test builds the activity with an intent, drains the main looper and advances fake time with
 * idle(). It then checks the started activities and the kept preferences.
 */
package com.bellalix.template.module.launch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.bellalix.template.App;
import com.bellalix.template.R;
import com.bellalix.template.lpush.LocalNotificationNew;
import com.bellalix.template.module.main.MainActivity;
import com.bellalix.template.module.newuser.activity.WechatLoginGuideActivity;
import com.bellalix.template.pangrowth.drama.DramaDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppLaunchState;
import unnamed.DeepLinkChecker;
import unnamed.DeepLinkDetector;
import unnamed.PermissionHelper;
import unnamed.ProtocolManager;
import unnamed.PushManager;
import unnamed.StringStore;
import unnamed.SwitchConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's fake clock and runs every task due within that span; this steps
     * through the splash and ad timers.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private LaunchActivity launch(Intent intent) {
        // setup() runs create, start and resume; the idle that follows runs work posted from them,
        // such as LaunchCallback.start's zero-delay task.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** A returning launch with the permission granted, run until the splash and its ad are done. */
    private LaunchActivity returningLaunch(Intent intent) {
        ProtocolManager.setAgreed(app, true);
        shadowOf(app).grantPermissions("");
        LaunchActivity activity = launch(intent);
        // 5000 ms exceeds the 700 + 4000 ms the splash and ad need in
        // returningLaunchShowsSplashAdThenOpensMain, so the chain has already reached its target.
        idle(5000);
        return activity;
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity removes from a queue, so consecutive calls check starts in the
        // order they happened.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksForConsentAndRemembersIt() {
        // With no consent kept, a launch shows the dialog; refusing finishes the activity and
        // leaves consent false.
        LaunchActivity refused = launch(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(SwitchConfig.INSTANCE.isEnabled());

        LaunchActivity agreed = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A back press leaves the dialog up because it is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Agreeing records consent, starts MainActivity and finishes the launch.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(SwitchConfig.INSTANCE.isEnabled());
        assertStarted(agreed, MainActivity.class);
        assertTrue(agreed.isFinishing());

        launch(null);
        // Two dialogs in total: the third launch, with consent kept, takes the returning path and
        // asks nothing.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void returningLaunchShowsSplashAdThenOpensMain() {
        ProtocolManager.setAgreed(app, true);
        shadowOf(app).grantPermissions("");
        LaunchActivity activity = launch(null);
        // At 700 ms one ad view is attached and the launch is still open.
        idle(700);
        FrameLayout container = activity.findViewById(R.id.fl_splash_container);
        assertEquals(1, container.getChildCount());
        assertFalse(activity.isFinishing());
        // After 4000 ms more the ad view is gone, MainActivity has started and the launch is
        // finishing.
        idle(4000);
        assertEquals(0, container.getChildCount());
        assertStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionNotGrantedStillLaunches() {
        ProtocolManager.setAgreed(app, true);
        LaunchActivity activity = launch(null);
        idle(5000);
        assertFalse(PermissionHelper.INSTANCE.hasAllPermissions());
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void skippedAdShowsNothing() {
        // With skip_ad set, no view is attached by 700 ms. MainActivity starts by 2200 ms, earlier
        // than the 4700 ms the ad path takes.
        App.prefs().edit().putBoolean("skip_ad", true).commit();
        ProtocolManager.setAgreed(app, true);
        shadowOf(app).grantPermissions("");
        LaunchActivity activity = launch(null);
        idle(700);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_splash_container)).getChildCount());
        idle(1500);
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void launchIntentPicksTheTarget() {
        // A drama_id extra routes to DramaDetailActivity and the id "7" is passed along.
        LaunchActivity drama = returningLaunch(new Intent().putExtra(DeepLinkChecker.EXTRA_DRAMA_ID, "7"));
        Intent started = shadowOf(drama).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra(DeepLinkChecker.EXTRA_DRAMA_ID));

        // An outer_link extra routes to MainActivity, which receives the link value.
        LaunchActivity outer = returningLaunch(new Intent().putExtra(DeepLinkDetector.EXTRA_OUTER_LINK, "x"));
        started = shadowOf(outer).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("x", started.getStringExtra(DeepLinkDetector.EXTRA_OUTER_LINK));

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A pending notification that the push launch is expected to cancel.
        notifications.notify(1, new Notification.Builder(app, "push").setSmallIcon(R.drawable.ic_notification).build());
        // A push_id launch cancels every notification, stores "m1" as push_opened and opens
        // MainActivity.
        LaunchActivity push = returningLaunch(new Intent().putExtra(PushManager.EXTRA_PUSH_ID, "m1"));
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("m1", App.prefs().getString("push_opened", null));
        assertStarted(push, MainActivity.class);

        // Type 4 starts two activities, consumed in order: the guide first, then MainActivity.
        LaunchActivity guide = returningLaunch(new Intent().putExtra(LocalNotificationNew.EXTRA_TYPE, 4));
        assertStarted(guide, WechatLoginGuideActivity.class);
        assertStarted(guide, MainActivity.class);
        // Type 1 starts MainActivity twice.
        LaunchActivity local = returningLaunch(new Intent().putExtra(LocalNotificationNew.EXTRA_TYPE, 1));
        assertStarted(local, MainActivity.class);
        assertStarted(local, MainActivity.class);
        // Over these five launches, the click counter ends at exactly 2.
        assertEquals(2, App.prefs().getInt("notification_clicks", 0));
    }

    @Test
    public void settingsPermissionIsAskedOnce() {
        // Seeds AdConfig so that getConfig(28, 2801) returns "on", which makes the launch ask for
        // the overlay permission.
        app.getSharedPreferences("ad_config", 0).edit().putString("28_2801", "on").commit();
        LaunchActivity asked = returningLaunch(null);
        Intent settings = shadowOf(asked).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The launch waits for the settings result instead of finishing.
        assertFalse(asked.isFinishing());
        shadowOf(asked).receiveResult(settings, Activity.RESULT_OK, null);
        // A short idle runs the work that the result triggers.
        idle(10);
        assertStarted(asked, MainActivity.class);

        // The requested flag is kept, so the second launch goes straight to MainActivity without
        // opening settings.
        LaunchActivity again = returningLaunch(null);
        assertStarted(again, MainActivity.class);
    }

    @Test
    public void launchBookkeeping() {
        launch(null);
        launch(null);
        // Launches count even without consent; each launch raises the kept count by one.
        assertEquals(2, AppLaunchState.INSTANCE.getLaunchCount());

        LocalNotificationNew.setCurrent("daily");
        returningLaunch(null);
        // A returning launch clears the current notification key that was set before it.
        assertEquals("", LocalNotificationNew.getCurrent());
        // StringStore.KEY stays unset until the preferences hold a value to copy; once one is
        // kept, the next returning launch stores "kept" there.
        assertNull(App.prefs().getString(StringStore.KEY, null));
        App.prefs().edit().putString("", "kept").commit();
        returningLaunch(null);
        assertEquals("kept", App.prefs().getString(StringStore.KEY, null));
    }

    @Test
    public void scheduledNotificationOpensTheLaunch() {
        returningLaunch(null);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // onReceive is called directly with the alarm's saved intent, because fake time is never
        // advanced a full day.
        new LocalNotificationNew().onReceive(app, shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(LocalNotificationNew.isLocalNotification(tap));
        // The tap intent carries the local-notification extras and leads back to LaunchActivity.
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void crashRestartsMain() {
        // The default handler is saved and restored because the launch replaces the process-wide
        // handler, which would otherwise carry over into later tests in this JVM.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            LaunchActivity activity = returningLaunch(null);
            // Consumes the start from the launch, so the next check sees only the restart.
            shadowOf(activity).getNextStartedActivity();
            // Calls the installed handler as an uncaught throw would, then expects MainActivity to
            // start again.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertStarted(activity, MainActivity.class);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
