/*
 * Forwards each background change to dispatch(), inherited from ClassSignal, which is typed by
 * IBackgroundChangedSignal.
 */
package com.mibevia.themes.mian_menu.model.signal.background_changed;

import com.home.nomvc.ClassSignal;

public class BackgroundChangedSignal extends ClassSignal<IBackgroundChangedSignal> implements IBackgroundChangedSignal {

    @Override
    public void backgroundChangedHandler() {
        dispatch();
    }
}
