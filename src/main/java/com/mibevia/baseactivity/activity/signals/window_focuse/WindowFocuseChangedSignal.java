/*
 * Signal typed by and implementing IWindowFocuseChangedSignal; its handler passes the hasFocus
 * flag to the inherited dispatch.
 */
package com.mibevia.baseactivity.activity.signals.window_focuse;

import com.home.nomvc.ClassSignal;

public class WindowFocuseChangedSignal extends ClassSignal<IWindowFocuseChangedSignal> implements IWindowFocuseChangedSignal {
    @Override
    public void windowFocuseChangedHandler(boolean hasFocus) {
        dispatch(hasFocus);
    }
}
