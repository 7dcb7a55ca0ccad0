/*
 * Callback that receives a captured width and height.
 */
package com.mibevia.themes.web_view.size_capture.signals;

public interface ISizeCaptureSingal {
    void sizeCaptureHandler(int width, int height);
}
