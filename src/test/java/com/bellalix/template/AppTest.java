/*
 * Robolectric test checking that, with consent kept, sending MainActivity to the background and
 * back opens LaunchAdActivity, and that nothing is started before that.
 */
package com.bellalix.template;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bellalix.template.module.launch.LaunchAdActivity;
import com.bellalix.template.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ProtocolManager;

/** utilcode counts started activities in a singleton: this runs in a JVM of its own (surefire reuseForks=false). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void returnToForegroundOpensLaunchAd() {
        Application app = RuntimeEnvironment.getApplication();
        // Consent is set before the activity is built, so SwitchConfig.isEnabled is true when the
        // foreground callback fires.
        ProtocolManager.setAgreed(app, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first start opens no launch ad because no move to the background has happened yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Stopping the only started activity makes utilcode report that the app went to the
        // background.
        main.pause().stop();
        main.start().resume();
        // Drains the main looper before the started activity is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(LaunchAdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
