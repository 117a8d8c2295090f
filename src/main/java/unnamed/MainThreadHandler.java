/*
 * Posts onto the main looper; a delay of 0 still runs after the current message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
