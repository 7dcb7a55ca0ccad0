/*
 * Listener contract for the prestart signal, taking the Activity and saved-state Bundle.
 */
package com.mibevia.baseactivity.activity.signals.prestart;

import android.app.Activity;
import android.os.Bundle;

public interface IPrestartSignal {
    void prestartHandler(Activity activity, Bundle savedInstanceState);
}
