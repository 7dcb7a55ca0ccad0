/*
 * Publishes a post to the user's Facebook feed, either through the SDK's feed WebDialog or by a
 * direct Graph API POST to me/feed. post moves to the main thread and builds the request
 * parameters. A direct post first checks for publish_actions; when it is missing, it parks its
 * PostNowHandler in the shared FacebookModel and raises AskForPermissionSignal. FacebookService
 * runs that handler once the token is updated, and the request callback fires the stored
 * completion listener on success.
 */
package com.mibevia.facebook_connect.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;
import com.mibevia.facebook_connect.facebook.model.FacebookModel;
import com.mibevia.facebook_connect.facebook.signal.AskForPermissionSignal;
import com.home.nomvc.WorldContext;
import com.home.utils.log.MyLog;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PostToWall
{
	private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
	private PostNowHandler postNowHandler = new PostNowHandler();
	private Handler handler = new Handler(Looper.getMainLooper());
	private Activity activity;
	/**
	 * Set by each post and read when a direct post's request completes, so whichever listener is
	 * current at completion time is the one run.
	 */
	private Runnable completeListener;
	private AskForPermissionSignal askForPermissionSignal;
	private FacebookModel facebookModel;


	public PostToWall(Activity activity)
	{
		this.activity = activity;
		askForPermissionSignal = WorldContext.context.getSignal(AskForPermissionSignal.class);
		facebookModel = WorldContext.context.getModel(FacebookModel.class);
	}

	private void showDialogWithoutNotificationBar(String action, Bundle params, final Runnable completeListener)
	{
		WebDialog.Builder builder = new WebDialog.Builder(activity, Session.getActiveSession(), action, params);
		WebDialog.OnCompleteListener onCompleteListener = new WebDialog.OnCompleteListener()
		{
			@Override
			public void onComplete(Bundle values, FacebookException error)
			{
				// Only an error-free finish calls the listener; a cancel comes as an error too.
				if (error == null && completeListener != null)
				{
					completeListener.run();
				}
			}
		};
		builder.setOnCompleteListener(onCompleteListener);
		WebDialog dialog = builder.build();
		Window dialog_window = dialog.getWindow();
		// FLAG_FULLSCREEN on the dialog window hides the status bar while the dialog is shown.
		dialog_window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.show();
	}

	public boolean isSessionOpen()
	{
		Session session = Session.getActiveSession();
		return session != null && session.isOpened();
	}

	public void post(final PostData postData)
	{
		completeListener = postData.completeListener;
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// Every PostData field goes into the bundle even when null, and the picture URL is
				// sent under both picture and source.
				final Bundle params = new Bundle();
				params.putString("name", postData.name);
				params.putString("caption", postData.caption);
				params.putString("description", postData.description);
				params.putString("picture", postData.pictureUrl);
				params.putString("source", postData.pictureUrl);
				params.putString("link", postData.link);
				params.putString("message", postData.message);

				if (postData.showFacebookDialog)
				{
					showDialogWithoutNotificationBar("feed", params, postData.completeListener);
				} else
				{
					postNow(params);
				}
			}
		});
	}


	private void postNow(Bundle postParams)
	{
		// The single PostNowHandler is reused, so each direct post replaces its parameters,
		// including those of a post still waiting for permission.
		postNowHandler.init(postParams);
		if (isAlloudToPost())
		{
			postNowHandler.run();
		} else
		{
			// Stored before the permission request so FacebookService finds it when the updated
			// token arrives; without it, the post would not run after permission is granted.
			facebookModel.tokenUpdateHandler = postNowHandler;
			askForPermissionSignal.askForPermissionHandler(PERMISSIONS);
		}
	}

	/**
	 * True only when an active session holds every permission in PERMISSIONS. For example, a
	 * session list of [email, publish_actions] passes, while [email] does not.
	 */
	public static boolean isAlloudToPost()
	{
		Session session = Session.getActiveSession();
		if (session == null)
		{
			return false;
		}

		final List<String> permissionList = session.getPermissions();
		return isSubsetOf(PERMISSIONS, permissionList);
	}

	/**
	 * Returns false at the first subset element missing from the superset; an empty subset gives
	 * true.
	 */
	private static boolean isSubsetOf(Collection<String> subset, Collection<String> superset)
	{
		for (String string : subset)
		{
			if (!superset.contains(string))
			{
				return false;
			}
		}
		return true;
	}

	private class PostNowHandler implements Runnable
	{
		private Bundle postParams;

		public void init(Bundle postParams)
		{
			this.postParams = postParams;
		}

		@Override
		public void run()
		{
			Session session = Session.getActiveSession();
			if (session == null)
			{
				return;
			}
			// Off the main thread it re-posts itself and does nothing else, so the request and its
			// RequestAsyncTask are only created on the main looper.
			if (Looper.myLooper() != Looper.getMainLooper())
			{
				handler.post(this);
			} else
			{

				Request.Callback callback = new Request.Callback()
				{
					public void onCompleted(Response response)
					{
						GraphObject object = response.getGraphObject();
						if (response != null && object != null)
						{
							try
							{
								JSONObject jsonObject = object.getInnerJSONObject();
								// A result with no id throws JSONException, which logs and shows a
								// failure toast instead of running the listener.
								String postId = jsonObject.getString("id");
								if (completeListener != null)
								{
									completeListener.run();
								}
							} catch (JSONException e)
							{
								MyLog.getInstance().error(e);
								Toast.makeText(WorldContext.getApplication(), "Faild connecting with Facebook", Toast.LENGTH_LONG).show();
							}
						} else
						{
							Session session = Session.getActiveSession();
							if (session != null)
							{
								// With no graph object, the session is rebuilt from the active
								// one's authorization bundle and the user is told it is
								// restarting; the post itself is not resent.
								Session.restoreSession(WorldContext.getApplication(), null, null, session.getAuthorizationBundle());
								Toast.makeText(WorldContext.getApplication(), "Faild connecting with Facebook - Restarting...", Toast.LENGTH_LONG).show();
							}
						}
					}
				};
				Request request = new Request(session, "me/feed", postParams, HttpMethod.POST, callback);
				RequestAsyncTask task = new RequestAsyncTask(request);
				task.execute();
			}
		}
	}
}
