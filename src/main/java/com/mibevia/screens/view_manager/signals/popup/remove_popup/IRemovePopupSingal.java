/*
 * Listener contract for the argument-less remove-popup signal that PopupModel posts.
 */
package com.mibevia.screens.view_manager.signals.popup.remove_popup;

public interface IRemovePopupSingal {

    void removePopupHandler();
}
