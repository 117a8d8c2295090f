/*
 * Returns true for intents carrying EXTRA_OUTER_LINK, and false for null intents or intents
 * without it.
 */
package unnamed;

import android.content.Intent;

public final class DeepLinkDetector {
    public static final DeepLinkDetector INSTANCE = new DeepLinkDetector();
    public static final String EXTRA_OUTER_LINK = "outer_link";

    public boolean isOuterLink(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_OUTER_LINK);
    }
}
