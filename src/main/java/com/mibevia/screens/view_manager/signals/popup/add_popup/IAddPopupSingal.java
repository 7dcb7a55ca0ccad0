/*
 * Listener contract for the add-popup signal, which receives the added popup.
 */
package com.mibevia.screens.view_manager.signals.popup.add_popup;

import com.mibevia.screens.view_manager.Popup;

public interface IAddPopupSingal {

    void addPopupHandler(Popup popup);
}
