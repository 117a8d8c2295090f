/*
 * Shows a launch screen that runs a startup view and a splash ad side by side, and closes itself
 * only when both have finished. onCreate starts the StartupView with a finish callback, then calls
 * loadAd with a completion Runnable. Each path sets its own done flag and then checks both flags,
 * so whichever finishes second calls finish(). The ad handler is built at once, but its load is
 * posted 600 ms later. A loaded ad is shown, and a failure, show failure, video finish or close
 * runs the completion Runnable, which also empties the splash container.
 */
package com.bellalix.template.module.launch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellalix.template.R;
import com.bellalix.template.module.launch.widgets.StartupView;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import unnamed.AdContainer;
import unnamed.AdListener;
import unnamed.MainThreadHandler;
import unnamed.StringDecryptor;
import unnamed.WindowStyleHelper;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {

    /**
     * Both flags start false and are each set only by their own completion path; finish() needs
     * both to be true.
     */
    private boolean startupDone = false;
    private boolean adDone = false;
    /**
     * Stays null until loadAd runs, so requestAd and getAdHandler rely on loadAd having been
     * called first.
     */
    private XYAdHandler adHandler = null;
    /**
     * Public, and assigned in onCreate from the layout, so it is null before setContentView.
     */
    public StartupView startupView;

    /**
     * The null check covers a layout with no view of that id. Clearing the animation before
     * removing the children stops any running animation on the emptied container.
     */
    private void hideSplash() {

        FrameLayout container = findViewById(R.id.fl_splash_container);
        if (container != null) {

            container.clearAnimation();
            container.removeAllViews();
        }
    }

    /**
     * Four callbacks run onAdDone, so one ad can run it more than once, for example on video
     * finish and again on close. The Runnable only sets a flag and re-checks both flags.
     */
    private void loadAd(final Runnable onAdDone) {

        AdContainer container = new AdContainer();
        container.setContainer(
            findViewById(R.id.fl_splash_container)
        );
        adHandler = new XYAdHandler(
            this,
            new XYAdRequest(StringDecryptor.decrypt("")),
            container,
            new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    // Safe to read here because load is only called after adHandler has been
                    // assigned.
                    getAdHandler(LaunchAdActivity.this).show(LaunchAdActivity.this);
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                }

                @Override
                public void onAdFailed(@Nullable String error) {
                    super.onAdFailed(error);
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                }
            }
        );
        // Start the ad request shortly after the handler is set up
        MainThreadHandler.postDelayed(
            this::requestAd,
            600L
        );
    }

    /**
     * Runs from the delayed post on the main thread, and dereferences adHandler without a null
     * check.
     */
    private void requestAd() {

        adHandler.load();
    }

    /**
     * A static route to the private instance method, used by the completion Runnable.
     */
    public static void hideSplash(LaunchAdActivity launchAdActivity) {

        launchAdActivity.hideSplash();
    }

    public static XYAdHandler getAdHandler(LaunchAdActivity launchAdActivity) {

        return launchAdActivity.adHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        WindowStyleHelper.apply(this, false);
        startupView = findViewById(R.id.startupview);
        startupView.setAdPosition(StringDecryptor.decrypt(""));
        startupView.setFinishCallback(
            new StartupView.FinishCallback() {
                @Override
                public void onFinish() {

                    // The flag is set before the check, so that if the ad already finished this
                    // call is the one that closes the activity.
                    LaunchAdActivity.setStartupDone(LaunchAdActivity.this, true);
                    // Leave only once both the startup view and the ad are done
                    if (LaunchAdActivity.isAdDone(LaunchAdActivity.this) && LaunchAdActivity.isStartupDone(LaunchAdActivity.this)) {

                        LaunchAdActivity.this.finish();
                    }
                }
            }
        );
        // Started before the ad load is scheduled, so either side may finish first.
        startupView.start();
        loadAd(
            new Runnable() {
                @Override
                public void run() {

                    // Example: the ad fails while the startup view is still running. adDone
                    // becomes true but startupDone is false, so nothing closes. The later onFinish
                    // then sees both flags true and calls finish().
                    LaunchAdActivity.hideSplash(LaunchAdActivity.this);
                    LaunchAdActivity.setAdDone(LaunchAdActivity.this, true);
                    if (LaunchAdActivity.isAdDone(LaunchAdActivity.this) && LaunchAdActivity.isStartupDone(LaunchAdActivity.this)) {

                        LaunchAdActivity.this.finish();
                    }
                }
            }
        );
    }

    /**
     * Returns the value just stored. The callers in this class ignore the result.
     */
    public static boolean setAdDone(LaunchAdActivity launchAdActivity, boolean adDone) {

        launchAdActivity.adDone = adDone;
        return launchAdActivity.adDone;
    }

    public static boolean isAdDone(LaunchAdActivity launchAdActivity) {

        return launchAdActivity.adDone;
    }

    public static boolean setStartupDone(LaunchAdActivity launchAdActivity, boolean startupDone) {

        launchAdActivity.startupDone = startupDone;
        return launchAdActivity.startupDone;
    }

    public static boolean isStartupDone(LaunchAdActivity launchAdActivity) {

        return launchAdActivity.startupDone;
    }

    // Back navigation is ignored while the launch ad is shown
    @Override
    public void onBackPressed() {
    }
}
