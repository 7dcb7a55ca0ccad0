/*
 * Wires the main menu into the context: its ground listens to both activity start and finish
 * signals, and the service class is mapped to itself so the ground can fetch it with getModel.
 */
package com.mibevia.screens.main_menu;

import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_start.ActivityStartSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class MainMenuBootstrap extends BootstrapController
{
	@Override
	public void bootstrapHandler()
	{
			WorldContext.context.registerToSignal(ActivityFinishSignal.class, MainMenuGround.class, true);
			WorldContext.context.registerToSignal(ActivityStartSignal.class, MainMenuGround.class, true);
			WorldContext.context.mapClass(MainMenuService.class, MainMenuService.class);
	}
}
