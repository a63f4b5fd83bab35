package com.zalnolio.cchelper.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "short_voice" section of the configuration: where voice messages are uploaded.
 */
public class ShortVoiceInfo {
	public String address;

	public ShortVoiceInfo(String config) {
		parse(config);
	}

	private void parse(String config) {
		try {
			JSONObject configJson = new JSONObject(config);
			// Set only when result is 1, as in the other sections.
			if (configJson.getInt("result") == 1 && configJson.has("address")) {
				address = configJson.getString("address");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "ShortVoiceInfo [address=" + address + "]";
	}
}
