/*
 * Writes consent under KEY_AGREED in App.prefs(); SwitchConfig.isEnabled reads that same
 * package-private key.
 */
package unnamed;

import android.content.Context;

import com.bellalix.template.App;

public final class ProtocolManager {
    static final String KEY_AGREED = "protocol_agreed";

    public static void setAgreed(Context context, boolean agreed) {
        App.prefs().edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
