/*
 * Keeps an application context for the ad side and runs the ready callback synchronously.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Sets the ad side up: the context that the ad SDK works with. */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private Context context;

    public void init(Context context, Runnable onReady) {
        // A null context falls back to Utils.getApp(); otherwise only the application context is
        // kept, never the activity.
        this.context = context == null ? Utils.getApp() : context.getApplicationContext();
        if (onReady != null) {
            onReady.run();
        }
    }
}
