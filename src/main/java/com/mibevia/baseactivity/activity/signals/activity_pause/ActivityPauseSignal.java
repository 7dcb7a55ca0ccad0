/*
 * Signal typed by and implementing IActivityPauseSignal; its handler forwards the given Activity
 * unchanged to the inherited dispatch.
 */
package com.mibevia.baseactivity.activity.signals.activity_pause;

import android.app.Activity;

import com.home.nomvc.ClassSignal;

public class ActivityPauseSignal extends ClassSignal<IActivityPauseSignal> implements IActivityPauseSignal {
    @Override
    public void activityPauseHandler(Activity activity) {
        dispatch(activity);
    }
}
