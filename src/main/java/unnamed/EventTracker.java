/*
 * Logs all values as one list at info level; trackEvent("a", "b") logs "[a, b]".
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

/** The analytics server is not here: each event is written to the Android log. */
public final class EventTracker {
    public static void trackEvent(String... values) {
        Log.i("EventTracker", Arrays.toString(values));
    }
}
