package com.mibevia.screens.view_manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mibevia.screens.view_manager.model.screen.ScreenModel;
import com.home.nomvc.WorldContext;

/**
 * Every screen has to inherit from this class, ViewManager will use this class to show the Screen on the screen.
 * Lifecycle of Screen: onInit -> onResume -> onDispose.
 */
public abstract class Screen extends ViewService {
    private ScreenModel screenModel;
    /**
     * When false, the screen is removed from the stack as soon as another screen opens over it.
     */
    public boolean keepInStack = true;
    public boolean showTopBar = true;

    /**
     * View manager will call this method to create the screen view.
     */
    public final View createView(Activity activity, ViewGroup viewGroup) {
        view = activity.getLayoutInflater().inflate(getViewResourceId(), viewGroup, false);
        // Runs on every call, so a screen is resumed each time it is shown again.
        resume(activity);
        return view;
    }

    /**
     * Lifecycle method. called when screen goes to pause state.
     */
    public abstract void pause();

    /**
     * Remove the current screen from the screen stack.
     * It will no longer be available in the screen until an open screen is called on the screen again.
     */
    protected void close() {
        screenModel.removeScreen(this);
    }

    /**
     * The model is fetched before super, so it is available inside onInit and in child service
     * initialisation.
     */
    @Override
    void initService() {
        screenModel = WorldContext.context.getModel(ScreenModel.class);
        super.initService();
    }

    /**
     * This methods is invoked when the back key is pressed
     */
    public void backButtonHandler() {
        // By default, back removes this screen from the stack.
        close();
    }
}
