/*
 * Bootstrap step that maps one fresh ProgressModel into WorldContext. PreloaderScreen and
 * ProgressBarHandler later fetch that shared instance with getModel.
 */
package com.mibevia.baseactivity.activity.preloader;

import com.mibevia.baseactivity.activity.preloader.model.ProgressModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class PreloaderBootstrap extends BootstrapController {
    @Override
    public void bootstrapHandler() {
        WorldContext.context.mapModel(ProgressModel.class, new ProgressModel());
    }
}
