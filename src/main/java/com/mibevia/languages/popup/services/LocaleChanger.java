package com.mibevia.languages.popup.services;

import android.content.Context;
import android.content.res.Configuration;

import com.home.nomvc.WorldContext;

import java.util.Locale;

/**
 * Applies a language at once, the same way PrestartLanguagesController applies the saved one.
 */
public class LocaleChanger
{
	public void changeLocale(String languageCode)
	{
		// Only a language is set, with no country.
		Locale locale = new Locale(languageCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		Context baseContext = WorldContext.getApplication().getBaseContext();
		// Changes the base context's resources, so text read after this call uses the new
		// language; views already on screen keep their text until they read it again.
		baseContext.getResources().updateConfiguration(config, baseContext.getResources().getDisplayMetrics());
	}
}
