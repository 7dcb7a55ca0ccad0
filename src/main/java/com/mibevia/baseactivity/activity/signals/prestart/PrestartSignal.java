/*
 * Signal typed by and implementing IPrestartSignal; its handler forwards the Activity and
 * saved-state Bundle, in that order, to the inherited dispatch.
 */
package com.mibevia.baseactivity.activity.signals.prestart;

import android.app.Activity;
import android.os.Bundle;

import com.home.nomvc.ClassSignal;

public class PrestartSignal extends ClassSignal<IPrestartSignal> implements IPrestartSignal {
    @Override
    public void prestartHandler(Activity activity, Bundle savedInstanceState) {
        dispatch(activity, savedInstanceState);
    }
}
