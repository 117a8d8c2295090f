/*
 * Builder for runtime permission requests. with() captures the activity and permission() the
 * names. request() registers a launcher under the fixed key "permission_request", launches it, and
 * splits the result into granted and denied lists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Asks for runtime permissions through the activity's ActivityResultRegistry. */
public final class PermissionRequest {
    public interface Callback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    /**
     * Must be a ComponentActivity, or the cast in request throws ClassCastException.
     */
    private final Activity activity;
    /**
     * Stays null until permission() is called.
     */
    private String[] permissions;
    private ActivityResultLauncher<String[]> launcher;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String permission) {
        // A static check on any context, independent of the builder.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Callback callback) {
        // Registering on the registry directly avoids the rule that registerForActivityResult must
        // run before STARTED, but it also means the launcher is not unregistered automatically.
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("permission_request",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // Unregistering first frees the fixed key so that the next request can
                    // register it again.
                    launcher.unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    // The loop walks the requested names, not the result map, so a name missing
                    // from the result counts as denied. For example, {CAMERA: true, RECORD_AUDIO:
                    // false} gives granted [CAMERA], denied [RECORD_AUDIO] and allGranted false.
                    for (String permission : permissions) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    // When no names were requested, denied stays empty and allGranted is true.
                    callback.onResult(denied.isEmpty(), granted, denied);
                });
        launcher.launch(permissions);
    }
}
