/*
 * Reads a string from App.prefs(), or null when the key is absent.
 */
package unnamed;

import com.bellalix.template.App;

public final class PreferenceStore {
    public static String getString(String key) {
        return App.prefs().getString(key, null);
    }
}
