/*
 * Signal typed by and implementing IActivitySaveSignal; its handler passes the outState Bundle to
 * the inherited dispatch.
 */
package com.mibevia.baseactivity.activity.signals.activity_save;

import android.os.Bundle;

import com.home.nomvc.ClassSignal;

public class ActivitySaveSignal extends ClassSignal<IActivitySaveSignal> implements IActivitySaveSignal {
    @Override
    public void activitySaveHandler(Bundle outState) {
        dispatch(outState);
    }
}
