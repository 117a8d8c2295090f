/*
 * Loads the "ad_config" file into a snapshot and then releases the blocks queued before loading.
 * runWhenReady runs a block at once if loading is done, and queues it otherwise. getConfig returns
 * null until load has run.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The ad configuration kept on the device under "type_id" keys (the ad server that fills it is not here).
 */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    private final List<Function0<Unit>> pending = new ArrayList<>();
    private Map<String, ?> entries;

    public void load(Runnable onLoaded) {
        // The copy is a snapshot, so later edits to the file are seen only when load runs again.
        entries = new HashMap<>(Utils.getApp().getSharedPreferences("ad_config", 0).getAll());
        for (Function0<Unit> block : pending) {
            block.invoke();
        }
        // The queue is cleared so that a second load does not run the queued blocks twice.
        pending.clear();
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    public void runWhenReady(Function0<Unit> block) {
        if (entries != null) {
            block.invoke();
        } else {
            pending.add(block);
        }
    }

    public Object getConfig(int type, int id) {
        // getConfig(28, 2801) looks up the key "28_2801".
        return entries == null ? null : entries.get(type + "_" + id);
    }
}
