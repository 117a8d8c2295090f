/*
 * Subclasses supply the dialog, the consent check and what follows consent, and start combines
 * them. loadAd is never called from start.
 */
package unnamed;

import android.app.Activity;

/**
 * Decides a launch: with consent kept the returning launch runs, else the protocol dialog asks for it.
 */
public abstract class LaunchCallback {
    public abstract void showProtocolDialog(ProtocolResultCallback callback);

    public abstract boolean isAgreed();

    public abstract void onAgreed(boolean needGuide);

    public abstract void loadAd();

    /** Posted, so that it runs after the caller's onCreate has returned. */
    public void start(Activity activity) {
        MainThreadHandler.postDelayed(() -> {
            if (isAgreed()) {
                // needGuide is false on the returning path.
                onAgreed(false);
            } else {
                showProtocolDialog(agreed -> {
                    if (agreed) {
                        // needGuide is true only right after consent is given in the dialog.
                        onAgreed(true);
                    } else {
                        // Refusing finishes the activity and records nothing.
                        activity.finish();
                    }
                });
            }
        }, 0L);
    }
}
