/*
 * Holds a snapshot of "app_config", read only when init receives agreed=true. Before that, or
 * after init(false), it stays an empty map.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/** The app's configuration kept on the device, read once the user agreed to the protocol. */
public final class AppConfigHelper {
    public static final AppConfigHelper INSTANCE = new AppConfigHelper();
    private Map<String, ?> config = Collections.emptyMap();

    public void init(Context context, boolean agreed) {
        if (agreed) {
            config = context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getAll();
        }
    }
}
