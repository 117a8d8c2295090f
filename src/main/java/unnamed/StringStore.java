/*
 * Writes one string under KEY in App.prefs(); a null value removes the entry.
 */
package unnamed;

import com.bellalix.template.App;

public final class StringStore {
    public static final String KEY = "stored_string";

    public static void put(String value) {
        App.prefs().edit().putString(KEY, value).apply();
    }
}
