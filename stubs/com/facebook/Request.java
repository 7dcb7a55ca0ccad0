// Stand-in for the Facebook SDK 3 Graph client, which can't be reached here. What an opened
// session with publish_actions POSTs to a me/... path is kept in memory and answered with the
// post's new id; anything else is answered with no graph object.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Request {
    /** The posts the Graph stand-in has taken, oldest first. */
    public static final List<Request> POSTED = Collections.synchronizedList(new ArrayList<Request>());

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public Bundle getParameters() {
        return parameters;
    }

    /**
     * No network: only an opened publish_actions session POSTing under me/ is recorded, and it
     * gets POSTED's size as its id.
     */
    Response executeAndWait() {
        if (session == null || !session.isOpened() || !session.getPermissions().contains("publish_actions")
                || httpMethod != HttpMethod.POST || !graphPath.startsWith("me/")) {
            return new Response(null);
        }
        try {
            POSTED.add(this);
            JSONObject answer = new JSONObject();
            answer.put("id", String.valueOf(POSTED.size()));
            return new Response(new GraphObject(answer));
        } catch (JSONException e) {
            return new Response(null);
        }
    }

    public interface Callback {
        void onCompleted(Response response);
    }
}
