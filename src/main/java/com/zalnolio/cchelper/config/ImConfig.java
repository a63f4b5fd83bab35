/*
 * Parses the IM settings section of the configuration from its JSON string into public string
 * fields. Parsing happens in the constructor, and a field is set only when the section's result is
 * 1 and its key exists; otherwise it stays null. Each key is read with getString, so values are
 * kept as text. A JSONException, such as a missing result key, is printed and ends parsing,
 * leaving later fields unset.
 */
package com.zalnolio.cchelper.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ImConfig {

	public String registId;

	public String imSupport;

	public String resolution;

	public String capacity;

	public String companyGuid;

	public String smratCompany;

	public String b2bCompany;

	public String imCapacity;

	public String rsupportCapacity;

	public ImConfig(String config) {
		parse(config);
	}

	private void parse(String config) {
		try {
			JSONObject configJson = new JSONObject(config);
			int result = configJson.getInt("result");
			if (result == 1) {
				if (configJson.has("regist_id")) {
					registId = configJson.getString("regist_id");
				}
				if (configJson.has("im_support")) {
					imSupport = configJson.getString("im_support");
				}
				if (configJson.has("resolution")) {
					resolution = configJson.getString("resolution");
				}
				if (configJson.has("capacity")) {
					capacity = configJson.getString("capacity");
				}
				if(configJson.has("company_guid")) {
					companyGuid = configJson.getString("company_guid");
				}
				if (configJson.has("smrat_company")) {
					smratCompany = configJson.getString("smrat_company");
				}
				if (configJson.has("b2b_company")) {
					b2bCompany = configJson.getString("b2b_company");
				}
				if (configJson.has("im_capacity")) {
					imCapacity = configJson.getString("im_capacity");
				}
				if (configJson.has("rsupport_capacity")) {
					rsupportCapacity = configJson.getString("rsupport_capacity");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		// Prints only the first five fields; smratCompany, b2bCompany, imCapacity and
		// rsupportCapacity are left out.
		return "ImConfig [regist_id=" + registId + ", im_support=" + imSupport
				+ ", resolution=" + resolution + ", capacity=" + capacity
				+ ", company_guid=" + companyGuid + "]";
	}

}
