/*
 * Callback for listeners that should open the web-view screen.
 */
package com.mibevia.themes.web_view.signals.open_web_view;

public interface IOpenWebViewSignal {
    void openWebViewHandler();
}
