/*
 * Device online state as a single boolean, written to JSON through BaseModel.
 */
package com.galdarix.uhome.domain.device;

public class DeviceStatus extends BaseModel {
	/**
	 * 状态信息
	 */
	private static final long serialVersionUID = -4325687271248909358L;

	public boolean online;	// 在线状态
}
