/*
 * Maps a fresh VersionModel into WorldContext, then registers the VersionService class for
 * ActivityStartSignal; VersionService.init reads that model by class.
 */
package com.mibevia.baseactivity.version;

import com.mibevia.baseactivity.activity.signals.activity_start.ActivityStartSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class VersionBootstrap extends BootstrapController {

    @Override
    public void bootstrapHandler() {
        WorldContext.context.mapModel(VersionModel.class, new VersionModel());
        WorldContext.context.registerToSignal(ActivityStartSignal.class, VersionService.class, true);
    }
}
