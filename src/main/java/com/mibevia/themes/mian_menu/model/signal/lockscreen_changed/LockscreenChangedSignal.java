/*
 * Forwards each lock-screen change to dispatch(), inherited from ClassSignal, which is typed by
 * ILockscreenChangedSignal.
 */
package com.mibevia.themes.mian_menu.model.signal.lockscreen_changed;

import com.home.nomvc.ClassSignal;

public class LockscreenChangedSignal extends ClassSignal<ILockscreenChangedSignal> implements ILockscreenChangedSignal {

    @Override
    public void lockscreenChangedHandler() {
        dispatch();
    }
}
