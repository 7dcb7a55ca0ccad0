/*
 * Remove-popup signal; calling removePopupHandler forwards to the inherited dispatch with no
 * arguments.
 */
package com.mibevia.screens.view_manager.signals.popup.remove_popup;

import com.home.nomvc.ClassSignal;

public class RemovePopupSignal extends ClassSignal<IRemovePopupSingal> implements IRemovePopupSingal {
    @Override
    public void removePopupHandler() {
        dispatch();
    }
}
