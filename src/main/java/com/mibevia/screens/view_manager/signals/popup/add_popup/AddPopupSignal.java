/*
 * Signal that is also its own listener type, so calling addPopupHandler forwards the popup to the
 * inherited dispatch.
 */
package com.mibevia.screens.view_manager.signals.popup.add_popup;

import com.mibevia.screens.view_manager.Popup;
import com.home.nomvc.ClassSignal;

public class AddPopupSignal extends ClassSignal<IAddPopupSingal> implements IAddPopupSingal {

    @Override
    public void addPopupHandler(Popup popup) {
        dispatch(popup);
    }
}
