// Stand-in for the Facebook SDK 3 GraphObject: a Graph answer around its JSON object.
package com.facebook.model;

import org.json.JSONObject;

/**
 * A class here; in the SDK it is an interface made by GraphObject.Factory.
 */
public class GraphObject {
    private final JSONObject jsonObject;

    public GraphObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getInnerJSONObject() {
        return jsonObject;
    }
}
