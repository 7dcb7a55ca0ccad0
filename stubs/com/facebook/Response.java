// Stand-in for the Facebook SDK 3 Response: the Graph stand-in's answer, with no graph object on
// failure.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
    /**
     * Unlike the SDK, no error object is kept; a failure is only a null graph object.
     */
    private final GraphObject graphObject;

    Response(GraphObject graphObject) {
        this.graphObject = graphObject;
    }

    public GraphObject getGraphObject() {
        return graphObject;
    }
}
