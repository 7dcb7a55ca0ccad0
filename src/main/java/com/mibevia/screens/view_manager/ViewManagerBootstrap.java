/*
 * Wires the view manager module into the context at bootstrap. It maps one shared instance each of
 * the screen and popup models, maps the default popup class, and registers the screen and popup
 * managers as handlers of their signals. Both managers also receive activity start and finish,
 * which give them their containers and later clear their models.
 */
package com.mibevia.screens.view_manager;

import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_start.ActivityStartSignal;
import com.mibevia.screens.popups.default_popup.DefaultPopup;
import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.mibevia.screens.view_manager.model.screen.ScreenModel;
import com.mibevia.screens.view_manager.signals.popup.add_popup.AddPopupSignal;
import com.mibevia.screens.view_manager.signals.popup.remove_popup.RemovePopupSignal;
import com.mibevia.screens.view_manager.signals.popup.validate_popup.ValidatePopupSignal;
import com.mibevia.screens.view_manager.signals.screen.add_screen.AddScreenSignal;
import com.mibevia.screens.view_manager.signals.screen.remove_screen.RemoveScreenSignal;
import com.mibevia.screens.view_manager.signals.screen.validate_screen.CurrentScreenChangedSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

/**
 * Bootstrap controller that sets up the context for the view manager module.
 */
public class ViewManagerBootstrap extends BootstrapController {

    /**
     * Bootstrap the view manager module.
     */
    @Override
    public void bootstrapHandler() {
        // Models are mapped before anything is registered, so the getModel calls in the managers'
        // init and in the Popup constructor find these instances.
        WorldContext.context.mapModel(ScreenModel.class, new ScreenModel());
        WorldContext.context.mapModel(PopupModel.class, new PopupModel());

        WorldContext.context.mapClass(DefaultPopup.class, DefaultPopup.class);
        mapScreen();
        mapPopup();
    }

    private void mapScreen() {
        WorldContext.context.registerToSignal(AddScreenSignal.class, ScreenManager.class, true);
        WorldContext.context.registerToSignal(RemoveScreenSignal.class, ScreenManager.class, true);
        // The signal registered for validation here is CurrentScreenChangedSignal from the
        // validate_screen package, and ScreenManager answers it with validateScreenHandler.
        WorldContext.context.registerToSignal(CurrentScreenChangedSignal.class, ScreenManager.class, true);
        WorldContext.context.registerToSignal(ActivityStartSignal.class, ScreenManager.class, true);
        WorldContext.context.registerToSignal(ActivityFinishSignal.class, ScreenManager.class, true);
    }

    private void mapPopup() {
        // PopupManager gets the add, remove and validate popup signals. Of these, validate is the
        // one that actually shows the active popup and toggles the screen container.
        WorldContext.context.registerToSignal(AddPopupSignal.class, PopupManager.class, true);
        WorldContext.context.registerToSignal(RemovePopupSignal.class, PopupManager.class, true);
        WorldContext.context.registerToSignal(ValidatePopupSignal.class, PopupManager.class, true);
        WorldContext.context.registerToSignal(ActivityStartSignal.class, PopupManager.class, true);
        WorldContext.context.registerToSignal(ActivityFinishSignal.class, PopupManager.class, true);
    }
}
