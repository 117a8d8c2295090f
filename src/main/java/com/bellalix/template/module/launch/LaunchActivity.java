/*
 * Runs the app's splash launch flow. onCreate records launch statistics, counts launches,
 * registers the startup view's finish callback and passes launchCallback to its start method; that
 * callback's onAgreed path stores protocol agreement and initializes the SDKs. Unless a guide is
 * needed, a ready ad configuration starts the startup animation, a delayed push registration, and
 * a permission check followed by a splash ad. Two flags, startupFinished and adCompleted, are set
 * by the startup view and by the ad completion runnable, and checkLaunchState navigates only when
 * both are true. That step may first request an advanced permission, whose result returns through
 * onActivityResult before navigateToTarget routes by the launching intent.
 */
package com.bellalix.template.module.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bellalix.template.R;
import com.bellalix.template.abservice.AbConfigBean;
import com.bellalix.template.abservice.AbServiceHelper;
import com.bellalix.template.abservice.AbServiceMgr;
import com.bellalix.template.lpush.LocalNotificationNew;
import com.bellalix.template.module.drama.viewmodel.DramaHomeInnerViewModel;
import com.bellalix.template.module.launch.widgets.StartupView;
import com.bellalix.template.module.main.MainActivity;
import com.bellalix.template.module.main.MainViewModel;
import com.bellalix.template.module.newuser.activity.RedPacketActivityC;
import com.bellalix.template.module.newuser.activity.WechatLoginGuideActivity;
import com.bellalix.template.module.newuser.vm.NewUserViewModel;
import com.bellalix.template.pangrowth.drama.DramaDetailActivity;
import com.bellalix.template.privacy.ProtocolDialog;
import com.wegame.lib_widget.widgets.ui.WithDrawProgressWidget;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.xmiles.module_push.notify.PushNotification;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.CrashReporter;
import unnamed.AppLaunchState;
import unnamed.NotificationTracker;
import unnamed.PushManager;
import unnamed.DeepLinkChecker;
import unnamed.PreferenceStore;
import unnamed.AdContainer;
import unnamed.AdConfig;
import unnamed.LaunchCallback;
import unnamed.StringStore;
import unnamed.DefaultTaskHandler;
import unnamed.TaskBuilder;
import unnamed.ActivityTaskAction;
import unnamed.DeviceSettingHelper;
import unnamed.SwitchConfig;
import unnamed.ProtocolManager;
import unnamed.DeepLinkDetector;
import unnamed.MainThreadHandler;
import unnamed.AdManager;
import unnamed.StatisticsReporter;
import unnamed.EventTracker;
import unnamed.ProtocolResultCallback;
import unnamed.StringDecryptor;
import unnamed.DeviceUtils;
import unnamed.AppConfigHelper;
import unnamed.AdListener;
import unnamed.PrivacyStore;

/**
 * 启动页闪屏
 */
@Route(path = "/launch/LaunchActivity")
public class LaunchActivity extends AppCompatActivity {
    public static final String TAG = StringDecryptor.decrypt("");
    /**
     * Request code passed by requestPermissionThenNavigate and matched in onActivityResult, so
     * navigation resumes only for this permission request.
     */
    public static final int PERMISSION_REQUEST_CODE_ADVANCED = 10001;
    /**
     * Set to the current time in milliseconds in initSdks on the non-guide path; it stays 0 when
     * the guide path is taken.
     */
    public static long START_TIME = 0;
    private StartupView startupView;
    private NewUserViewModel newUserViewModel;
    private DramaHomeInnerViewModel dramaHomeInnerViewModel;
    private MainViewModel mainViewModel;
    /**
     * Captured from getIntent in onCreate; navigateToTarget reads its extras to decide where the
     * launch goes, so it is null until onCreate has run.
     */
    private Intent intent;
    /**
     * Handed to launchCallback.start in onCreate; it shows the protocol dialog, answers whether
     * agreement is already given, and on agreement starts SDK initialization.
     */
    private LaunchCallback launchCallback = new LaunchCallback() {
        @Override
        public void showProtocolDialog(ProtocolResultCallback callback) {
            // The dialog reports the user's choice through the callback: true on agree, false on
            // disagree.
            ProtocolDialog dialog = ProtocolDialog.create(LaunchActivity.this);
            dialog.setListener(new ProtocolDialog.Listener() {
                @Override
                public void onAgree() {
                    callback.onResult(true);
                }

                @Override
                public void onDisagree() {
                    callback.onResult(false);
                }
            });
            dialog.show();
        }

        @Override
        public boolean isAgreed() {
            return !StringDecryptor.decrypt("").equals(StringDecryptor.decrypt("")) || SwitchConfig.INSTANCE.isEnabled();
        }

        @Override
        public void onAgreed(boolean needGuide) {
            // Agreement is stored before any SDK starts; mainViewModel is created only here, so it
            // stays null until the user agrees.
            ProtocolManager.setAgreed(LaunchActivity.this, true);
            mainViewModel = new MainViewModel();
            mainViewModel.initData();
            initSdks(needGuide);
        }

        @Override
        public void loadAd() {
        }
    };
    /**
     * Set by the StartupView finish callback; navigation needs both this and adCompleted, so
     * whichever of the two finishes last triggers checkLaunchState.
     */
    private boolean startupFinished = false;
    /**
     * Guards the ad completion runnable so that checkLaunchState runs from it only once, even if
     * several ad callbacks fire.
     */
    private boolean adCompleted = false;
    /**
     * Created in showSplashAd; requestAd and onAdLoaded both use it, so they depend on
     * showSplashAd having built it first. It stays null when the ad is skipped.
     */
    private XYAdHandler adHandler = null;

