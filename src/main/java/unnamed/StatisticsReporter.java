/*
 * Logs the values as one list at info level; track("push", "opened", "m1") logs "[push, opened,
 * m1]".
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

/** The analytics server is not here: each event is written to the Android log. */
public final class StatisticsReporter {
    public static void track(Object... values) {
        Log.i("StatisticsReporter", Arrays.toString(values));
    }
}
