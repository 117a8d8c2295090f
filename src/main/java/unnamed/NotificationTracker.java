/*
 * Adds one to notification_clicks in App.prefs() on each onClick, starting from 0 when the key is
 * unset.
 */
package unnamed;

import com.bellalix.template.App;

public final class NotificationTracker {
    public static final NotificationTracker INSTANCE = new NotificationTracker();

    public void onClick() {
        App.prefs().edit().putInt("notification_clicks", App.prefs().getInt("notification_clicks", 0) + 1).apply();
    }
}
