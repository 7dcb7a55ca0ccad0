/*
 * Keeps the activity's screen container in step with the screen model. Add pauses or drops the
 * previous screen, remove pauses and disposes the outgoing one, and validate replaces the
 * container's content with a freshly inflated view of the active screen. The container is looked
 * up on activity start and nulled on activity finish, so validation only works between those two
 * events.
 */
package com.mibevia.screens.view_manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.mibevia.baseactivity.activity.signals.activity_finish.IActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_start.IActivityStartSignal;
import com.mibevia.screens.R;
import com.mibevia.screens.view_manager.model.screen.ScreenModel;
import com.mibevia.screens.view_manager.signals.screen.add_screen.IAddScreenSingal;
import com.mibevia.screens.view_manager.signals.screen.remove_screen.IRemoveScreenSingal;
import com.mibevia.screens.view_manager.signals.screen.validate_screen.IValidateScreenSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

/**
 * Manager of all the apps screens.
 * Listen to the screen signals to add/remove/validate the screen.
 */
public class ScreenManager implements Initializable,
        IAddScreenSingal, IRemoveScreenSingal, IValidateScreenSignal,
        IActivityFinishSignal, IActivityStartSignal {

    private ScreenModel screenModel;
    private ViewGroup screenContainer;

    @Override
    public void removeScreenHandler(Screen oldScreen, Screen currentScreen) {
        // Disposing sets isDisposed, so a screen ground that opens this screen again builds a new
        // instance instead of reusing it.
        oldScreen.pause();
        oldScreen.dispose();
    }

    @Override
    public void addScreenHandler(Screen newScreen, final Screen previousScreen) {
        if (previousScreen != null) {
            // A screen with keepInStack false is taken out of the model rather than paused, so it
            // does not stay behind the new screen.
            if(!previousScreen.keepInStack){
                screenModel.removeScreen(previousScreen);
            } else {
                previousScreen.pause();
            }
        }
    }

    /**
     * Validate the screen according to the current state of the screen,
     * remove all the views and then if there is a screen launch the screen on the current screen.
     */
    @Override
    public void validateScreenHandler() {
        screenContainer.removeAllViews();
        Screen currentScreen = screenModel.getActiveScreen();
        if (currentScreen != null) {
            // createView inflates a new view and resumes the screen and its child services each
            // time, so every validate rebuilds the screen's view.
            screenContainer.addView(currentScreen.createView(WorldContext.getCurrentActivity(), screenContainer));
        }
    }

    @Override
    public void activityStartHandler(Activity activity, Bundle savedInstanceState) {
        screenContainer = (ViewGroup) activity.findViewById(R.id.screenContainer);
    }

    @Override
    public void activityFinishHandler(Activity activity) {
        screenModel.killScreens();
        screenContainer = null;
    }

    @Override
    public void init() {
        screenModel = WorldContext.context.getModel(ScreenModel.class);
    }
}
