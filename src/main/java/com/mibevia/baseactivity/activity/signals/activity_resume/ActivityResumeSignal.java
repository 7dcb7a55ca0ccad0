/*
 * Signal typed by and implementing IActivityResumeSignal; its handler forwards the resumed
 * Activity unchanged to the inherited dispatch.
 */
package com.mibevia.baseactivity.activity.signals.activity_resume;

import android.app.Activity;

import com.home.nomvc.ClassSignal;

public class ActivityResumeSignal extends ClassSignal<IActivityResumeSignal> implements IActivityResumeSignal {
    @Override
    public void activityResumeHandler(Activity activity) {
        dispatch(activity);
    }
}
