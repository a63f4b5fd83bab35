package com.galdarix.uhome.volley;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Answer of a {@link VolleyIMPL} request: onResponse with the JSON answer, onErrorResponse when
 * the request fails.
 */
public interface IResponseListener extends Response.Listener<JSONObject>, Response.ErrorListener {
}
