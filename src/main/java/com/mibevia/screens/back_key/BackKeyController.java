/*
 * Routes the back key to whatever is on top: an active popup first, then the active screen when
 * screens are stacked, and otherwise an exit confirmation. init must run before any back key
 * event, or the handler reads null fields.
 */
package com.mibevia.screens.back_key;

import com.mibevia.baseactivity.activity.signals.back_key_pressed.IBackKeySignal;
import com.mibevia.baseactivity.activity.signals.exit_application.ExitApplicationSignal;
import com.mibevia.screens.R;
import com.mibevia.screens.view_manager.Popup;
import com.mibevia.screens.view_manager.Screen;
import com.mibevia.screens.view_manager.model.popup.PopupModel;
import com.mibevia.screens.view_manager.model.popup.data.ButtonData;
import com.mibevia.screens.view_manager.model.popup.data.PopupData;
import com.mibevia.screens.view_manager.model.screen.ScreenModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

import java.util.ArrayList;

public class BackKeyController implements IBackKeySignal, Initializable {

	private PopupModel popupModel;
	private ScreenModel screenModel;
	private ExitApplicationSignal exitApplicationSignal;

	@Override
	public void init()
	{
		popupModel = WorldContext.context.getModel(PopupModel.class);
		screenModel = WorldContext.context.getModel(ScreenModel.class);
		exitApplicationSignal = WorldContext.context.getSignal(ExitApplicationSignal.class);
	}


	@Override
	public void backKeyHandler()
	{
		Popup activePopup = popupModel.getActivePopup();
		Screen activeScreen = screenModel.getActiveScreen();
		
		// A popup takes precedence even when screens are stacked, so back dismisses overlays
		// before navigating.
		if(activePopup != null)
		{
			activePopup.backButtonHandler();
		}
		else if(activeScreen != null && screenModel.isScreensInStack()) 
		{
			activeScreen.backButtonHandler();
		}
		else
		{
			// Reached when no popup shows and either no screen is active or the stack is empty;
			// nothing closes here, only a two-button confirmation is queued.
			PopupData popupData = new PopupData();
			popupData.title = WorldContext.getString(R.string.are_you_sure_you_wish_to_exit);
			popupData.buttons = new ArrayList<ButtonData>();
			ButtonData possitiveButton = new ButtonData();
			possitiveButton.label = WorldContext.getString(R.string.yes);
			possitiveButton.action = new Runnable()
			{
				@Override
				public void run()
				{
					exitApplicationSignal.exitApplicationHandler();
				}
			};

			// With a null action, DefaultPopup just closes the popup when this button is clicked.
			ButtonData negativeButton = new ButtonData();
			negativeButton.label = WorldContext.getString(R.string.no);

			popupData.buttons.add(possitiveButton);
			popupData.buttons.add(negativeButton);

			popupModel.addPopup(popupData);
		}
	}
}
