package com.mibevia.screens.view_manager;

import android.app.Activity;

import com.mibevia.baseactivity.activity.signals.activity_finish.IActivityFinishSignal;
import com.mibevia.baseactivity.utils.RegisterHelper;
import com.mibevia.screens.view_manager.model.screen.ScreenModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

/**
 * Base class for controllers that own a screen
 * and add the ability to open and close it.
 */
public abstract class ScreenGround implements Initializable, IActivityFinishSignal {
    private Screen screen;
    private RegisterHelper registerHelper = new RegisterHelper(this);
    protected ScreenModel screenModel;

    @Override
    public final void init() {
        screenModel = WorldContext.context.getModel(ScreenModel.class);
        screen = createScreen();
        // createScreen may return null; openScreen and closeScreen then pass null to the model.
        if (screen != null) {
            screen.initService();
        }

        onInit();
    }

    /**
     * Register this ground to a specific signal.
     *
     * @param signalClass - any signal interface.
     */
    protected <T> void register(Class<? extends T> signalClass) {
        registerHelper.register(signalClass);
    }

    @Override
    public void activityFinishHandler(Activity activity) {
        // Drops every signal registered through register so this ground stops receiving events
        // after the activity ends.
        registerHelper.unregisterFromAll();
    }

    protected abstract Screen createScreen();

    protected abstract void onInit();

    protected void openScreen() {
        // A screen closed since it was opened has been disposed, so a new one takes its place.
        if (screen != null && screen.isDisposed && screenModel.getActiveScreen() != screen) {
            screen = createScreen();
            screen.initService();
        }
        screenModel.addScreen(screen);
    }

    protected void closeScreen() {
        screenModel.removeScreen(screen);
    }
}
