/*
 * Bootstrap for the default popup package; it registers nothing.
 */
package com.mibevia.screens.popups.default_popup;

import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class DefaultPopupBootstrap extends BootstrapController {
	@Override
	public void bootstrapHandler()
	{
	}
}
