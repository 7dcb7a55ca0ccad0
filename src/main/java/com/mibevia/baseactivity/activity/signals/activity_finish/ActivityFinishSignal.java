/*
 * Signal typed by and implementing IActivityFinishSignal; its handler passes the finishing
 * Activity straight to the inherited dispatch.
 */
package com.mibevia.baseactivity.activity.signals.activity_finish;

import android.app.Activity;

import com.home.nomvc.ClassSignal;

public class ActivityFinishSignal extends ClassSignal<IActivityFinishSignal> implements IActivityFinishSignal {
    @Override
    public void activityFinishHandler(Activity activity) {
        dispatch(activity);
    }
}
