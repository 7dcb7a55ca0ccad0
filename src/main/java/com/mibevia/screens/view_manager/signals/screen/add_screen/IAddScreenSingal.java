/*
 * Listener contract for screen pushes, which receives the new and the previous screens.
 */
package com.mibevia.screens.view_manager.signals.screen.add_screen;

import com.mibevia.screens.view_manager.Screen;

public interface IAddScreenSingal {

    void addScreenHandler(Screen screen, Screen oldScreen);
}
