// Stand-in for the ad SDK (outside code): "loads" at once and shows a plain placeholder
// that closes itself after a countdown on the main looper.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import unnamed.AdContainer;
import unnamed.AdListener;

public class XYAdHandler {
    public static final long COUNTDOWN_MILLIS = 3000L;
    private final AdContainer container;
    private final AdListener listener;

    public XYAdHandler(Activity activity, XYAdRequest request, AdContainer container, AdListener listener) {
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        listener.onAdLoaded();
    }

    public void show(Activity activity) {
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(40, 60, 120));
        container.getContainer().addView(ad, -1, -1);
        listener.onAdShowed();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdClosed, COUNTDOWN_MILLIS);
    }
}
