/*
 * A singleton holding one Service. init loads a kept token, and register creates a random UUID
 * token only when none exists. The other methods recognise push intents, cancel the app's
 * notifications and record a push open.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.bellalix.template.App;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/** The push service. Its server is not here: the registration is kept on the device so that it is done once. */
public final class PushManager {
    public static final PushManager INSTANCE = new PushManager();
    public static final String EXTRA_PUSH_ID = "push_id";
    private final Service service = new Service();

    public Service getService() {
        return service;
    }

    public static final class Service {
        private String token;

        public void init() {
            // init must run before register; otherwise register sees null and overwrites a kept
            // token with a new one.
            token = App.prefs().getString("push_token", null);
        }

        public void register(Context context) {
            if (token == null) {
                token = UUID.randomUUID().toString();
                App.prefs().edit().putString("push_token", token).apply();
            }
        }

        public boolean isPushIntent(Intent intent) {
            return intent != null && intent.hasExtra(EXTRA_PUSH_ID);
        }

        public void clear() {
            // Cancels every notification this app posted, not only push ones; the tests post one
            // and expect none after a push launch.
            NotificationManagerCompat.from(Utils.getApp()).cancelAll();
        }

        public void handleClick(Activity activity) {
            // Reads the id from the activity's current intent, then stores it as push_opened and
            // logs push/opened/id.
            String id = activity.getIntent().getStringExtra(EXTRA_PUSH_ID);
            App.prefs().edit().putString("push_opened", id).apply();
            StatisticsReporter.track("push", "opened", id);
        }
    }
}
