/*
 * Signal typed by and implementing IActivityResultHandler; its handler hands request code, result
 * code and Intent, in that order, to the inherited dispatch.
 */
package com.mibevia.baseactivity.activity.signals.activity_resoult;

import android.content.Intent;

import com.home.nomvc.ClassSignal;

public class ActivityResultSignal extends ClassSignal<IActivityResultHandler> implements IActivityResultHandler {
    @Override
    public void activityResultHandler(int requestCode, int resultCode, Intent data) {
        dispatch(requestCode, resultCode, data);
    }
}
