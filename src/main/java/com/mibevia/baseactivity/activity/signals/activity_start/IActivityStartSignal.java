/*
 * Listener contract for the start signal; VersionService implements it to begin its version check.
 */
package com.mibevia.baseactivity.activity.signals.activity_start;

import android.app.Activity;
import android.os.Bundle;

public interface IActivityStartSignal {
    void activityStartHandler(Activity activity, Bundle savedInstanceState);
}
