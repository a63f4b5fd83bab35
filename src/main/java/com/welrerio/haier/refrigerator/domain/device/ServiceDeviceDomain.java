/*
 * Full server record of one device: identifiers, versions, timestamps, three temperature strings
 * and the province, city and country IDs of its service area. DeviceDomain's constructor reads
 * mac, name, isonline, wifitype and the version fields from it. toString prints every field except
 * the three temperatures.
 */
package com.welrerio.haier.refrigerator.domain.device;

import java.io.Serializable;

/**
 * the Details of device, check the {@link BindDeviceDomain}.
 * 
 */
public class ServiceDeviceDomain implements Serializable {
    public String createTime;
    public String mac;
    public String name;
    public String typeId;
    public String remark;
    public String wifitype;
    public String modal;
    public String status;
    public String updateTime;
    public String eprotocolver;
    /**
     * Copied into DeviceDomain as smartLinkSoftwareVersion.
     */
    public String versionmyself;
    public String isonline;
    public String uuid;
    public String versiondevfile;
    public String hardwarever;
    /**
     * Copied into DeviceDomain as smartLinkPlatform.
     */
    public String platformver;

    public String temsocool;// 超低温度
    public String temcool;// 低温度
    public String temnormal;// 普通温度
    public String province; // 表示维护商品服务城市在省级别的Id
    public String city; // 表示维护商品服务城市在市级别的Id
    public String country;// 表示维护商品服务城市在县级别的Id (此处Id是由数字拼装成数字字符串)

    /**
     * Non-static inner class, so creating one needs an enclosing ServiceDeviceDomain instance.
     */
    public class Version implements Serializable {
        public String software;

        @Override
        public String toString() {
            return "Version [software=" + software + "]";
        }
    }

    /**
     * Fields appear in a different order from their declarations, and nulls print as the text
     * null.
     */
    @Override
    public String toString() {
        return "ServiceDeviceDomain [city=" + city + ", country=" + country + ", createTime=" + createTime + ", name="
                + name + ", eprotocolver=" + eprotocolver + ", isonline=" + isonline + ", mac=" + mac + ", modal="
                + modal + ", province=" + province + ", remark=" + remark + ", status=" + status + ", typeId=" + typeId
                + ", updateTime=" + updateTime + ", uuid=" + uuid + ", versionmyself=" + versionmyself
                + ", versiondevfile=" + versiondevfile + ", hardwarever=" + hardwarever + ", platformver="
                + platformver + ", wifitype=" + wifitype + "]";
    }

}
