/*
 * In-memory launch counter mirrored to "launch_count" in App.prefs(), plus a need-guide flag
 * written straight to the same store.
 */
package unnamed;

import com.bellalix.template.App;

public final class AppLaunchState {
    public static final AppLaunchState INSTANCE = new AppLaunchState();
    public static final String KEY_NEED_GUIDE = "need_guide";
    /**
     * The count is 0 until init reads the stored value.
     */
    private int launchCount;

    public void init() {
        launchCount = App.prefs().getInt("launch_count", 0);
    }

    public int getLaunchCount() {
        return launchCount;
    }

    /**
     * The caller supplies the new count; nothing in this class increments it.
     */
    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
        App.prefs().edit().putInt("launch_count", launchCount).apply();
    }

    public void setNeedGuide(boolean needGuide) {
        App.prefs().edit().putBoolean(KEY_NEED_GUIDE, needGuide).apply();
    }
}
