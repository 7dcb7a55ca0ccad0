/*
 * Listener contract for screen removals, which receives the removed screen and the current one.
 */
package com.mibevia.screens.view_manager.signals.screen.remove_screen;

import com.mibevia.screens.view_manager.Screen;

public interface IRemoveScreenSingal {

    void removeScreenHandler(Screen removedScreen, Screen newScreen);
}
