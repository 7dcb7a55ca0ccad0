/*
 * Add-screen signal; addScreenHandler forwards the new screen and the previously current one,
 * possibly null, to the inherited dispatch.
 */
package com.mibevia.screens.view_manager.signals.screen.add_screen;

import com.mibevia.screens.view_manager.Screen;
import com.home.nomvc.ClassSignal;

public class AddScreenSignal extends ClassSignal<IAddScreenSingal> implements IAddScreenSingal{

    @Override
    public void addScreenHandler(Screen screen, Screen oldScreen) {
        dispatch(screen, oldScreen);
    }

}
