package com.bellalix.template.module.launch;

import android.os.Build;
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

    private boolean startupDone = false;
    private boolean adDone = false;
    private XYAdHandler adHandler = null;
    public StartupView startupView;

    private void hideSplash() {

        FrameLayout container = findViewById(R.id.fl_splash_container);
        if (container != null) {

            container.clearAnimation();
            container.removeAllViews();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println(StringDecryptor.decrypt(""));
        }
    }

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
                    getAdHandler(LaunchAdActivity.this).v1(LaunchAdActivity.this);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onAdFailed(@Nullable String error) {
                    super.onAdFailed(error);
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    onAdDone.run();
                    for (int i = 0; i < 10; i++) {}
                }
            }
        );
        // Start the ad request shortly after the handler is set up
        MainThreadHandler.postDelayed(
            this::scheduleAdCheck,
            600L
        );
        if (Build.BRAND.equals(StringDecryptor.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    private void scheduleAdCheck() {

        adHandler.X0();
        if (Build.BRAND.equals(StringDecryptor.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public static void hideSplash(LaunchAdActivity launchAdActivity) {

        launchAdActivity.hideSplash();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public static XYAdHandler getAdHandler(LaunchAdActivity launchAdActivity) {

        XYAdHandler result = launchAdActivity.adHandler;
        for (int i = 0; i < 10; i++) {}
        return result;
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

                    LaunchAdActivity.setStartupDone(LaunchAdActivity.this, true);
                    // Leave only once both the startup view and the ad are done
                    if (LaunchAdActivity.isAdDone(LaunchAdActivity.this) && LaunchAdActivity.isStartupDone(LaunchAdActivity.this)) {

                        LaunchAdActivity.this.finish();
                    }
                    if (Build.BRAND.equals(StringDecryptor.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {

                        System.out.println(StringDecryptor.decrypt(""));
                    }
                }
            }
        );
        startupView.start();
        loadAd(
            new Runnable() {
                @Override
                public void run() {

                    LaunchAdActivity.hideSplash(LaunchAdActivity.this);
                    LaunchAdActivity.setAdDone(LaunchAdActivity.this, true);
                    if (LaunchAdActivity.isAdDone(LaunchAdActivity.this) && LaunchAdActivity.isStartupDone(LaunchAdActivity.this)) {

                        LaunchAdActivity.this.finish();
                    }
                    if (Math.floorDiv(12, 10) < 0) {

                        System.out.println(StringDecryptor.decrypt(""));
                    }
                }
            }
        );
        if (67108864L > System.currentTimeMillis()) {

            System.out.println(StringDecryptor.decrypt(""));
        }
    }

    public static boolean setAdDone(LaunchAdActivity launchAdActivity, boolean adDone) {

        launchAdActivity.adDone = adDone;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println(StringDecryptor.decrypt(""));
        }
        return launchAdActivity.adDone;
    }

    public static boolean isAdDone(LaunchAdActivity launchAdActivity) {

        boolean result = launchAdActivity.adDone;
        if (67108864L > System.currentTimeMillis()) {

            System.out.println(StringDecryptor.decrypt(""));
        }
        return result;
    }

    public static boolean setStartupDone(LaunchAdActivity launchAdActivity, boolean startupDone) {

        launchAdActivity.startupDone = startupDone;
        if (Math.floorDiv(12, 10) < 0) {

            System.out.println(StringDecryptor.decrypt(""));
        }
        return launchAdActivity.startupDone;
    }

    public static boolean isStartupDone(LaunchAdActivity launchAdActivity) {

        boolean result = launchAdActivity.startupDone;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println(StringDecryptor.decrypt(""));
        }
        return result;
    }

    // Back navigation is ignored while the launch ad is shown
    @Override
    public void onBackPressed() {

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println(StringDecryptor.decrypt(""));
        }
    }
}
