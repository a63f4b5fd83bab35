package com.zalnolio.cchelper.config;

/**
 * Settings handed to ChatClient.init.
 */
public class SdkConfig {
	public String appKey;
	public String sdkVersion;
	public FileInfoFactory.ProductType productType;
	public ConfigManager.Role role;
	public String serverUrl;
	public String clientTag;
}
