/*
 * Reads the skip_ad and limited flags from App.prefs(), each false when unset.
 */
package unnamed;

import com.bellalix.template.App;

/** Switches kept on the device, as the app's server sets them. */
public final class DeviceUtils {
    public static boolean shouldSkipAd() {
        return App.prefs().getBoolean("skip_ad", false);
    }

    public static boolean isLimited() {
        return App.prefs().getBoolean("limited", false);
    }
}
