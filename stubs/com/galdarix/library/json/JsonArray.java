/* Stand-in for the maker's shared library JSON array (com.galdarix.library.json.JsonArray), over org.json. */
package com.galdarix.library.json;

import org.json.JSONArray;

public class JsonArray {

    private final JSONArray json = new JSONArray();

    public JsonArray(int capacity) {
    }

    public void add(JsonObject object) {
        json.put(object.json);
    }

    public String toJsonString() {
        return json.toString();
    }
}
