/*
 * Listener contract for activity results: request code, result code and returned Intent.
 */
package com.mibevia.baseactivity.activity.signals.activity_resoult;

import android.content.Intent;

public interface IActivityResultHandler {
    void activityResultHandler(int requestCode, int resultCode, Intent data);
}
