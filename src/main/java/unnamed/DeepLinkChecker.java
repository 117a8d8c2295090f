/*
 * Returns true for intents carrying EXTRA_DRAMA_ID, and false for null intents or intents without
 * it.
 */
package unnamed;

import android.content.Intent;

public final class DeepLinkChecker {
    public static final DeepLinkChecker INSTANCE = new DeepLinkChecker();
    public static final String EXTRA_DRAMA_ID = "drama_id";

    public boolean isDramaIntent(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_DRAMA_ID);
    }
}
