/*
 * A class with empty bodies rather than an interface, so callers can subclass it anonymously and
 * override only some events.
 */
package unnamed;

/** The ad's callbacks; each does nothing unless overridden. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdShowed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(String error) {
    }

    public void onAdShowFailed() {
    }

    public void onVideoFinish() {
    }
}
