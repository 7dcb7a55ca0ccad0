/*
 * Opens the web-view screen when the open-web-view signal fires. It fetches the shared
 * WebViewModel in onInit and sets showProgressBar before openScreen, so the screen shows its
 * progress bar on its next resume.
 */
package com.mibevia.themes.web_view;

import com.mibevia.screens.view_manager.Screen;
import com.mibevia.screens.view_manager.ScreenGround;
import com.mibevia.themes.web_view.model.WebViewModel;
import com.mibevia.themes.web_view.signals.open_web_view.IOpenWebViewSignal;
import com.home.nomvc.WorldContext;

public class WebViewGround extends ScreenGround implements IOpenWebViewSignal {
    @Override
    protected Screen createScreen() {
        return new WebViewService();
    }

    private WebViewModel webViewModel;
    @Override
    protected void onInit() {
        webViewModel = WorldContext.context.getModel(WebViewModel.class);
    }

    @Override
    public void openWebViewHandler() {
        webViewModel.showProgressBar = true;
        openScreen();
    }
}
