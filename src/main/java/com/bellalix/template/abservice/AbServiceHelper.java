/*
 * Reads every entry of the "ab_fetched" preferences file into AbConfigBean objects. Each value is
 * turned into a string with String.valueOf. The list is stored for AbServiceMgr.applyConfig, then
 * passed to the callback on the calling thread.
 */
package com.bellalix.template.abservice;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fetches the A/B settings. The A/B server is not here: they are read as it leaves them on the device. */
public final class AbServiceHelper {
    public static final AbServiceHelper INSTANCE = new AbServiceHelper();
    /**
     * Replaced as a whole by each fetchConfig call, and empty until the first one.
     */
    ArrayList<AbConfigBean> fetched = new ArrayList<>();

    public void fetchConfig(Function1<ArrayList<AbConfigBean>, Unit> callback) {
        ArrayList<AbConfigBean> beans = new ArrayList<>();
        for (Map.Entry<String, ?> entry : Utils.getApp().getSharedPreferences("ab_fetched", 0).getAll().entrySet()) {
            beans.add(new AbConfigBean(entry.getKey(), String.valueOf(entry.getValue())));
        }
        fetched = beans;
        callback.invoke(beans);
    }
}
