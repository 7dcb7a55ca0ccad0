/*
 * Builds the screen layer when bootstrapHandler runs. It creates the base activity, view manager
 * and main menu bootstraps, in that order. It then registers BackKeyController for BackKeySignal,
 * so back key presses reach it.
 */
package com.mibevia.screens;

import com.mibevia.baseactivity.BaseActivityBootstrap;
import com.mibevia.baseactivity.activity.signals.back_key_pressed.BackKeySignal;
import com.mibevia.screens.back_key.BackKeyController;
import com.mibevia.screens.main_menu.MainMenuBootstrap;
import com.mibevia.screens.view_manager.ViewManagerBootstrap;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class ScreensBootsrap extends BootstrapController
{
	@Override
	public void bootstrapHandler() 
	{
        new BaseActivityBootstrap();
        new ViewManagerBootstrap();
		new MainMenuBootstrap();

		WorldContext.context.registerToSignal(BackKeySignal.class, BackKeyController.class, true);
	}
}
