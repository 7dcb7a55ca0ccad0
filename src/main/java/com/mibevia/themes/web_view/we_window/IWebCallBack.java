/*
 * Callbacks a web window reports to: a blank page it did not request, and any other finished page
 * load.
 */
package com.mibevia.themes.web_view.we_window;

public interface IWebCallBack {
    void blankPageHandler();

    void webViewLoadedHandler();
}
