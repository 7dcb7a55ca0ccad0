/*
 * Registers PluseButtonListener with the shared WorldContext, mapped to its own class, when this
 * bootstrap's handler runs.
 */
package com.mibevia.google_connect.pluse_button;

import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class PluseButtonBootstrap extends BootstrapController
{
	@Override
	public void bootstrapHandler()
	{
		WorldContext.context.mapClass(PluseButtonListener.class, PluseButtonListener.class);
	}
}
