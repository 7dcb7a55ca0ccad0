/*
 * Listener contract for the back-key signal: a single callback without arguments.
 */
package com.mibevia.baseactivity.activity.signals.back_key_pressed;

public interface IBackKeySignal {
    void backKeyHandler();
}
