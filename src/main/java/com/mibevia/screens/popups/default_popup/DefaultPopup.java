/*
 * Generic popup that fills a title, text and up to two buttons from its PopupData each time it
 * resumes. setPopupData must be called before it resumes, since onResume reads the data without a
 * null check.
 */
package com.mibevia.screens.popups.default_popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mibevia.screens.R;
import com.mibevia.screens.view_manager.Popup;
import com.mibevia.screens.view_manager.model.popup.data.ButtonData;
import com.mibevia.screens.view_manager.model.popup.data.PopupData;

public class DefaultPopup extends Popup 
{
	protected PopupData popupData;

	@Override
	protected int getViewResourceId()
	{
		return R.layout.popup;
	}

	@Override
	protected void onInit()
	{

	}

	@Override
	protected void onResume(final Activity activity)
	{
		TextView title = (TextView) findViewById(R.id.popupTitle);
		TextView text = (TextView) findViewById(R.id.popupText);
		final Button positiveButton = (Button) findViewById(R.id.popupAgreeButton);
		Button negativeButton = (Button) findViewById(R.id.popup_disagreeButton);

		title.setText(popupData.title);
		text.setText(popupData.text);

		// Entries beyond the second are ignored; a null or empty list shows a single OK button
		// whose null action just closes the popup.
		if (popupData.buttons != null && popupData.buttons.size() > 0)
		{
			setButton(positiveButton, popupData.buttons.get(0));
			if(popupData.buttons.size() > 1)
			{
				setButton(negativeButton, popupData.buttons.get(1));
			}
		}
		else
		{
			ButtonData buttonData = new ButtonData();
			buttonData.label = activity.getString(R.string.ok);
			setButton(positiveButton, buttonData);
		}
	}

	private void setButton(Button button, final ButtonData buttonData)
	{
		button.setVisibility(View.VISIBLE);
		button.setText(buttonData.label);
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A button with an action closes the popup only if autoClosePopup is set; one
				// without an action always closes it.
				if(buttonData.action != null)
				{
					buttonData.action.run();
					if(buttonData.autoClosePopup)
					{
						close();
					}
				}
				else
				{
					close();
				}
			}
		});
	}

	@Override
	public void backButtonHandler()
	{
		// The base back handling runs first, then closeAction, which is how the update popup exits
		// the app on back.
		super.backButtonHandler();
		if(popupData.closeAction != null)
		{
			popupData.closeAction.run();
		}
	}

	@Override
	public void close()
	{
		super.close();
	}

	@Override
	protected void onDispose()
	{

	}


	public void setPopupData(PopupData popupData)
	{
		this.popupData = popupData;
	}
}
