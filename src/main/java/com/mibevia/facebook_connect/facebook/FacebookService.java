/*
 * Bridges activity lifecycle signals to the Facebook SDK's UiLifecycleHelper and watches session
 * state changes. prestartHandler must run first, since it creates the helper that every other
 * lifecycle handler dereferences. A later prestart replaces the helper with one bound to the new
 * activity. When the session reports a refreshed token, it runs the one-shot task PostToWall
 * stored in FacebookModel.
 */
package com.mibevia.facebook_connect.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.mibevia.baseactivity.activity.signals.activity_finish.IActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_pause.IActivityPauseSignal;
import com.mibevia.baseactivity.activity.signals.activity_resoult.IActivityResultHandler;
import com.mibevia.baseactivity.activity.signals.activity_resume.IActivityResumeSignal;
import com.mibevia.baseactivity.activity.signals.activity_save.IActivitySaveSignal;
import com.mibevia.baseactivity.activity.signals.prestart.IPrestartSignal;
import com.mibevia.facebook_connect.facebook.model.FacebookModel;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.init.Initializable;
import com.home.utils.log.MyLog;

public class FacebookService implements Initializable,
		IActivityFinishSignal,
		IActivityPauseSignal,
		IActivityResultHandler,
		IActivityResumeSignal,
		IPrestartSignal,
		IActivitySaveSignal
{
	private UiLifecycleHelper uiHelper;

	@Override
	public void init()
	{

	}

	/**
	 * Only OPENED_TOKEN_UPDATED is acted on, the state the SDK reports after new permissions are
	 * granted on an open session.
	 */
	private void onSessionStateChange(Session session, SessionState state, Exception exception)
	{

		if (state.equals(SessionState.OPENED_TOKEN_UPDATED))
		{
			FacebookModel facebookModel = WorldContext.context.getModel(FacebookModel.class);
			if (facebookModel != null && facebookModel.tokenUpdateHandler != null)
			{
				facebookModel.tokenUpdateHandler.run();
				// Cleared after running so a later token refresh does not repeat the post.
				facebookModel.tokenUpdateHandler = null;
			}
		}
	}

	/**
	 * Every session state change passes through here: it is logged, then handed to
	 * onSessionStateChange.
	 */
	private Session.StatusCallback facebookCallBacks = new Session.StatusCallback()
	{
		@Override
		public void call(Session session, SessionState state, Exception exception)
		{
			MyLog.getInstance().log(session, state, exception);
			onSessionStateChange(session, state, exception);
		}
	};

	@Override
	public void activityResumeHandler(Activity activity)
	{
		uiHelper.onResume();
	}

	@Override
	public void activityResultHandler(int requestCode, int resultCode, Intent data)
	{
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void activityPauseHandler(Activity activity)
	{
		uiHelper.onPause();
	}

	@Override
	public void activityFinishHandler(Activity activity)
	{
		uiHelper.onDestroy();

	}

	@Override
	public void prestartHandler(Activity activity, Bundle savedInstanceState)
	{
		// The status callback is bound here, so session changes are observed only from this point
		// on.
		uiHelper = new UiLifecycleHelper(activity, facebookCallBacks);
		uiHelper.onCreate(savedInstanceState);
	}

	@Override
	public void activitySaveHandler(Bundle outState)
	{
		uiHelper.onSaveInstanceState(outState);

	}
}
