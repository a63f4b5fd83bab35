/*
 * Parses the section stored under the "openfire" configuration key, reading address, port, domain
 * and auth_key only when the section's result is 1. The address is resolved to IP text through
 * resolveAddress, falling back to the given string on UnknownHostException. Absent keys leave
 * fields null, and a JSONException is printed, ending parsing.
 */
package com.zalnolio.cchelper.config;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenfireInfo {
	
	public String address;
	public String port;
	public String domain;
	/**
	 * Starts as an empty string, so it is not null when auth_key is absent or result is not 1.
	 */
	public String authKey="";
	
	public OpenfireInfo(String config) {
		parse(config);
	}

	private void parse(String config) {
		try {
			JSONObject configJson = new JSONObject(config);
			int result = configJson.getInt("result");
			if (result == 1) {
				if (configJson.has("address")) {
					address = resolveAddress(configJson.getString("address"));
				}
				if (configJson.has("port")) {
					port = configJson.getString("port");
				}
				if(configJson.has("domain")) {
					domain=configJson.getString("domain");
				}
				if(configJson.has("auth_key")) {
					authKey=configJson.getString("auth_key");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "OpenfireInfo [address=" + address + ", port=" + port
				+ ", domain=" + domain + ", auth_key=" + authKey + "]";
	}
	
	public String resolveAddress(String address){
		//主机名解析为IP地址，解析失败时返回原值
        InetAddress addr;
		try {
			addr = InetAddress.getByName(address);
			address = addr.getHostAddress().toString();
		} catch (UnknownHostException e) {
		}
        return address;
	}
}
