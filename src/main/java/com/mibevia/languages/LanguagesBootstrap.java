/*
 * Sets up the languages module at bootstrap by mapping one new LanguagesModel and one new
 * LocaleChanger into the shared WorldContext, then registering PrestartLanguagesController for
 * PrestartSignal, passing true as the flag.
 */
package com.mibevia.languages;

import com.mibevia.baseactivity.activity.signals.prestart.PrestartSignal;
import com.mibevia.languages.controllers.PrestartLanguagesController;
import com.mibevia.languages.model.LanguagesModel;
import com.mibevia.languages.popup.services.LocaleChanger;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class LanguagesBootstrap extends BootstrapController {
	@Override
	public void bootstrapHandler() {
		WorldContext.context.mapModel(LanguagesModel.class, new LanguagesModel());
		WorldContext.context.mapModel(LocaleChanger.class, new LocaleChanger());
		WorldContext.context.registerToSignal(PrestartSignal.class, PrestartLanguagesController.class, true);
	}
}
