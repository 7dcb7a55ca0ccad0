/*
 * Signal typed by and implementing IRestartSignal; its handler calls the inherited dispatch
 * without arguments.
 */
package com.mibevia.baseactivity.activity.signals.restart;

import com.home.nomvc.ClassSignal;

public class RestartSignal extends ClassSignal<IRestartSignal> implements IRestartSignal {
    @Override
    public void restartHandler() {
        dispatch();
    }
}
