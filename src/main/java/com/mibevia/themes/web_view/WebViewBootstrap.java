/*
 * At bootstrap, binds the activity-finish and open-web-view signals to WebViewGround and maps one
 * WebViewModel instance. Both the ground and its screen then read that same instance through
 * getModel.
 */
package com.mibevia.themes.web_view;

import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.themes.web_view.model.WebViewModel;
import com.mibevia.themes.web_view.signals.open_web_view.OpenWebViewSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class WebViewBootstrap extends BootstrapController {
    @Override
    public void bootstrapHandler() {
        WorldContext.context.registerToSignal(ActivityFinishSignal.class, WebViewGround.class, true);
        WorldContext.context.registerToSignal(OpenWebViewSignal.class, WebViewGround.class, true);
        WorldContext.context.mapModel(WebViewModel.class, new WebViewModel());
    }
}
