/*
 * A signal that forwards a captured width and height through dispatch to its registered
 * size-capture listeners.
 */
package com.mibevia.themes.web_view.size_capture.signals;

import com.home.nomvc.ClassSignal;

public class SizeCaptureSingal extends ClassSignal<ISizeCaptureSingal> implements ISizeCaptureSingal {
    @Override
    public void sizeCaptureHandler(int width, int height) {
        dispatch(width, height);
    }
}
