/*
 * Callback contract that BackgroundChangedSignal implements and passes to its ClassSignal base.
 */
package com.mibevia.themes.mian_menu.model.signal.background_changed;

public interface IBackgroundChangedSignal {

    public void backgroundChangedHandler();

}
