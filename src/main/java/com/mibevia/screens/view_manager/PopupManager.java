/*
 * Renders the popup model's active popup into the activity's popup container and blocks input to
 * the screen container while one is shown. Activity start caches both containers and init fetches
 * the shared popup model. Both must have happened before validate or remove runs, since those use
 * the fields directly. Each validate rebuilds the popup view from scratch, and activity finish
 * clears the model's popups.
 */
package com.mibevia.screens.view_manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mibevia.baseactivity.activity.signals.activity_finish.IActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_start.IActivityStartSignal;
import com.mibevia.screens.R;
import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.mibevia.screens.view_manager.signals.popup.add_popup.IAddPopupSingal;
import com.mibevia.screens.view_manager.signals.popup.remove_popup.IRemovePopupSingal;
import com.mibevia.screens.view_manager.signals.popup.validate_popup.IValidatePopupSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

/**
 * Shows the active popup and disables the screen container while a popup is shown.
 */
public class PopupManager implements
        IAddPopupSingal, IRemovePopupSingal, IValidatePopupSignal, Initializable,
        IActivityStartSignal, IActivityFinishSignal {

    private PopupModel popupModel;
    private ViewGroup screenContainer;
    private ViewGroup popupContainer;

    @Override
    public void addPopupHandler(Popup popup) {
    }

    @Override
    public void removePopupHandler() {
        popupContainer.removeAllViews();
    }

    @Override
    public void validatePopupHandler() {
        // Clearing first means a popup that is no longer active leaves nothing behind, and an
        // active one is never added twice.
        popupContainer.removeAllViews();
        Popup popup = popupModel.getActivePopup();
        boolean isPopup = popup != null;
        if (isPopup) {
            View view = popup.create(WorldContext.getCurrentActivity(), popupContainer);
            if (view != null) {
                popupContainer.addView(view);
            }
        }
        // With a popup shown, the screen container is disabled by passing false; with none, it is
        // enabled again.
        ViewUtils.enableDisableViewGroup(screenContainer, !isPopup);
    }

    @Override
    public void activityFinishHandler(Activity activity) {
        popupModel.killPopups();
    }

    @Override
    public void activityStartHandler(Activity activity, Bundle savedInstanceState) {
        popupContainer = (ViewGroup) activity.findViewById(R.id.popupContainer);
        screenContainer = (ViewGroup) activity.findViewById(R.id.screenContainer);
    }

    @Override
    public void init() {
        popupModel = WorldContext.context.getModel(PopupModel.class);
    }

}
