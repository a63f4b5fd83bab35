package com.zalnolio.cchelper.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "desktop" section of the configuration: the desktop-sharing server.
 */
public class ServerInfo {
	public String address;
	public String port;

	public ServerInfo(String config) {
		parse(config);
	}

	private void parse(String config) {
		try {
			JSONObject configJson = new JSONObject(config);
			// Fields are set only when result is 1, as in the other sections.
			if (configJson.getInt("result") == 1) {
				if (configJson.has("address")) {
					address = configJson.getString("address");
				}
				if (configJson.has("port")) {
					port = configJson.getString("port");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "ServerInfo [address=" + address + ", port=" + port + "]";
	}
}
