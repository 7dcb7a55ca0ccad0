/*
 * A signal whose openWebViewHandler passes the call to registered listeners through ClassSignal's
 * dispatch.
 */
package com.mibevia.themes.web_view.signals.open_web_view;

import com.home.nomvc.ClassSignal;

public class OpenWebViewSignal extends ClassSignal<IOpenWebViewSignal> implements IOpenWebViewSignal {
    @Override
    public void openWebViewHandler() {
        dispatch();
    }
}
