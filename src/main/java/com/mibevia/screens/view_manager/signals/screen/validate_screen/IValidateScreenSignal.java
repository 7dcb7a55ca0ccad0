/*
 * Listener contract for the argument-less current-screen-changed signal.
 */
package com.mibevia.screens.view_manager.signals.screen.validate_screen;

public interface IValidateScreenSignal {

    void validateScreenHandler();

}
