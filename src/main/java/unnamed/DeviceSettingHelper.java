/*
 * Sets the window's cutout mode to SHORT_EDGES so content may extend into a short-edge cutout.
 * setAttributes must be called for the window to take up the changed parameters.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** OPPO and vivo: lays the window out into the display cutout. */
public final class DeviceSettingHelper {
    public static void apply(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }
}
