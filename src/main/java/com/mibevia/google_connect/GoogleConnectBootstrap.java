/*
 * Sets up the Google connect module by constructing the Plus client bootstrap first, then the +1
 * button bootstrap.
 */
package com.mibevia.google_connect;

import com.mibevia.google_connect.pluse_button.PluseButtonBootstrap;
import com.mibevia.google_connect.pluse_client.PlusClientBootstrap;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class GoogleConnectBootstrap extends BootstrapController
{
	@Override
	public void bootstrapHandler()
	{
		new PlusClientBootstrap();
		new PluseButtonBootstrap();
	}
}
