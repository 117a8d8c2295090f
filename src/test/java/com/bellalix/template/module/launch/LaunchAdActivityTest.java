/*
 * Checks that the launch screen finishes only after both its startup work and its ad are done,
 * driving time by idling the Robolectric main looper in steps. Each test reads the splash
 * container's child count and isFinishing at chosen moments.
 */
package com.bellalix.template.module.launch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.bellalix.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchAdActivityTest {
    /**
     * Advances the main looper's clock by millis and runs every task posted to come due within
     * that span.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void closesOnlyWhenStartupAndAdAreDone() {
        // setup() runs the activity through create, start, resume and visible, so its startup
        // begins before the first idle.
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        idle(700);
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl_splash_container)).getChildCount());
        // A back press at 700 ms does not finish the activity: it is still open at 2200 ms and
        // finishes only by 4200 ms.
        activity.onBackPressed();
        idle(1500);
        assertFalse(activity.isFinishing());
        idle(2000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysOpenAfterTheAdAlone() {
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        // With the startup view's max lowered to 1000, the container is empty by 4000 ms, yet the
        // activity stays open until the clock reaches 24000 ms.
        activity.startupView.setMax(1000);
        idle(4000);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_splash_container)).getChildCount());
        assertFalse(activity.isFinishing());
        idle(20000);
        assertTrue(activity.isFinishing());
    }
}
