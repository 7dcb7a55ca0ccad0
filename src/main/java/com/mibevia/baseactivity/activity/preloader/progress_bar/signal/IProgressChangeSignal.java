/*
 * Listener contract receiving the Progress whose count just changed.
 */
package com.mibevia.baseactivity.activity.preloader.progress_bar.signal;

import com.mibevia.baseactivity.activity.preloader.progress_bar.Progress;

public interface IProgressChangeSignal {
    void progressChangeHandler(Progress progress);
}
