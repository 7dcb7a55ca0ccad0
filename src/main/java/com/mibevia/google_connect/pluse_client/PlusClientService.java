/*
 * Keeps one PlusClient, bound to the most recently started activity, and publishes it with its
 * connection state through the shared GoogleModel. Each activity start replaces and connects the
 * client. The callbacks then set the connected flag or store the failure result in the model. On
 * finish, the client is disconnected only when the finishing activity built it. init must run
 * before any signal, because every handler writes to googleModel.
 */
package com.mibevia.google_connect.pluse_client;

import android.app.Activity;
import android.os.Bundle;

import com.mibevia.baseactivity.activity.signals.activity_finish.IActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_start.IActivityStartSignal;
import com.mibevia.google_connect.pluse_client.model.GoogleModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.google.android.gms.plus.PlusClient;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;

public class PlusClientService implements Initializable, IActivityStartSignal, IActivityFinishSignal
{
	private PlusClient plusClient;
	/**
	 * The activity whose start built plusClient.
	 */
	private Activity clientActivity;
	private GoogleModel googleModel;
	/**
	 * Sets the model flag on connect and disconnect and ignores the hint bundle.
	 */
	private ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks()
	{
		@Override
		public void onDisconnected()
		{
			googleModel.connected = false;
		}

		@Override
		public void onConnected(Bundle connectionHint)
		{
			googleModel.connected = true;
		}
	};
	/**
	 * Only stores the failure result. The connected flag is left unchanged here.
	 */
	private OnConnectionFailedListener connectionFailedListener = new OnConnectionFailedListener()
	{
		@Override
		public void onConnectionFailed(ConnectionResult result)
		{
			googleModel.result= result;
		}
	};

	@Override
	public void init()
	{
		googleModel = WorldContext.context.getModel(GoogleModel.class);
	}

	@Override
	public void activityFinishHandler(Activity activity)
	{
		// Only the client of the activity that built it is disconnected, so a newer activity keeps
		// its own.
		if (activity == clientActivity)
		{
			plusClient.disconnect();
		}
	}

	@Override
	public void activityStartHandler(Activity activity, Bundle bundle)
	{
		// Each start builds a new client bound to that activity, disconnecting the previous one.
		if (plusClient != null)
		{
			plusClient.disconnect();
		}
		clientActivity = activity;
		plusClient = new PlusClient.Builder(activity, connectionCallbacks, connectionFailedListener)
				.setScopes()
				.setVisibleActivities("http://schemas.google.com/AddActivity",
						"http://schemas.google.com/BuyActivity").build();
		// The model gets the new client immediately after connect is called, so readers may see it
		// while connected is still false.
		plusClient.connect();
		googleModel.plusClient = plusClient;
	}

}
