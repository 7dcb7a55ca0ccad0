/*
 * Publishes a custom Open Graph action about a background to the timeline through the Facebook
 * SDK, building the background's page address from the image and referring page addresses and
 * posting it without blocking the caller.
 */
package com.mibevia.themes.facebook;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.home.utils.log.MyLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Publishes an action about a background ("view", "adopt") to the user's Facebook timeline.
 */
public class Post {

    /**
     * Does nothing without an open session.
     */
    public void sendBackgroundAction(String action, String refUrl, String url) {
        // The active session comes from the SDK's shared state, so nothing needs passing in.
        Session session = Session.getActiveSession();
        if (session == null || !session.isOpened()) {
            return;
        }
        Bundle params = new Bundle();
        try {
            // The same page address the preview gives its +1 button.
            params.putString("background", "http://backgrounds.example/backgrounds.aspx?bgurl=" + URLDecoder.decode(url, "UTF-8") + "&refurl=" + URLDecoder.decode(refUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // If decoding fails, no request is sent.
            e.printStackTrace();
            return;
        }
        Request.Callback callback = new Request.Callback() {
            public void onCompleted(Response response) {
                // The callback only logs the returned graph object and does nothing with errors.
                MyLog.getInstance().log(response.getGraphObject());
            }
        };
        // The graph path joins the action to the namespace; action "view" gives
        // "me/backgrounds:view", posted with the background address as its one parameter.
        Request request = new Request(session, "me/backgrounds:" + action, params, HttpMethod.POST, callback);
        RequestAsyncTask task = new RequestAsyncTask(request);
        // The request runs on the async task's background thread, so this method returns at once.
        task.execute();
    }
}
