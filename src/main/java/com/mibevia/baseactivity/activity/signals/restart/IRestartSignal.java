/*
 * Listener contract for the restart signal: one callback without arguments.
 */
package com.mibevia.baseactivity.activity.signals.restart;

public interface IRestartSignal {
    void restartHandler();
}
