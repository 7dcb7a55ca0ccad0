/*
 * Main menu screen that takes referral deep links, either from the ground on activity start or
 * from reference-change signals while a screen is active. Each URL loses a known prefix and
 * reaches the empty onDeepLinking hook only if it differs from the last one.
 */
package com.mibevia.screens.main_menu;

import android.app.Activity;

import com.mibevia.baseactivity.activity.model.signals.IReferenceChangedSignal;
import com.mibevia.baseactivity.activity.model.signals.ReferenceChangedSignal;
import com.mibevia.screens.referrer.Referrer;
import com.mibevia.screens.view_manager.Screen;
import com.mibevia.screens.view_manager.model.screen.ScreenModel;
import com.home.nomvc.WorldContext;

public class MainMenuService extends Screen implements IReferenceChangedSignal
{
	private ScreenModel screenModel;
	private String lastDeepLinkingUrl;

	@Override
	protected void onInit()
	{
		register(ReferenceChangedSignal.class);
		screenModel = WorldContext.context.getModel(ScreenModel.class);
	}

	@Override
	protected int getViewResourceId()
	{
		return android.R.layout.simple_gallery_item;
	}

	@Override
	protected void onResume(Activity activity)
	{
	}

	@Override
	public void pause()
	{

	}

	void handelDeepLinking(String url)
	{
		if(url == null)
		{
			return;
		}

		
		// Prefixes are tried in order and at most one is stripped, only when it starts the URL;
		// otherwise the URL is kept whole.
		if(url.indexOf(Referrer.getReferencePrefix()) == 0)
		{
			url = url.substring(Referrer.getReferencePrefix().length());
		}
		else if(url.indexOf(Referrer.getReferencePrefixEncodedKey()) == 0)
		{
			url = url.substring(Referrer.getReferencePrefixEncodedKey().length());
		}

		// Example: the same URL arriving twice reaches onDeepLinking only once.
		if(! url.equals(lastDeepLinkingUrl))
		{
			lastDeepLinkingUrl = url;
			onDeepLinking(url);
		}
	}

	protected void onDeepLinking(String url)
	{

	}

	@Override
	protected void onDispose()
	{
		// Forgetting the last link lets the same link fire again after the screen is recreated.
		lastDeepLinkingUrl = null;
	}

	@Override
	public void referenceChangedHandler(String url)
	{
		if(screenModel.getActiveScreen() != null)
		{
			handelDeepLinking(url);
		}
	}
}
