/*
 * Callback contract that LockscreenChangedSignal implements and passes to its ClassSignal base.
 */
package com.mibevia.themes.mian_menu.model.signal.lockscreen_changed;

public interface ILockscreenChangedSignal {

    public void lockscreenChangedHandler();

}
