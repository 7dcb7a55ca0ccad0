/*
 * Listener contract for the finish signal: one callback receiving the Activity.
 */
package com.mibevia.baseactivity.activity.signals.activity_finish;

import android.app.Activity;

public interface IActivityFinishSignal {
    void activityFinishHandler(Activity activity);
}
