package com.mibevia.screens.view_manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.home.nomvc.WorldContext;

/**
 * Every popup has to inherit from this class, ViewManager will use this class to show the popup on the screen.
 * Lifecycle of popup: onInit -> onResume -> onDispose.
 */
public abstract class Popup extends ViewService {
    /**
     * Stored on the popup and not read by this class; any ordering by it happens elsewhere.
     */
    public int   priority = 0;
    public boolean hideScreen = false;
    private PopupModel popupModel;

    public Popup() {
        super();
        // Taken from the shared context, so PopupModel must be mapped before any popup is
        // constructed.
        popupModel = WorldContext.context.getModel(PopupModel.class);
        // Runs onInit during construction, before a subclass constructor body has run, so onInit
        // cannot rely on subclass fields set there.
        initService();
    }

    /**
     * View manager will call this method to create the popup view.
     */
    public final View create(Activity activity, ViewGroup viewGroup) {
        // Load the view from the layout.
        view = activity.getLayoutInflater().inflate(getViewResourceId(), viewGroup, false);
        // Resume runs after the view is assigned, so onResume and the child services can find
        // views inside it.
        resume(activity);
        return view;
    }

    @Override
    protected abstract void onResume(Activity activity);

    /**
     * Dispose the current popup and then remove it from the popup stack.
     * It will no longer be available in the screen until an open popup is called on the screen again.
     */
    public void close() {
        // Disposal comes before removal, so the popup is already cleaned up when the model reacts
        // to the removal.
        dispose();
        popupModel.removePopup(this);
    }

    /**
     * This methods is invoked when the back key is pressed
     */
    public void backButtonHandler() {
        // By default, back closes the popup; override to keep it open or to do something else.
        close();
    }
}
