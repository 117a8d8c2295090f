/*
 * Makes the status bar transparent and lays content out behind it. darkIcons adds
 * LIGHT_STATUS_BAR, which draws dark icons for a light background.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Lays the window out under a transparent status bar, with dark or light status-bar icons. */
public final class WindowStyleHelper {
    public static void apply(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // This replaces the decor view's whole set of visibility flags, so flags set elsewhere are
        // cleared.
        window.getDecorView().setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
