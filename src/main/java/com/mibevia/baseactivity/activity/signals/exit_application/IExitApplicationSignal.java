/*
 * Listener contract for the exit-application signal: one callback without arguments.
 */
package com.mibevia.baseactivity.activity.signals.exit_application;

public interface IExitApplicationSignal {
    void exitApplicationHandler();
}
