/*
 * Listener contract for the pause signal, with one Activity callback.
 */
package com.mibevia.baseactivity.activity.signals.activity_pause;

import android.app.Activity;

public interface IActivityPauseSignal {
    void activityPauseHandler(Activity activity);
}