    /**
     * 初始化闪屏相关
     */
    private void startInitTasks() {
        // Queues push registration for 500 ms later, then starts the permission check that leads
        // to the splash ad.
        scheduleDelayedInit();
        checkPermissionThenLoadAd();
    }


    /**
     * 初始化SDK
     *
     * @param needGuide true则直接进入主页面
     */
    private void initSdks(boolean needGuide) {
        // Registered first so the crash callback is in place before the remaining SDKs are
        // started.
        initCrashReporter();
        AdConfig.INSTANCE.load(null);
        AppLaunchState.INSTANCE.setNeedGuide(needGuide);
        AdManager.INSTANCE.init(null, null);
        // When the configuration list arrives, the manager applies and refreshes it; the list
        // passed in is not read here.
        AbServiceHelper.INSTANCE.fetchConfig(new Function1<ArrayList<AbConfigBean>, Unit>() {
            @Override
            public Unit invoke(ArrayList<AbConfigBean> abConfigBeans) {
                AbServiceMgr.INSTANCE.applyConfig();
                AbServiceMgr.INSTANCE.refreshConfig();
                return null;
            }
        });
        AppConfigHelper.INSTANCE.init(this, true);
        // Device settings are applied only on these two ROM families, and only when the ad is not
        // skipped and the device is not limited; all three conditions must hold.
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            if (!DeviceUtils.shouldSkipAd()) {
                if (!DeviceUtils.isLimited()) {
                    DeviceSettingHelper.apply(this);
                }
            }
        }
        // With a guide needed, the app goes straight to the main screen, skipping the startup
        // view, the splash ad, preload and push setup. The three calls after this branch run on
        // both paths.
        if (needGuide) {
            goToMainActivity();
        } else {
            // The startup animation and the ad flow wait until the ad configuration is ready, so
            // neither startupFinished nor adCompleted can be set before then.
            AdConfig.INSTANCE.runWhenReady(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    startupView = findViewById(R.id.startupview);
                    startupView.start();
                    startInitTasks();
                    return null;
                }
            });
            // Preload, push init and statistics run right away here, without waiting for the
            // configuration callback above.
            dramaHomeInnerViewModel.preload();
            START_TIME = System.currentTimeMillis();
            newUserViewModel.initData();
            PushManager.INSTANCE.getService().init();
            StatisticsReporter.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            PushNotification.INSTANCE.init();
        }
        restoreStoredValue();
        LocalNotificationNew.schedule(this);
        AbServiceMgr.INSTANCE.start();
    }

    /**
     * 跳转到主页面
     */
    public void goToMainActivity() {
        // Finishing the splash means the back key cannot return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void finish() {
        // Every finish of this activity, including those in navigateToTarget, ends with the zero
        // transition set below.
        super.finish();
        //设置无动画
        overridePendingTransition(0, 0);
    }

    /**
     * 初始化Crash处理
     */
    private void initCrashReporter() {
        // On a crash, the message is reported with code 206 (an empty string if the message is
        // null), and then the app restarts into MainActivity through restartActivity, which kills
        // this process.
        CrashReporter.INSTANCE.setCallback(new CrashReporter.Callback() {
            @Override
            public void onCrash(@Nullable String message, @Nullable Throwable throwable) {
                StatisticsReporter.track(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        206,
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        message == null ? "" : message
                );
                restartActivity(null, MainActivity.class);
            }
        });
    }


    /**
     * 延迟500毫秒执行后置初始化
     */
    private void scheduleDelayedInit() {
        MainThreadHandler.postDelayed(this::updatePushRegistration, 500L);
    }

    /**
     * Runs 500 ms after startInitTasks, on the main thread handler.
     */
    private void updatePushRegistration() {
        PushManager.INSTANCE.getService().register(this);
    }

    /**
     * 检查权限，未授权时发起申请，结束后（无论是否授权）执行回调
     */
    private void checkPermissionThen(Runnable onComplete) {
        StatisticsReporter.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        if (!PermissionRequest.isGranted(this, StringDecryptor.decrypt(""))) {
            try {
                PermissionRequest
                        .with(this)
                        .permission(StringDecryptor.decrypt(""))
                        .request((allGranted, grantedList, deniedList) -> onPermissionResult(onComplete, allGranted, grantedList, deniedList));
            } catch (Exception e) {
                // If the request itself throws, the flow continues as if it had finished, so the
                // splash ad is not blocked by a permission failure.
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        } else {
            StatisticsReporter.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    /**
     * Reports the outcome and calls the grant handler only when every permission was granted. The
     * allGranted flag is stored whatever its value, and then the flow continues.
     */
    private void onPermissionResult(Runnable onComplete, boolean allGranted, List grantedList, List deniedList) {
        StatisticsReporter.track(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(allGranted ? "" : ""));
        if (allGranted) {
            PermissionHelper.onGranted(this);
        }
        PrivacyStore.putBoolean(StringDecryptor.decrypt(""), allGranted);
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * 权限检查完成后加载开屏广告
     */
    private void checkPermissionThenLoadAd() {
        // The splash ad is loaded only after the permission step has finished, whether or not
        // permission was granted.
        checkPermissionThen(new Runnable() {
            @Override
            public void run() {
                loadSplashAd();
            }
        });
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        StatisticsReporter.track(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        // Tells the startup view the ad phase has begun, before the ad is shown or skipped.
        startupView.onAdStart();
        // This runnable can be called by several listener callbacks, for example video finish and
        // then close. The container is cleared on each call, but the adCompleted guard lets only
        // the first call reach checkLaunchState.
        showSplashAd(new Runnable() {
            @Override
            public void run() {
                removeSplashView();
                if (!adCompleted) {
                    adCompleted = true;
                    checkLaunchState();
                }
            }
        });
    }

    /**
     * 显示开屏广告
     */
    private void showSplashAd(Runnable onAdComplete) {
        //满足条件时跳过开屏广告
        if (DeviceUtils.shouldSkipAd()) {
            // On the skip path the completion runs at once, and no handler is created, so
            // adHandler stays null.
            onAdComplete.run();
            return;
        }
        //开屏广告的容器
        AdContainer splashAdContainer = new AdContainer();
        // The ad renders into the fl_splash_container view, which removeSplashView later clears.
        splashAdContainer.setContainer(findViewById(R.id.fl_splash_container));

        AdListener splashAdListener = new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown on whichever activity is currently on top, not necessarily this
                // one.
                adHandler.show(ActivityUtils.getTopActivity());
            }

            @Override
            public void onAdFailed(@Nullable String error) {
                super.onAdFailed(error);
                // A load failure ends the ad phase, so the launch moves on without an ad.
                onAdComplete.run();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdComplete.run();
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                onAdComplete.run();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                onAdComplete.run();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
            }
        };

        adHandler = new XYAdHandler(this, new XYAdRequest(StringDecryptor.decrypt("")), splashAdContainer, splashAdListener);
        // The load is issued 600 ms after the handler is built, so the earliest ad request comes
        // about 600 ms after the permission step completes.
        MainThreadHandler.postDelayed(() -> requestAd(), 600L);
    }

    private void requestAd() {
        adHandler.load();
    }

    private void removeSplashView() {
        // The lookup can return null, so the clear is guarded; calling this repeatedly is harmless
        // because it only removes child views.
        FrameLayout splashContainer = findViewById(R.id.fl_splash_container);
        if (splashContainer != null) {
            splashContainer.clearAnimation();
            splashContainer.removeAllViews();
        }
    }

    private void checkLaunchState() {
        // Queried before the flag check, though it is used only when both flags are set.
        boolean isAllPermissionsGranted = PermissionHelper.INSTANCE.hasAllPermissions();
        // Called from both the startup view finish and the ad completion, and it proceeds only on
        // the call where both flags are true.
        if (startupFinished && adCompleted) {

            // Example: with a config for 28/2801 present and permissions missing, the user is
            // asked for permission. With 2801 present but every permission granted and no 2802
            // config, navigation is direct.
            if (AdConfig.INSTANCE.getConfig(28, 2801) != null && !isAllPermissionsGranted) {
                checkAndNavigate();
            } else if (AdConfig.INSTANCE.getConfig(28, 2802) != null) {
                checkAndNavigate();
            } else {
                navigateToTarget();
            }
        }
    }

    private void checkAndNavigate() {
        // The advanced permission is asked for only if it was never requested before; otherwise
        // navigation goes ahead without asking.
        if (!PermissionHelper.INSTANCE.hasRequested()) {
            requestPermissionThenNavigate();
        } else {
            navigateToTarget();
        }
    }

    /**
     * Checks run in order: drama intent, outer link, push and extra tracking, local notification,
     * and finally the task chain. The drama and outer-link branches finish the splash and return,
     * while push handling falls through to the later checks.
     */
    private void navigateToTarget() {
        if (DeepLinkChecker.INSTANCE.isDramaIntent(intent)) {
            Intent intentDrama = new Intent(this, DramaDetailActivity.class);
            // Forwards all launch extras so the target screen gets the same parameters.
            intentDrama.putExtras(intent.getExtras());
            startActivity(intentDrama);
            finish();
            return;
        }
        if (DeepLinkDetector.INSTANCE.isOuterLink(intent)) {
            String firstid = StringDecryptor.decrypt("");
            String firstName = StringDecryptor.decrypt("");
            // The type extra picks the id and name reported: 3, 2 or 1 each select their own pair.
            // Any other value, including the default -1 when the extra is missing, keeps the
            // initial pair.
            if (intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 3) {
                firstid = StringDecryptor.decrypt("");
                firstName = StringDecryptor.decrypt("");
            } else if (intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 2) {
                firstid = StringDecryptor.decrypt("");
                firstName = StringDecryptor.decrypt("");
            } else if (intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 1) {
                firstid = StringDecryptor.decrypt("");
                firstName = StringDecryptor.decrypt("");
            }
            StatisticsReporter.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    firstName,
                    StringDecryptor.decrypt(""),
                    firstid
            );
            Intent intentOuterLink = new Intent(this, MainActivity.class);
            intentOuterLink.putExtras(intent.getExtras());
            startActivity(intentOuterLink);
            finish();
            return;
        }
        if (PushManager.INSTANCE.getService().isPushIntent(intent)) {
            StatisticsReporter.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    WithDrawProgressWidget.Companion.getProgress(),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            // Push state is cleared and the click handled here, but the method does not return, so
            // navigation continues to the checks below.
            PushManager.INSTANCE.getService().clear();
            PushManager.INSTANCE.getService().handleClick(this);
        }
        if (intent.hasExtra(StringDecryptor.decrypt(""))) {
            EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null, null, null, null, null, null, null, null);
        }
        if (intent.hasExtra(StringDecryptor.decrypt(""))) {
            EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null, null, null, null, null, null, null, null);
        }
        // The notification is marked clicked and the current value cleared before the type is
        // read.
        if (LocalNotificationNew.isLocalNotification(intent)) {
            NotificationTracker.INSTANCE.onClick();
            LocalNotificationNew.setCurrent("");
            int type = LocalNotificationNew.getType(intent);
            //跳主页面
            goToMainActivity();
            String from;
            Intent targetIntent;
            // Type 4 opens WechatLoginGuideActivity. Any other type opens MainActivity, with the
            // reported source depending on whether the type is 5.
            if (type == 4) {
                from = StringDecryptor.decrypt("");
                targetIntent = new Intent(this, WechatLoginGuideActivity.class);
            } else {
                from = type == 5 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
                targetIntent = new Intent(this, MainActivity.class);
            }
            EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null, from, null, null, null, null, null, null);
            targetIntent.putExtras(intent.getExtras());
            startActivity(targetIntent);
            return;
        }
        if (intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 5) {
            // Runs DefaultTaskHandler and then ActivityTaskAction, bound to this activity's
            // lifecycle.
            new TaskBuilder.Builder()
                    .add(new DefaultTaskHandler())
                    .add(new ActivityTaskAction(newUserViewModel, this))
                    .bind(this).start();
        } else {
            new TaskBuilder.Builder()
                    .add(new DefaultTaskHandler())
                    .add(new ActivityTaskAction(newUserViewModel, this))
                    .bind(this).start();
        }
    }

    private void requestPermissionThenNavigate() {
        // If permission is already held, navigation happens at once and the result is reported
        // afterwards.
        if (PermissionHelper.hasPermission(this)) {
            navigateToTarget();
            StatisticsReporter.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    null,
                    StringDecryptor.decrypt(""),
                    null,
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
            );
            return;
        }
        try {
            // Navigation then waits for onActivityResult with PERMISSION_REQUEST_CODE_ADVANCED.
            PermissionHelper.requestPermission(this, PERMISSION_REQUEST_CODE_ADVANCED);
            StatisticsReporter.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
            );
        } catch (Exception e) {
            e.printStackTrace();
            // If the request throws, navigation goes ahead so the launch does not stall on the
            // splash screen.
            navigateToTarget();
        }
    }

    private void restartActivity(String type, Class<?> newActivity) {
        // All activities are finished and the new one is started in a new task. The type extra is
        // put even when it is null, as it is when called from the crash callback.
        ActivityUtils.finishAllActivities();
        Intent intent = new Intent(this, newActivity);
        intent.putExtra(StringDecryptor.decrypt(""), type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Killing the current process last means the started activity comes up in a new process.
        Process.killProcess(Process.myPid());
    }

    /**
     * 读取本地保存的值并写入，首选键为空时改用备用键
     */
    private void restoreStoredValue() {
        // When the primary value is empty, the current local notification is cleared and the
        // fallback is stored only if it is non-empty. If both are empty, nothing is stored.
        String value = PreferenceStore.getString(StringDecryptor.decrypt(""));
        if (StringUtils.isEmpty(value)) {
            LocalNotificationNew.setCurrent("");
            String fallbackValue = PreferenceStore.getString(StringDecryptor.decrypt(""));
            if (!StringUtils.isEmpty(fallbackValue)) {
                StringStore.put(fallbackValue);
            }
        } else {
            StringStore.put(value);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Navigation continues whether or not the permission was granted; only the reported
        // statistic differs.
        if (requestCode == PERMISSION_REQUEST_CODE_ADVANCED) {
            if (PermissionHelper.hasPermission(this)) {
                StatisticsReporter.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            } else {
                StatisticsReporter.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }
            navigateToTarget();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsReporter.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        // The layout must be set before findViewById, or startupView would be null.
        setContentView(R.layout.activity_launch);
        startupView = findViewById(R.id.startupview);
        StatisticsReporter.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        newUserViewModel = new NewUserViewModel();
        AppLaunchState launchState = AppLaunchState.INSTANCE;
        launchState.init();
        intent = getIntent();
        int launchCount = launchState.getLaunchCount();
        // The count is incremented before it is checked. Example: a stored count of 0 becomes 1
        // and sends the first-launch event, while later launches reach 2, 3 and so on without it.
        launchState.setLaunchCount(launchCount + 1);
        if (launchState.getLaunchCount() == 1) {
            EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null, null, null, null, null,
                    null, null, null);
        }
        // The finish callback is registered before launchCallback.start, so the startup view
        // cannot finish before startupFinished can be set.
        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onFinish() {
                startupFinished = true;
                checkLaunchState();
            }
        });
        launchCallback.start(this);
        dramaHomeInnerViewModel = new ViewModelProvider(this).get(DramaHomeInnerViewModel.class);
        RedPacketActivityC.setShowing(false);
        // Only the first matching branch sends its event. The order is the type-5 extra, outer
        // link, push, the extra key, local notification with its type-based source, new
        // notification, and otherwise the default. Failures here are caught so that reporting
        // cannot stop the launch.
        try {
            if (intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 5) {
                EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null,
                        null, null, null, null, null, null, null);
            } else if (DeepLinkDetector.INSTANCE.isOuterLink(intent)) {
                EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null,
                        null, null, null, null, null, null, null);
            } else if (PushManager.INSTANCE.getService().isPushIntent(intent)) {
                EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null, null, null, null,
                        null, null, null, null);
            } else if (intent.hasExtra(StringDecryptor.decrypt(""))) {
                EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null,
                        null, null, null, null, null, null, null);
            } else if (LocalNotificationNew.isLocalNotification(intent)) {
                int type = LocalNotificationNew.getType(intent);
                // Type 4 and type 5 each select their own source label; every other type uses the
                // third.
                String from = type == 4 ? StringDecryptor.decrypt("")
                        : type == 5 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
                EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null,
                        from, null, null, null, null, null, null);
            } else if (LocalNotificationNew.isNewNotification(intent)) {
                StatisticsReporter.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        LocalNotificationNew.getLabel(LocalNotificationNew.getCurrent()));
                EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null,
                        LocalNotificationNew.getLabel(LocalNotificationNew.getCurrent()), null, null, null, null, null, null);
            } else {
                EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null,
                        null, null, null, null, null, null, null);
            }
        } catch (Exception e) {
            // 统计异常不影响启动流程
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the splash screen is torn down; the runtime is free
        // to ignore it.
        System.gc();
    }
}
