/*
 * Callback contract that receives an Android Intent through activityResultHandler.
 */
package com.mibevia.baseactivity.activity.model;

import android.content.Intent;

public interface IResultHandler {
    void activityResultHandler(Intent intent);
}
