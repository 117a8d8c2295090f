/*
 * Application that initialises utilcode's Utils and, once the app has gone to the background,
 * opens LaunchAdActivity on every later return to the foreground, but only after the privacy
 * protocol has been agreed. prefs() is the "app" preferences file that most other classes read and
 * write through Utils.getApp().
 */
package com.bellalix.template;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.bellalix.template.module.launch.LaunchAdActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import unnamed.SwitchConfig;

public class App extends Application {
    /**
     * Set on the first move to the background and never cleared, so only the foreground that comes
     * at startup is skipped.
     */
    private boolean wentToBackground;

    /** The settings that the app keeps on the device. */
    public static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("app", MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs first because prefs() and the status listener below both depend on Utils being
        // initialised.
        Utils.init(this);
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                // Consent is read on each return, so without it no return to the foreground opens
                // the launch ad.
                if (wentToBackground && SwitchConfig.INSTANCE.isEnabled()) {
                    ActivityUtils.startActivity(LaunchAdActivity.class);
                }
            }

            @Override
            public void onBackground(Activity activity) {
                wentToBackground = true;
            }
        });
    }
}
