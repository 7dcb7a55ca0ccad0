/*
 * Signal typed by and implementing IActivityStartSignal; its handler forwards the Activity and
 * saved-state Bundle, in that order, to the inherited dispatch. VersionService is registered to
 * it.
 */
package com.mibevia.baseactivity.activity.signals.activity_start;

import android.app.Activity;
import android.os.Bundle;

import com.home.nomvc.ClassSignal;

public class ActivityStartSignal extends ClassSignal<IActivityStartSignal> implements IActivityStartSignal {

    @Override
    public void activityStartHandler(Activity activity, Bundle savedInstanceState) {
        dispatch(activity, savedInstanceState);
    }
}
