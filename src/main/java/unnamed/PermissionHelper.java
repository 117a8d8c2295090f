/*
 * Keeps two flags in App.prefs(): whether all runtime permissions were reported granted, and
 * whether the overlay settings screen has already been opened.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.bellalix.template.App;

/**
 * Keeps whether the runtime permissions were granted, and asks for the overlay permission on its settings screen.
 */
public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    private static final String KEY_ALL_GRANTED = "permissions_all_granted";
    private static final String KEY_REQUESTED = "overlay_permission_requested";

    public static void onGranted(Activity activity) {
        // The flag is only ever written as true; nothing in this class resets it.
        App.prefs().edit().putBoolean(KEY_ALL_GRANTED, true).apply();
    }

    public boolean hasAllPermissions() {
        return App.prefs().getBoolean(KEY_ALL_GRANTED, false);
    }

    public boolean hasRequested() {
        // Becomes true in requestPermission before the settings screen opens, which lets callers
        // ask for the overlay permission only once.
        return App.prefs().getBoolean(KEY_REQUESTED, false);
    }

    public static boolean hasPermission(Activity activity) {
        // A live check through Settings.canDrawOverlays, independent of both stored flags.
        return Settings.canDrawOverlays(activity);
    }

    public static void requestPermission(Activity activity, int requestCode) {
        App.prefs().edit().putBoolean(KEY_REQUESTED, true).apply();
        // The "package:" URI opens this app's overlay page; the result returns to the activity
        // with requestCode.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), requestCode);
    }
}
