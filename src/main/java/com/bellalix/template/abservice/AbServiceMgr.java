/*
 * An in-memory A/B map that is persisted to the "ab_config" file. start() seeds the map once from
 * that file. applyConfig() overlays the fetched beans, and refreshConfig() writes the whole map
 * back, so a fetched value overrides a kept one and is kept for the next launch.
 */
package com.bellalix.template.abservice;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/** Holds the A/B settings in force, kept for the next launch. */
public final class AbServiceMgr {
    public static final AbServiceMgr INSTANCE = new AbServiceMgr();
    private final Map<String, String> config = new HashMap<>();
    private boolean started;

    public void applyConfig() {
        for (AbConfigBean bean : AbServiceHelper.INSTANCE.fetched) {
            config.put(bean.key, bean.value);
        }
    }

    public void refreshConfig() {
        SharedPreferences.Editor editor = kept().edit();
        for (Map.Entry<String, String> entry : config.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void start() {
        // The guard makes later calls no-ops, so the file is read at most once per process.
        if (!started) {
            started = true;
            for (Map.Entry<String, ?> entry : kept().getAll().entrySet()) {
                // putIfAbsent lets values that were applied earlier in this process win over the
                // ones kept in the file.
                config.putIfAbsent(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    private static SharedPreferences kept() {
        return Utils.getApp().getSharedPreferences("ab_config", 0);
    }
}
