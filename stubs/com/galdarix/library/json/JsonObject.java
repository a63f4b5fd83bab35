/* Stand-in for the maker's shared library JSON object (com.galdarix.library.json.JsonObject), over org.json. */
package com.galdarix.library.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {

    final JSONObject json = new JSONObject();

    public JsonObject(int capacity) {
    }

    public void put(String name, String value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
