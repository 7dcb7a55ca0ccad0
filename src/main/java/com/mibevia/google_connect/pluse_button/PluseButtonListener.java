/*
 * Wires a PlusOneButton to the shared Plus client. init pulls GoogleModel and ActivityModel from
 * WorldContext; initPluseOneButton then stores the button and URL and calls update. A click starts
 * the +1 intent from the current activity and leaves a result handler in ActivityModel that
 * re-runs update when the result returns, re-initializing the button. init must run before
 * initPluseOneButton, because update reads googleModel.
 */
package com.mibevia.google_connect.pluse_button;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mibevia.baseactivity.activity.model.ActivityModel;
import com.mibevia.baseactivity.activity.model.IResultHandler;
import com.mibevia.google_connect.pluse_client.model.GoogleModel;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.PlusOneButton.OnPlusOneClickListener;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

public class PluseButtonListener implements Initializable
{
	private GoogleModel googleModel;
	private PlusOneButton plusOneButton;
	private ActivityModel activityModel;
	private String url;

	public void initPluseOneButton(PlusOneButton plusOneButton, String url)
	{
		this.plusOneButton = plusOneButton;
		this.url = url;
		update();
	}

	@Override
	public void init()
	{
		googleModel = WorldContext.context.getModel(GoogleModel.class);
		activityModel = WorldContext.context.getModel(ActivityModel.class);
	}

	private OnPlusOneClickListener pluseOneListener = new OnPlusOneClickListener()
	{
		@Override
		public void onPlusOneClick(Intent intent)
		{
			Activity currentActivity = WorldContext.getCurrentActivity();
			activityModel.handler = new IResultHandler()
			{
				@Override
				public void activityResultHandler(Intent resultData)
				{
					update();
				}
			};
			currentActivity.startActivityForResult(intent, 0);
		}
	};

	private void update()
	{
		if (url != null)
		{
			// Uses whichever client GoogleModel holds right now, which PlusClientService replaces
			// on each activity start.
			plusOneButton.initialize(googleModel.plusClient, url, pluseOneListener);
		} else
		{
			// A null URL hides the button instead of initializing it.
			plusOneButton.setVisibility(View.GONE);
		}
	}
}
