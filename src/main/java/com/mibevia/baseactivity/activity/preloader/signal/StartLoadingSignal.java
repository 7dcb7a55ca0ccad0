/*
 * Signal looked up by class in WorldContext. startLoadingHandler passes the LoadingData to the
 * inherited dispatch, which reaches listeners such as PreloaderScreen.
 */
package com.mibevia.baseactivity.activity.preloader.signal;

import com.home.nomvc.ClassSignal;

public class StartLoadingSignal extends ClassSignal<IStartLoadingSignal> implements IStartLoadingSignal {
    @Override
    public void startLoadingHandler(LoadingData loadingData) {
        dispatch(loadingData);
    }
}
