/*
 * Animates a ProgressBar on the main looper by reposting itself about every 16 ms, and each run
 * adds a fixed step to a float position. The animation stops once the position reaches the target
 * from setMax, and a later setMax restarts it. When the position reaches a target at or above the
 * bar's own maximum, COMPLETE fires.
 */
package com.mibevia.baseactivity.activity.preloader.progress_bar.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.home.signals.common_signals.complete.CompleteSignal;

public class ProgressBarUpdater implements Runnable {
    private ProgressBar progressBar;
    private Handler handler;
    private float current;
    private float stepSize;
    private long lastUpdate = 0;
    public final CompleteSignal COMPLETE = new CompleteSignal();
    private int max = 0;

    public ProgressBarUpdater(ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void start(float milliseconds) {
        current = 0;

        // A zero duration would make the step infinite, so the step is one unit per frame instead.
        // Otherwise, for example, a bar maximum of 1000 over 1000 ms gives 62.5 frames of 16
        // units.
        if (milliseconds == 0) {
            stepSize = 1;
        } else {
            // one step per 16 ms frame
            stepSize = progressBar.getMax() / (milliseconds / 16f);
        }
        handler.post(this);
    }

    @Override
    public void run() {
        if (current >= max) {
            if (max >= progressBar.getMax()) {
                COMPLETE.completeHandler();
            }
            return;
        }

        current += stepSize;
        progressBar.setProgress(Math.round(current));
        long now = System.currentTimeMillis();
        long delay = now - lastUpdate;
        lastUpdate = now;
        // start and setMax also post this runnable, so removing pending callbacks first keeps a
        // single queued run. The delay tops up the time since the previous run to 16 ms, and a
        // longer gap reposts at once.
        handler.removeCallbacks(this);
        handler.postDelayed(this, delay > 1000 / 60 ? 0 : 1000 / 60 - delay);
    }

    public void setMax(int value) {
        max = value;
        handler.post(this);
    }
}
