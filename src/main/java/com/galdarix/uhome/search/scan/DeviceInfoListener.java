package com.galdarix.uhome.search.scan;

/**
 * 设备局域网内的状态监听
 *
 */
public interface DeviceInfoListener {
	
	/**
	 * 设备被发现后，添加到devManager时
	 * @param device 发现该设备
	 */
	void onDeviceAdded(DeviceInfo device);
	
	/**
	 * 设备被更新时
	 * @param device 更新设备
	 * @param flag 更新标志
	 */
	void onDeviceUpdated(DeviceInfo device, int flag);
	
	/**
	 * 设备被移除时
	 * @param device 离开设备
	 */
	void onDeviceRemoved(DeviceInfo device);
}
