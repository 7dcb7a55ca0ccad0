/*
 * Applies the user's saved language before an activity is built. init fetches the shared
 * LanguagesModel once, and prestartHandler reads its stored locale code from it. The handler then
 * makes that code both the JVM default locale and the locale of the application resources, so
 * later string lookups resolve in that language.
 */
package com.mibevia.languages.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mibevia.baseactivity.activity.signals.prestart.IPrestartSignal;
import com.mibevia.languages.model.LanguagesModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

import java.util.Locale;

public class PrestartLanguagesController implements Initializable, IPrestartSignal
{
	private LanguagesModel languagesModel;

	@Override
	public void init()
	{
		languagesModel = WorldContext.context.getModel(LanguagesModel.class);
	}

	@Override
	public void prestartHandler(Activity activity, Bundle savedInstanceState)
	{
		String localeCode = languagesModel.getLocale();
		// A null code means no language has been saved, so the device's own locale is left in
		// effect.
		if(localeCode != null)
		{
			Locale locale = new Locale(localeCode);
			// Both the default Locale and the resource configuration are set, so code that formats
			// with Locale.getDefault() agrees with the loaded resources.
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			Context baseContext = WorldContext.getApplication().getBaseContext();
			baseContext.getResources().updateConfiguration(config, baseContext.getResources().getDisplayMetrics());
		}
	}
}
