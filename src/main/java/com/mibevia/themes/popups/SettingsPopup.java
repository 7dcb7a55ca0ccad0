/*
 * Settings popup built from the settings_popup layout. onResume wires three views: a close button,
 * a live-wallpaper entry that closes the popup and opens the system live wallpaper chooser, and a
 * login button given a plain LoginClickListener. close() only defers to the base Popup.
 */
package com.mibevia.themes.popups;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import com.facebook.widget.LoginButton;
import com.mibevia.screens.utils.LoginClickListener;
import com.mibevia.screens.view_manager.Popup;
import com.mibevia.themes.R;
import com.home.nomvc.WorldContext;

public class SettingsPopup extends Popup {

    @Override
    protected int getViewResourceId() {
        return R.layout.settings_popup;
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onResume(Activity activity) {
        View close = findViewById(R.id.settings_popup_closeButton);
        close.setOnClickListener(closeListener);

        View liveWallpaper = findViewById(R.id.settings_popup_liveWallpaper);
        liveWallpaper.setOnClickListener(liveWallpaperListener);

        LoginButton loginButton = (LoginButton) findViewById(R.id.settings_popup_login_button);
        loginButton.loginClickListenerCallBack = new LoginClickListener();
    }

    private View.OnClickListener liveWallpaperListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup closes before the chooser launches, so it is not left open behind it.
            close();
            Intent intent = new Intent();
            // The chooser is started from the application context rather than an Activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            WorldContext.getApplication().startActivity(intent);
        }
    };
    private View.OnClickListener closeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            close();
        }
    };

    @Override
    public void close() {
        super.close();
    }

    @Override
    protected void onDispose() {

    }
}
