/*
 * Swaps the main view for a preloader view while an animated progress bar runs, then swaps them
 * back when the bar's COMPLETE signal fires. The constructor wires the views, and init fetches the
 * shared ProgressModel and subscribes to the signals. A StartLoadingSignal adds its Progress to
 * the model, starts the bar and shows the preloader. Completion clears the model's list, calls any
 * pending Callback and hides the preloader.
 */
package com.mibevia.baseactivity.activity.preloader;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.mibevia.baseactivity.R;
import com.mibevia.baseactivity.activity.preloader.model.ProgressModel;
import com.mibevia.baseactivity.activity.preloader.progress_bar.ProgressBarHandler;
import com.mibevia.baseactivity.activity.preloader.signal.IStartLoadingSignal;
import com.mibevia.baseactivity.activity.preloader.signal.LoadingData;
import com.mibevia.baseactivity.activity.preloader.signal.StartLoadingSignal;
import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_finish.IActivityFinishSignal;
import com.home.nomvc.WorldContext;
import com.home.signals.common_signals.complete.ICompleteSignal;

public class PreloaderScreen implements IStartLoadingSignal, ICompleteSignal, IActivityFinishSignal {
    private View target;
    private View main;
    private Callback callback;
    private ProgressBarHandler progressBarHandler;
    private ProgressModel progressModel;

    /**
     * The layout must contain the ids preloader and mainView, and the preloader view must hold
     * preloader_progressBar. If target is missing, findViewById returns null and the constructor
     * throws.
     */
    public PreloaderScreen(Activity activity) {
        target = activity.findViewById(R.id.preloader);
        main = activity.findViewById(R.id.mainView);
        progressBarHandler = new ProgressBarHandler((ProgressBar) target.findViewById(R.id.preloader_progressBar));
        progressBarHandler.COMPLETE.addListener(this);
    }

    /**
     * Call init before any loading signal arrives, because startLoadingHandler uses progressModel.
     */
    public void init() {
        progressModel = WorldContext.context.getModel(ProgressModel.class);
        WorldContext.context.registerToSignal(ActivityFinishSignal.class, this);
        WorldContext.context.registerToSignal(StartLoadingSignal.class, this);
    }

    public void start(int milliseconds, Callback callback) {
        this.callback = callback;
        progressBarHandler.start(milliseconds);
    }

    @Override
    public void startLoadingHandler(LoadingData loadingData) {
        progressModel.addProcess(loadingData.process);
        // Passing null replaces any Callback set by an earlier start call, so signal-driven loads
        // notify no Callback.
        start(loadingData.milliseconds, null);
        show();
    }

    @Override
    public void completeHandler() {
        // progressModel stays null if init has not run or found no model, and the guard skips
        // clearing in that case.
        if (progressModel != null) {
            progressModel.progresses.clear();
        }
        if (callback != null) {
            callback.loadComplete();
        }
        hide();
    }

    private void hide() {
        main.setVisibility(View.VISIBLE);
        target.setVisibility(View.GONE);
    }

    private void show() {
        main.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void activityFinishHandler(Activity activity) {
        // After the activity finishes, this screen gets no further loading or finish signals, but
        // it stays subscribed to the bar's COMPLETE signal.
        WorldContext.context.unRegisterToSignal(ActivityFinishSignal.class, this);
        WorldContext.context.unRegisterToSignal(StartLoadingSignal.class, this);
    }

    public interface Callback {
        void loadComplete();
    }
}
