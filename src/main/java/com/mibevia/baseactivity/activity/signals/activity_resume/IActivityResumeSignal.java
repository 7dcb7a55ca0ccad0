/*
 * Listener contract for the resume signal, with one Activity callback.
 */
package com.mibevia.baseactivity.activity.signals.activity_resume;

import android.app.Activity;

public interface IActivityResumeSignal {
    void activityResumeHandler(Activity activity);
}
