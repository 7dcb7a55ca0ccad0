/*
 * Popup that offers a login button and is wired up in onResume, where its inflated views are
 * reached. The close button just closes it. The login button's callback closes the popup first and
 * then returns whatever the base LoginClickListener.onClick returns, so the default login handling
 * still runs. onInit and onDispose do nothing.
 */
package com.mibevia.themes.popups;

import android.app.Activity;
import android.view.View;

import com.facebook.widget.LoginButton;
import com.mibevia.screens.utils.LoginClickListener;
import com.mibevia.screens.view_manager.Popup;
import com.mibevia.themes.R;

public class FacebookConnectPopup extends Popup {

    @Override
    protected int getViewResourceId() {
        return R.layout.facebook_login_popup;
    }

    @Override
    protected void onResume(Activity activity) {
        View closeButton = findViewById(R.id.facebook_login_popup_popup_closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                close();
            }
        });

        LoginButton loginButton = (LoginButton) findViewById(R.id.facebook_login_popup_loginButton);
        loginButton.loginClickListenerCallBack = new LoginClickListener() {

            @Override
            public boolean onClick(View v) {
                FacebookConnectPopup.this.close();
                return super.onClick(v);
            }
        };
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onDispose() {

    }
}
