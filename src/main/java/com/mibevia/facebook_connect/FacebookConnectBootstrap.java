/*
 * Bootstrap handler that creates a FacebookBootstrap when called; the instance is not kept.
 */
package com.mibevia.facebook_connect;

import com.mibevia.facebook_connect.facebook.FacebookBootstrap;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class FacebookConnectBootstrap extends BootstrapController {
	@Override
	public void bootstrapHandler() {
		new FacebookBootstrap();
	}
}
