/*
 * On bootstrap, subscribes PreviewGround to the activity-finish and show-preview signals. It also
 * maps a single PreviewModel instance, which PreviewGround and PreviewService both fetch with
 * getModel to share the selected page data and scale type.
 */
package com.mibevia.themes.preview;

import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.themes.preview.model.PreviewModel;
import com.mibevia.themes.preview.singal.ShowPreviewSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class PreviewBootstrap extends BootstrapController {

    @Override
    public void bootstrapHandler() {
        WorldContext.context.registerToSignal(ActivityFinishSignal.class, PreviewGround.class, true);
        WorldContext.context.registerToSignal(ShowPreviewSignal.class, PreviewGround.class, true);
        WorldContext.context.mapModel(PreviewModel.class, new PreviewModel());
    }
}
