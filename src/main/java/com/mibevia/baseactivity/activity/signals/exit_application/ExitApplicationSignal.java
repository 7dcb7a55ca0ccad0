package com.mibevia.baseactivity.activity.signals.exit_application;

import com.home.nomvc.ClassSignal;

/**
 * Notification send when application exit is requested.
 */
public class ExitApplicationSignal extends ClassSignal<IExitApplicationSignal> implements IExitApplicationSignal {
    /**
     * Forwards the exit request to every registered listener with no arguments.
     */
    @Override
    public void exitApplicationHandler() {
        dispatch();
    }
}
