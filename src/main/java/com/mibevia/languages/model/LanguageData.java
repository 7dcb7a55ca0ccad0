/*
 * Holds one row of the languages asset file.
 */
package com.mibevia.languages.model;

public class LanguageData
{
	public String language;
	public String languageCode;
	public String languageTranslation;
}
