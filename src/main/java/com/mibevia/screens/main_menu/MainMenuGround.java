/*
 * Drives the main menu screen from activity start signals. On each start it first checks the
 * server's minimum version; if the app is too old it only shows an update popup, otherwise it
 * opens or revalidates the screen and popup and forwards any pending referral URL to the service.
 * The update popup's button opens the store listing, and backing out of it exits the application.
 */
package com.mibevia.screens.main_menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mibevia.baseactivity.activity.model.ActivityModel;
import com.mibevia.baseactivity.activity.signals.activity_start.IActivityStartSignal;
import com.mibevia.baseactivity.activity.signals.exit_application.ExitApplicationSignal;
import com.mibevia.baseactivity.version.VersionModel;
import com.mibevia.screens.R;
import com.mibevia.screens.popups.NoConnectionPopup;
import com.mibevia.screens.utils.NetworkUtils;
import com.mibevia.screens.view_manager.Screen;
import com.mibevia.screens.view_manager.ScreenGround;
import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.mibevia.screens.view_manager.model.popup.data.ButtonData;
import com.mibevia.screens.view_manager.model.popup.data.PopupData;
import com.mibevia.screens.view_manager.signals.popup.validate_popup.ValidatePopupSignal;
import com.mibevia.screens.view_manager.signals.screen.validate_screen.CurrentScreenChangedSignal;
import com.home.nomvc.WorldContext;
import com.home.utils.log.MyLog;

import java.util.ArrayList;

public class MainMenuGround extends ScreenGround implements IActivityStartSignal
{
	private CurrentScreenChangedSignal currentScreenChangedSignal;
	
	private MainMenuService mainMenuService;
	
	private PopupModel popupModel;
	private ActivityModel activityModel;
	private VersionModel versionModel;
	private ExitApplicationSignal exitApplicationSignal;
	private ValidatePopupSignal validatePopupSignal;
	
	@Override
	protected Screen createScreen()
	{
		MyLog.getInstance().log(this);
		// The service is kept in a field because activityStartHandler later passes referral URLs
		// to it, so createScreen must have run before a start that carries one.
		mainMenuService = WorldContext.context.getModel(MainMenuService.class);
		return mainMenuService;
	}

	@Override
	protected void onInit()
	{
		popupModel = WorldContext.context.getModel(PopupModel.class);
		currentScreenChangedSignal = WorldContext.context.getSignal(CurrentScreenChangedSignal.class);
		validatePopupSignal = WorldContext.context.getSignal(ValidatePopupSignal.class);

		activityModel = WorldContext.context.getModel(ActivityModel.class);
		versionModel = WorldContext.context.getModel(VersionModel.class);
		exitApplicationSignal = WorldContext.context.getSignal(ExitApplicationSignal.class);
	}

	@Override
	public void activityStartHandler(Activity activity, Bundle savedInstanceState)
	{
		// Example: application version 3 with a server minVersion of 5 shows the update popup and
		// skips screen handling and deep linking entirely; a null server version falls through to
		// the normal path.
		if(versionModel.getServerVersion() != null && versionModel.getApplicationVersion() < versionModel.getServerVersion().minVersion)
		{
			showMustUpdatePopup();
		}
		else
		{
			// With no active screen the menu is opened fresh; otherwise the existing screen, and
			// the popup if one is showing, are revalidated through their signals instead of
			// reopened.
			if (screenModel.getActiveScreen() == null)
			{
				openScreen();
			}
			else
			{
				currentScreenChangedSignal.validateScreenHandler();
				if (popupModel.getActivePopup() != null)
				{
					validatePopupSignal.validatePopupHandler();
				}
			}

			String referanceUrl = activityModel.getReferanceUrl();
			if(referanceUrl != null)
			{
				mainMenuService.handelDeepLinking(referanceUrl);
				// Clearing the URL after handling stops a later activity start from replaying the
				// same link.
				activityModel.setReferanceUrl(null);
			}
		}
	}
	private Runnable goToMarket = new Runnable()
	{
		@Override
		public void run()
		{
			// Without a connection the store cannot load, so a no-connection popup is queued
			// instead of starting the intent.
			if(!NetworkUtils.isConnected())
			{
				popupModel.addPopup(new NoConnectionPopup());
			}
			else
			{
				final String packageName = versionModel.getServerVersion().packageName;
				Uri uri = Uri.parse("market://details?id=" + packageName);
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
				// The intent is started from the application context rather than an activity,
				// which Android only allows with FLAG_ACTIVITY_NEW_TASK.
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// Fall back to the web store when no market app can handle the link
				try
				{
					WorldContext.getApplication().startActivity(marketIntent);
				}
				catch (ActivityNotFoundException anfe)
				{
					// The same intent, flags included, is reused with only its data swapped to the
					// web store page.
					marketIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
					WorldContext.getApplication().startActivity(marketIntent);
				}
			}
		}
	};

	/**
	 * Set as the update popup's closeAction, so pressing back on that popup exits the app.
	 */
	private Runnable exitApplication = new Runnable()
	{
		@Override
		public void run()
		{
			exitApplicationSignal.exitApplicationHandler();
		}
	};

	/**
	 * Builds the update popup: its one button runs goToMarket and its closeAction exits, so
	 * neither path opens the menu while the version is too old.
	 */
	private void showMustUpdatePopup()
	{
		PopupData popupData = new PopupData();
		popupData.text = WorldContext.getString(R.string.version_update_message);
		popupData.title = WorldContext.getString(R.string.version_update_title);
		popupData.buttons = new ArrayList<ButtonData>();
		popupData.closeAction = exitApplication;

		ButtonData buttonData = new ButtonData();
		buttonData.label = WorldContext.getString(R.string.version_updatea_agree);
		buttonData.action = goToMarket;

		popupData.buttons.add(buttonData);
		popupModel.addPopup(popupData);
	}
}
