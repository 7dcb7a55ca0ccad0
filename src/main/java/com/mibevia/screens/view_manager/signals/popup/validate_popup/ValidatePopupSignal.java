/*
 * Popup validation signal; PopupModel posts its handler on the main thread after qualifying adds
 * and after head removals.
 */
package com.mibevia.screens.view_manager.signals.popup.validate_popup;

import com.home.nomvc.ClassSignal;

public class ValidatePopupSignal extends ClassSignal<IValidatePopupSignal> implements IValidatePopupSignal {

    @Override
    public void validatePopupHandler() {
        dispatch();
    }
}
