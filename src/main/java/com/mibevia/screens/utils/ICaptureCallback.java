package com.mibevia.screens.utils;

/**
 * Receives the gallery path of a saved capture.
 */
public interface ICaptureCallback {
    /**
     * will be called afer the capture process is finished.
     * @param path the path to the taken screen shot.
     */
    void capturedHandler(String path);
}
