/*
 * Four SmartLink version strings (software, device file, hardware and platform), nested inside
 * DeviceVersion and written to JSON by BaseModel.
 */
package com.galdarix.uhome.domain.device;

public class SmartLinkVersion extends BaseModel {
	/**
	 * 版本信息
	 */
	private static final long serialVersionUID = 4207662068658668198L;

	public String smartLinkSoftwareVersion; // smartlink版本号
	public String smartLinkDevfileVersion; // smartlink配置文件版本号
	public String smartLinkHardwareVersion; // 设备硬件版本号
	public String smartLinkPlatform; //设备所属平台
}
