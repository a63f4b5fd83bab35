/*
 * Holds the device details returned by a bind, each as a public string, including the online flag
 * and the city, country and province. It does not extend BaseModel, so it has no toJson. toString
 * prints all thirteen fields in declaration order.
 */
package com.galdarix.uhome.domain.device;

import java.io.Serializable;

/**
 * 绑定返回的基本信息
 */
public class BindDeviceDomain implements Serializable {

	public String mac;
	/**
	 * 设备名字
	 */
	public String name;
	/**
	 * 设备类型id
	 */
	public String typeId;
	/**
	 * 设备无线类型
	 */
	public String wifitype;

	public String versionmyself;

	public String eprotocolver;

	public String versiondevfile;

	public String hardwarever;

	public String platformver;

	public String isonline;

	public String city;

	public String country;

	public String province;


	@Override
	public String toString() {
		return "BindDeviceDomain [mac=" + mac + ", name=" + name + ", typeId="
				+ typeId + ", wifitype=" + wifitype + ", versionmyself="
				+ versionmyself + ", eprotocolver=" + eprotocolver
				+ ", versiondevfile=" + versiondevfile + ", hardwarever="
				+ hardwarever + ", platformver=" + platformver + ", isonline="
				+ isonline + ", city=" + city + ", country=" + country
				+ ", province=" + province + "]";
	}

}
