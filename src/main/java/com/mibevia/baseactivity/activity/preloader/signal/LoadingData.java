/*
 * PreloaderScreen reads process and milliseconds, and milliseconds defaults to a 1000 ms bar
 * animation.
 */
package com.mibevia.baseactivity.activity.preloader.signal;

import com.mibevia.baseactivity.activity.preloader.progress_bar.Progress;

public class LoadingData {
    public String message;
    public String[] processIds;
    public int milliseconds = 1000;
    public Progress process;
}
