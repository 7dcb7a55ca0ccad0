/*
 * Handles AskForPermissionSignal by asking the active Facebook session for extra publish
 * permissions on the main thread, with the current activity hosting the request UI.
 */
package com.mibevia.facebook_connect.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.Session;
import com.mibevia.facebook_connect.facebook.signal.IAskForPermissionSignal;
import com.home.nomvc.WorldContext;

import java.util.List;

public class FacebookPermission implements IAskForPermissionSignal
{
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void askForPermissionHandler(final List<String> permissions)
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{

				Session session = Session.getActiveSession();
				// With no current activity or no active session the request is dropped silently,
				// so any task PostToWall left in FacebookModel stays pending.
				if (WorldContext.getCurrentActivity() == null || session == null)
				{
					return;
				}
				Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(WorldContext.getCurrentActivity(), permissions);
				session.requestNewPublishPermissions(newPermissionsRequest);
			}
		});
	}
}
