/*
 * Listener contract for the save signal, receiving the outState Bundle.
 */
package com.mibevia.baseactivity.activity.signals.activity_save;

import android.os.Bundle;

public interface IActivitySaveSignal {
    void activitySaveHandler(Bundle outState);
}
