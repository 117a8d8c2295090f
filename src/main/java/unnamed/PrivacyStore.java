/*
 * Writes a boolean to App.prefs() asynchronously through apply().
 */
package unnamed;

import com.bellalix.template.App;

public final class PrivacyStore {
    public static void putBoolean(String key, boolean value) {
        App.prefs().edit().putBoolean(key, value).apply();
    }
}
