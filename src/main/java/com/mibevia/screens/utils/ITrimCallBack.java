package com.mibevia.screens.utils;

/**
 * Signals that the view was redrawn into its own bitmap.
 */
public interface ITrimCallBack{
    /**
     * will be called once the trim has been completed.
     */
    void trimComplete();
}
