/*
 * Listener contract that receives the LoadingData for a load to begin.
 */
package com.mibevia.baseactivity.activity.preloader.signal;

public interface IStartLoadingSignal {
    void startLoadingHandler(LoadingData loadingData);
}
