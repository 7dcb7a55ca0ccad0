/*
 * Remove-screen signal; removeScreenHandler passes the removed screen and the screen current at
 * that moment, possibly null, to the inherited dispatch.
 */
package com.mibevia.screens.view_manager.signals.screen.remove_screen;

import com.mibevia.screens.view_manager.Screen;
import com.home.nomvc.ClassSignal;

public class RemoveScreenSignal extends ClassSignal<IRemoveScreenSingal> implements IRemoveScreenSingal {
    @Override
    public void removeScreenHandler(Screen removedScreen, Screen newScreen) {
        dispatch(removedScreen, newScreen);
    }
}
