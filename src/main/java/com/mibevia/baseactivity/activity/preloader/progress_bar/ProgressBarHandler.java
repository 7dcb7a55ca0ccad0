/*
 * Turns the weighted progress of all ProgressModel entries into a target for the animated bar.
 * start begins the animation, subscribes to each unfinished Progress and sets a first target.
 * Every change then recomputes the weighted mean, scales it to MAX and passes it to
 * ProgressBarUpdater.setMax, and the animation advances only up to that target. COMPLETE is the
 * updater's own signal.
 */
package com.mibevia.baseactivity.activity.preloader.progress_bar;

import android.widget.ProgressBar;

import com.mibevia.baseactivity.activity.preloader.model.ProgressModel;
import com.mibevia.baseactivity.activity.preloader.progress_bar.signal.IProgressChangeSignal;
import com.mibevia.baseactivity.activity.preloader.progress_bar.view.ProgressBarUpdater;
import com.home.nomvc.WorldContext;
import com.home.signals.common_signals.complete.CompleteSignal;

public class ProgressBarHandler implements IProgressChangeSignal {
    /**
     * Bar scale. The constructor sets the bar's maximum to this value, so targets range from 0 to
     * 1000.
     */
    private static final int MAX = 1000;
    private ProgressBarUpdater progressBarUpdater;
    private ProgressModel progressModel;
    public final CompleteSignal COMPLETE;

    public ProgressBarHandler(ProgressBar progressBar) {
        progressBarUpdater = new ProgressBarUpdater(progressBar);
        progressBar.setMax(MAX);
        COMPLETE = progressBarUpdater.COMPLETE;
    }

    public void start(int milliseconds) {
        progressBarUpdater.start(milliseconds);
        // The model is looked up on first use rather than in the constructor. If it is still
        // absent, updateProgress sets the target to the full MAX.
        if (progressModel == null) {
            progressModel = WorldContext.context.getModel(ProgressModel.class);
        }

        if (progressModel != null) {
            for (Progress progress : progressModel.progresses) {
                if (progress.getCount() < progress.getTotal()) {
                    progress.PROGRESS_CHANGE.addListener(this);
                }
            }
        }

        updateProgress();
    }

    private void updateProgress() {

        float total = 0;
        int weights = 0;
        if (progressModel == null) {
            progressModel = WorldContext.context.getModel(ProgressModel.class);
        }
        if (progressModel != null && progressModel.progresses.size() > 0) {
            for (Progress progress : progressModel.progresses) {
                total += progress.getProgress() * progress.weight;
                weights += progress.weight;
            }
            // The weighted mean is scaled to the bar. For example, weights 1 and 3 at 1.0 and 0.5
            // give (1 + 1.5) / 4 = 0.625, so the target is 625.
            progressBarUpdater.setMax(Math.round(total / weights * MAX));
        } else {
            progressBarUpdater.setMax(MAX);
        }
    }


    @Override
    public void progressChangeHandler(Progress progress) {
        // The listener is dropped once the count reaches the total, matching start, which skips
        // finished entries.
        if (progress.getTotal() == progress.getCount()) {
            progress.PROGRESS_CHANGE.removeListener(this);
        }
        updateProgress();
    }
}
