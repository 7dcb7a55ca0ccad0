/*
 * Current-screen-changed signal; its validateScreenHandler forwards to dispatch without arguments
 * and is posted on every current-screen change.
 */
package com.mibevia.screens.view_manager.signals.screen.validate_screen;

import com.home.nomvc.ClassSignal;

public class CurrentScreenChangedSignal extends ClassSignal<IValidateScreenSignal> implements IValidateScreenSignal {
    @Override
    public void validateScreenHandler() {
        dispatch();
    }
}
