/*
 * Listener contract for window focus changes, given the current hasFocus flag.
 */
package com.mibevia.baseactivity.activity.signals.window_focuse;

public interface IWindowFocuseChangedSignal {
    void windowFocuseChangedHandler(boolean hasFocus);
}
