/*
 * Popup shown when the network is missing, offering a Cancel button that just closes it and a
 * Settings button that opens the Wi-Fi settings.
 */
package com.mibevia.screens.popups;

import android.content.Intent;

import com.mibevia.screens.R;
import com.mibevia.screens.popups.default_popup.DefaultPopup;
import com.mibevia.screens.view_manager.model.popup.data.ButtonData;
import com.mibevia.screens.view_manager.model.popup.data.PopupData;
import com.home.nomvc.WorldContext;

import java.util.ArrayList;

public class NoConnectionPopup extends DefaultPopup {

	public NoConnectionPopup() {
		priority = 1;
		setPopupData(new PopupData());
		popupData.title = WorldContext.getString(R.string.not_connected);
		popupData.text = WorldContext.getString(R.string.you_are_not_connected_message);
		popupData.buttons = new ArrayList<ButtonData>();

		ButtonData conection = new ButtonData();
		conection.label = WorldContext.getString(R.string.settings);
		conection.action = new Runnable()
		{
			@Override
			public void run() {

				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				// Started from the application context, so the new-task flag is needed.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				WorldContext.getApplication().startActivity(intent);
			}
		};

		ButtonData closeButton = new ButtonData();
		closeButton.label = WorldContext.getString(R.string.cancel);

		// Order matters: DefaultPopup binds the first entry to the agree button and the second to
		// the disagree button, so Cancel takes the agree slot.
		popupData.buttons.add(closeButton);
		popupData.buttons.add(conection);
	}
}
