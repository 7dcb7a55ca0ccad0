/*
 * Contract for handlers told to show a preview of page data.
 */
package com.mibevia.themes.preview.singal;

import com.mibevia.themes.web_view.we_window.PageData;

public interface IShowPreviewSignal {
    void showPreviewHandler(PageData pageData);
}
