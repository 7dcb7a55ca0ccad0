/*
 * Each Progress owns one of these signals. progressChangeHandler passes the Progress to the
 * inherited dispatch, which reaches listeners such as ProgressBarHandler.
 */
package com.mibevia.baseactivity.activity.preloader.progress_bar.signal;

import com.mibevia.baseactivity.activity.preloader.progress_bar.Progress;
import com.home.signals.Signal;

public class ProgressChangeSignal extends Signal<IProgressChangeSignal> implements IProgressChangeSignal {
    @Override
    public void progressChangeHandler(Progress progress) {
        dispatch(progress);
    }
}
