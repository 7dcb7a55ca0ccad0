/*
 * Listener contract for the popup validation signal, which carries no arguments.
 */
package com.mibevia.screens.view_manager.signals.popup.validate_popup;

public interface IValidatePopupSignal {

    void validatePopupHandler();
}
