/*
 * Holds the list of selectable languages and the user's chosen locale code. init reads the bundled
 * "languages.txt" asset into languageDatas, and the popup adapter displays that list. The locale
 * code is read from storage in loadFromDB and written back through setLocale. It is read again at
 * prestart to set the app language.
 */
package com.mibevia.languages.model;

import com.mibevia.database.model.DataBasedModel;
import com.home.nomvc.WorldContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;

public class LanguagesModel extends DataBasedModel
{
	/**
	 * Filled in asset order, so a list position is an index into this list.
	 */
	public ArrayList<LanguageData> languageDatas;

	private static final String LOCALE = "Locale";

	/**
	 * Null until a language has been chosen and saved.
	 */
	private String locale;

	public LanguagesModel()
	{
		languageDatas = new ArrayList<LanguageData>();
	}

	@Override
	public void init()
	{
		super.init();
		loadLanguages();
	}

	@Override
	protected void loadFromDB()
	{
		// The null default is what tells PrestartLanguagesController that nothing was saved.
		locale = getString(LOCALE, null);
	}

	private void loadLanguages()
	{
        InputStream inputStream = null;
        try
        {
            inputStream = WorldContext.getResources().getAssets().open("languages.txt");
            readLanguages(inputStream);
        }
        catch (IOException e)
        {
            // An unreadable asset is only logged, leaving languageDatas empty or partly filled.
            e.printStackTrace();
        }
        finally
        {
            // Null when open() threw, so there is nothing to close.
            if(inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
	}

	private void readLanguages(InputStream inputStream) throws IOException
	{
		// The asset is decoded as UTF-8 so that language names in non-Latin scripts display
		// correctly.
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
		for (String line = reader.readLine(); line != null; line = reader.readLine())
		{
			LanguageData languageData = readLanguage(line);
			languageDatas.add(languageData);
		}
	}

	/**
	 * Each line must hold at least three tab-separated fields, for example "German\tDE\tDeutsch".
	 * A shorter line, including a blank one, makes data[1] throw ArrayIndexOutOfBoundsException,
	 * which the IOException handlers do not catch.
	 */
	private LanguageData readLanguage(String line)
	{
		String[] data = line.split("\t");
		LanguageData languageData = new LanguageData();
		languageData.language = data[0];
		// Locale.US keeps the lowercasing independent of the current default locale, so "DE"
		// becomes "de" in every locale.
		languageData.languageCode = data[1].toLowerCase(Locale.US);
		languageData.languageTranslation = data[2];
		return languageData;
	}

	public String getLocale()
	{
		return locale;
	}

	public void setLocale(String locale)
	{
		// The value kept is whatever setString returns for the old value, the new value and the
		// LOCALE key.
		this.locale = setString(this.locale, locale, LOCALE);
	}

	@Override
	protected String getTagName()
	{
		return "com.mibevia.screens.popups.change_language.LanguagesModel";
	}
}
