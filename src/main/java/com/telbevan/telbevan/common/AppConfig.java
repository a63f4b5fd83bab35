/*
 * Static settings shared across the app: timeouts and retry limits for the socket link, command
 * words for the device configuration handshake, discovery and port numbers, and HTTP header
 * values. Public fields are mutable globals read directly by other classes, so reassigning one at
 * runtime changes the behaviour of every later reader.
 */
package com.telbevan.telbevan.common;

/**
 * 常用配置类
 */
public final class AppConfig {

	// socket读写超时(毫秒)
	private static long socketTimeoutMs = 100000;
	// socket连接超时(毫秒)
	private static long connectTimeoutMs = 10000;
	// socket连接重试间隔时间(毫秒)
	public static long retryIntervalMs = 1000;
	// 配置成功ACK命令字
	public static String smartConfigAckCommand = "RMTSMARTCONFIGACK";
	// 配置超时时间(毫秒)
	public static long smartConfigTimeoutMs = 4000;
	// 配网前置指令
	public static String configCommand = "RMTConfig";
	// 最大重试次数
	public static long maxRetryCount = 60;
	// 最终成功命令
	public static String configSuccessCommand = "RMTConfigSuccess";
	// 心跳间隔时间(毫秒)
	private static long heartbeatIntervalMs = 3000;

	private static String multicastAddress = "224.0.0.251";

	// 线程数
	private static int threadPoolSize = 4;
	private static long idleTimeoutSec = 5;

	// 探测数据包的前缀
	public static String probePrefix = "Probe#";
	public static long scanIntervalMs = 250;

	/**
	 * BaseRequest writes the same charset, content-type and user-agent values as literals, so
	 * editing these three fields alone does not change any request header.
	 */
	private static String charsetName = "UTF_8";

	private static String contentTypeEncrypted = "application/encr";

	private static String userAgent = "WIFI-JX";

	public static String defaultKey = "YOUR_DEFAULT_KEY";

	private static String serverUrl = "http://203.0.113.10:6001";
	public static boolean encryptionEnabled = true;

	/**
	 * MessageDecoder reads this on every frame and decrypts a body only when it is true, the body
	 * lacks KeepConnect and the length field starts with 8.
	 */
	public static boolean debugMode=false;

	//库区码
	public static String regionCode="GD";

	//本地端口，远程端口
	public static int localPort = 15100;
	public static int remotePort = 6002;
	public static int serverPort = 6001;

	//局域网设备发现广播端口15103
	public static int discoveryPort = 15103;

	//服务器接口地址
	public static String queryUrl = "http://query.device-cloud.example:6001";

	public static int udpPort = 38000;

	public static int broadcastPort = 15100;
}
