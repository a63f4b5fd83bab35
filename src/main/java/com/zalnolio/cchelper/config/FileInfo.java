/*
 * Parses the file section of the configuration from its JSON string, reading address, port,
 * common_port and status only when the section's result is 1. The address passes through
 * resolveAddress, which looks the host up and stores its IP text, keeping the original string when
 * lookup fails. status keeps its default "1" unless the JSON supplies one.
 */
package com.zalnolio.cchelper.config;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class FileInfo {
	public String address;
	public String port;
	public String commonPort;
	public String status="1";
	
	public FileInfo(String config) {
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
				if(configJson.has("common_port")) {
					commonPort=configJson.getString("common_port");
				}
				if(configJson.has("status")) {
					status=configJson.getString("status");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "FileInfo [address=" + address + ", port=" + port
				+ ", common_port=" + commonPort + ", status=" + status + "]";
	}
	/**
	 * InetAddress.getByName may perform a DNS lookup, so parsing this section can block the
	 * calling thread.
	 */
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
