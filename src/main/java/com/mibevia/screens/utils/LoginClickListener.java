/*
 * Login button click hook that stops login while offline: with no active connection it queues a
 * no-connection popup through the shared PopupModel and returns true, otherwise it returns false
 * and adds nothing.
 */
package com.mibevia.screens.utils;

import android.view.View;

import com.facebook.widget.LoginButton;
import com.mibevia.screens.popups.NoConnectionPopup;
import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.home.nomvc.WorldContext;

public class LoginClickListener implements LoginButton.LoginClickListenerCallBack {
    private PopupModel popupModel;

    public LoginClickListener() {
        // The model is fetched once, at construction, so the global context must be set up before
        // this listener is created.
        popupModel = WorldContext.context.getModel(PopupModel.class);
    }

    @Override
    public boolean onClick(View v) {
        if (!NetworkUtils.isConnected()) {
            popupModel.addPopup(new NoConnectionPopup());
            return true;
        }
        return false;
    }

}
