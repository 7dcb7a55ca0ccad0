/*
 * Signal whose showPreviewHandler passes the page data, unchanged, to the inherited dispatch
 * method.
 */
package com.mibevia.themes.preview.singal;

import com.mibevia.themes.web_view.we_window.PageData;
import com.home.nomvc.ClassSignal;

public class ShowPreviewSignal extends ClassSignal<IShowPreviewSignal> implements IShowPreviewSignal {
    @Override
    public void showPreviewHandler(PageData pageData) {
        dispatch(pageData);
    }
}
