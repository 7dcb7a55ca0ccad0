/*
 * Registers one new ActivityModel with WorldContext.context under its class when bootstrapHandler
 * runs, then constructs a VersionBootstrap.
 */
package com.mibevia.baseactivity;

import com.mibevia.baseactivity.activity.model.ActivityModel;
import com.mibevia.baseactivity.version.VersionBootstrap;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class BaseActivityBootstrap extends BootstrapController {

    @Override
    public void bootstrapHandler() {
        WorldContext.context.mapModel(ActivityModel.class, new ActivityModel());
        new VersionBootstrap();
    }

}
