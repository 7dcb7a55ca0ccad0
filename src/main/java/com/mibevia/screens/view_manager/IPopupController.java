/*
 * Declares one call through which a caller asks for a popup to be shown.
 */
package com.mibevia.screens.view_manager;

public interface IPopupController {
    void showPopup();
}
