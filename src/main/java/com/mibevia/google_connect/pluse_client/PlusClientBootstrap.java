/*
 * Registers PlusClientService for activity start and finish signals, and maps one new GoogleModel
 * that both the service and the button listener later read from WorldContext.
 */
package com.mibevia.google_connect.pluse_client;

import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_start.ActivityStartSignal;
import com.mibevia.google_connect.pluse_client.model.GoogleModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class PlusClientBootstrap extends BootstrapController
{
	@Override
	public void bootstrapHandler()
	{
		WorldContext.context.registerToSignal(ActivityStartSignal.class, PlusClientService.class, true);
		WorldContext.context.registerToSignal(ActivityFinishSignal.class, PlusClientService.class, true);
		WorldContext.context.mapModel(GoogleModel.class, new GoogleModel());
	}
}
