/*
 * Answers the show-preview signal by opening the preview screen, which createScreen() builds as a
 * PreviewService. Before opening it, the handler stores the incoming page data in the shared
 * PreviewModel fetched in onInit, and PreviewService reads that page in onResume.
 */
package com.mibevia.themes.preview;

import com.mibevia.screens.view_manager.Screen;
import com.mibevia.screens.view_manager.ScreenGround;
import com.mibevia.themes.preview.model.PreviewModel;
import com.mibevia.themes.preview.singal.IShowPreviewSignal;
import com.mibevia.themes.web_view.we_window.PageData;
import com.home.nomvc.WorldContext;

public class PreviewGround extends ScreenGround implements IShowPreviewSignal {

    @Override
    protected Screen createScreen() {
        return new PreviewService();
    }

    private PreviewModel previewModel;

    @Override
    protected void onInit() {
        previewModel = WorldContext.context.getModel(PreviewModel.class);

    }

    @Override
    public void showPreviewHandler(PageData pageData) {
        previewModel.pageData = pageData;
        openScreen();
    }

}
