/*
 * A horizontal ProgressBar for the splash. start() resets it to 0 and posts advance(), which
 * reposts itself on the view's queue until the bar reaches its maximum and then calls the
 * callback.
 */
package com.bellalix.template.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The splash progress: runs from 0 to its maximum over two seconds, then calls its FinishCallback once. */
public class StartupView extends ProgressBar {
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * With the default maximum of 100, the bar takes 20 steps of 5 at 100 ms each, which is 2000
     * ms.
     */
    private static final int STEP = 5;
    private static final long STEP_MILLIS = 100L;
    private FinishCallback finishCallback;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setAdPosition(String adPosition) {
        // The ad position is kept only as the content description.
        setContentDescription(adPosition);
    }

    public void start() {
        setProgress(0);
        postDelayed(this::advance, STEP_MILLIS);
    }

    /** The ad takes over the screen; the progress goes on hidden. */
    public void onAdStart() {
        // Only visibility changes; the posted steps continue and finish still fires.
        setVisibility(INVISIBLE);
    }

    private void advance() {
        incrementProgressBy(STEP);
        if (getProgress() < getMax()) {
            postDelayed(this::advance, STEP_MILLIS);
        } else if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }
}
