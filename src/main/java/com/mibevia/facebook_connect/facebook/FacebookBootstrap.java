/*
 * Wires the Facebook module into the shared WorldContext at startup. One FacebookModel instance is
 * mapped so that PostToWall and FacebookService read and write the same pending token-update task.
 * FacebookPermission answers permission requests, and FacebookService receives the activity
 * lifecycle and result signals that it forwards to the SDK's UiLifecycleHelper.
 */
package com.mibevia.facebook_connect.facebook;

import com.mibevia.baseactivity.activity.signals.activity_finish.ActivityFinishSignal;
import com.mibevia.baseactivity.activity.signals.activity_pause.ActivityPauseSignal;
import com.mibevia.baseactivity.activity.signals.activity_resoult.ActivityResultSignal;
import com.mibevia.baseactivity.activity.signals.activity_resume.ActivityResumeSignal;
import com.mibevia.baseactivity.activity.signals.activity_save.ActivitySaveSignal;
import com.mibevia.baseactivity.activity.signals.prestart.PrestartSignal;
import com.mibevia.facebook_connect.facebook.model.FacebookModel;
import com.mibevia.facebook_connect.facebook.signal.AskForPermissionSignal;
import com.home.nomvc.WorldContext;
import com.home.nomvc.context.signals.boostarp.BootstrapController;

public class FacebookBootstrap extends BootstrapController
{

	@Override
	public void bootstrapHandler()
	{
		// PostToWall looks this instance up once in its constructor and keeps it, so the mapping
		// has to exist before any PostToWall is built.
		WorldContext.context.mapModel(FacebookModel.class, new FacebookModel());
		WorldContext.context.registerToSignal(AskForPermissionSignal.class, FacebookPermission.class, true);
		WorldContext.context.registerToSignal(ActivityFinishSignal.class, FacebookService.class, true);
		WorldContext.context.registerToSignal(ActivityResultSignal.class, FacebookService.class, true);
		WorldContext.context.registerToSignal(ActivityResumeSignal.class, FacebookService.class, true);
		WorldContext.context.registerToSignal(ActivityPauseSignal.class, FacebookService.class, true);
		// PrestartSignal is what creates FacebookService's lifecycle helper, and the other five
		// handlers depend on it having fired.
		WorldContext.context.registerToSignal(PrestartSignal.class, FacebookService.class, true);
		WorldContext.context.registerToSignal(ActivitySaveSignal.class, FacebookService.class, true);
	}
}
