/*
 * Starts the themes app by filling the bootstrap signal with two listeners: the database
 * bootstrap, then one that builds every module bootstrap and maps the app's main menu model and
 * service. The logger machine is chosen separately and is set to Android logging only when the
 * settings flag allows logs. The module listener replaces the main menu service mapping, so the
 * context hands out ThemesMainMenuService wherever MainMenuService is asked for.
 */
package com.mibevia.themes;

import com.home.nomvc.WorldApplication;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapSignal;
import com.home.nomvc.context.signals.boostarp.IBootstrap;
import com.home.utils.log.MyLog;
import com.home.utils.log.machines.AndroidLogger;
import com.mibevia.baseactivity.activity.preloader.PreloaderBootstrap;
import com.mibevia.database.bootstrap.DataBaseBootstrap;
import com.mibevia.facebook_connect.FacebookConnectBootstrap;
import com.mibevia.google_connect.GoogleConnectBootstrap;
import com.mibevia.languages.LanguagesBootstrap;
import com.mibevia.screens.ScreensBootsrap;
import com.mibevia.screens.main_menu.MainMenuService;
import com.mibevia.screens.popups.default_popup.DefaultPopupBootstrap;
import com.mibevia.themes.mian_menu.ThemesMainMenuService;
import com.mibevia.themes.mian_menu.model.MainMenuModel;
import com.mibevia.themes.preview.PreviewBootstrap;
import com.mibevia.themes.user.UserBootstrap;
import com.mibevia.themes.web_view.WebViewBootstrap;
import com.mibevia.utils.IAppSettings;

/**
 * The application: fills the bootstrap signal with the database and the app's modules.
 */
public class ThemesApplication extends WorldApplication {

    @Override
    protected void setBootstrap(BootstrapSignal bootstrap) {
        // Added before the module listener, so the database bootstrap is called first, since
        // signal listeners are called in the order they were added.
        bootstrap.addListener(new DataBaseBootstrap());
        bootstrap.addListener(new IBootstrap() {
            @Override
            public void bootstrapHandler() {
                // Each module bootstrap does its work in its constructor.
                new ScreensBootsrap();
                new PreloaderBootstrap();
                new LanguagesBootstrap();
                new FacebookConnectBootstrap();
                new GoogleConnectBootstrap();
                new DefaultPopupBootstrap();
                new UserBootstrap();
                new WebViewBootstrap();
                new PreviewBootstrap();
                // Mapped as a model, so every lookup gets this one shared instance.
                WorldContext.context.mapModel(MainMenuModel.class, new MainMenuModel());
                // Replaces the plain main menu that MainMenuBootstrap mapped.
                WorldContext.context.mapClass(MainMenuService.class, ThemesMainMenuService.class);
            }
        });
    }

    @Override
    protected void setLogger() {
        // When the flag is off, no machine is set here and MyLog keeps whatever machine it already
        // has.
        if (IAppSettings.ALOW_LOGS) {
            MyLog.setLogMachine(new AndroidLogger());
        }
    }
}
