/*
 * Wrapper around an org.json object whose readers take a key, a must-have flag and a default. A
 * missing key throws JSONException with a key-not-found message when it is required, and otherwise
 * yields the default, or null for objects. readObject returns a parser over a nested object, so
 * nested fields are read the same way.
 */
package com.mibevia.utils.network.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    private JSONObject jsonObject;

    public JsonParser(String data) throws JSONException {
        jsonObject = new JSONObject(data);
    }


    private JsonParser(JSONObject jsonObject) throws JSONException {
        this.jsonObject = jsonObject;
    }

    public JsonParser readObject(String key, boolean isMust) throws JSONException {
        JsonParser parser;
        try {
            // A value that is present but not a JSON object makes the cast throw
            // ClassCastException, which is not caught here.
            JSONObject data = (JSONObject) jsonObject.get(key);
            parser = new JsonParser(data);
        } catch (JSONException e) {
            if (isMust) {
                throw new JSONException("Key " + key + " not found");
            } else {
                parser = null;
            }
        }
        return parser;
    }

    public String readString(String key, boolean isMust, String defaultValue) throws JSONException {
        String s;
        try {
            s = (String) jsonObject.get(key);
        } catch (JSONException e) {
            if (isMust) {
                throw new JSONException("Key " + key + " not found");
            } else {
                s = defaultValue;
            }

        }
        return s;
    }

    public int readInt(String key, boolean isMust, int defaultValue) throws JSONException {
        try {
            // The value must be boxed as an Integer; a number stored as Long or Double, or a
            // string, throws ClassCastException instead of falling back to the default.
            defaultValue = (Integer) jsonObject.get(key);
        } catch (JSONException e) {
            if (isMust) {
                throw new JSONException("Key " + key + " not found");
            }
        }
        return defaultValue;
    }
}
