/*
 * Static helpers over the greenDAO DeviceBean table, reached through the application's device DAO
 * session, plus converters between stored rows and the Device domain and server result types.
 * Queries filter by user name, device id or mainType code, and lookups by type return the first
 * match in query order or null. The current user's fridge lookup also feeds setDeviceInfo, which
 * carries a stored xml over to a new bean before inserting it. getServerDeviceList and
 * getDeviceByDeviceBean rebuild Device objects from rows, while the getDeviceBeanByDevice
 * overloads build rows from Device or server data.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.result.DeviceQueryResult;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.dbDevice.greenDao.DeviceBeanDao;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceAddress;
import com.galdarix.uhome.domain.device.DeviceAttribute;
import com.galdarix.uhome.domain.device.DeviceLocation;
import com.galdarix.uhome.domain.device.DeviceType;
import com.telbevan.telbevan.bean.DeviceItemBean;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DeviceDaoUtils {
    private static String TAG = DeviceDaoUtils.class.getSimpleName();

    /**
     * Returns every stored row for userName in query order, with no filtering by type.
     */
    public static List<DeviceBean> getDeviceListInfo(String userName) {
        LogUtil.d(TAG, "getDeviceInfo()");
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        queryBuilder.where(DeviceBeanDao.Properties.UserName.eq(userName));
        List<DeviceBean> beanList = queryBuilder.list();
        return beanList;
    }


    /**
     * Keeps only rows whose mainType is "01" or "3A", the codes getFridgeDeviceInfo and
     * getIceBarDeviceInfo look up, and normalises their device ids. Rows of other types are
     * dropped.
     */
    public static List<DeviceBean> getDeviceListInfoFilter(String userName) {
        List<DeviceBean> beanList = new ArrayList<>();

        LogUtil.d(TAG, "getDeviceInfo()");
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        queryBuilder.where(DeviceBeanDao.Properties.UserName.eq(userName));
        List<DeviceBean> list = queryBuilder.list();
        for (DeviceBean deviceBean : list) {
            if ("01".equals(deviceBean.getMainType())
                    || ("3A".equals(deviceBean.getMainType()))) {
                // The id is lowercased on the returned bean object itself and is not written back
                // to the table by this method. A null deviceId here would throw.
                deviceBean.setDeviceId(deviceBean.getDeviceId().toLowerCase());
                // 冰吧只保留 deviceId 的后 12 位
                if ("3A".equals(deviceBean.getMainType()) && (deviceBean.getDeviceId().length() > 12)) {
                    String deviceId = deviceBean.getDeviceId().toLowerCase();
                    deviceBean.setDeviceId(deviceId.substring(deviceId.length() - 12, deviceId.length()));
                }
                beanList.add(deviceBean);
            }
        }

        return beanList;
    }

    public static boolean getDeviceIsThere(String mac) {
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        queryBuilder.where(DeviceBeanDao.Properties.DeviceId.eq(mac));
        return true;
    }

    /**
     * Synchronized on the class; returns the first row whose deviceId equals mac across all users,
     * or null when none match.
     */
    public static synchronized DeviceBean getDeviceByDeviceMac(String mac) {
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        if (queryBuilder != null) {
            queryBuilder.where(DeviceBeanDao.Properties.DeviceId.eq(mac));
            List<DeviceBean> list = queryBuilder.list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }

    public static void insertDevice(DeviceBean deviceBean) {
        LogUtil.d(TAG, "insertDevice()");
        HaierApp.getDeviceDaoSession().getDeviceBeanDao().insert(deviceBean);
    }

    public static void insertDeviceList(List<DeviceBean> deviceBean) {
        LogUtil.d(TAG, "insertDeviceList()");
        // insertInTx writes the whole list in one transaction.
        HaierApp.getDeviceDaoSession().getDeviceBeanDao().insertInTx(deviceBean);
    }

    public static void setDeviceInfo(List<DeviceBean> device) {
        LogUtil.d(TAG, "setDeviceInfo()");
        // Old rows are removed first through deleteAllDevice, then the list is inserted in its own
        // transaction; the two steps do not share one transaction.
        deleteAllDevice();
        DeviceDaoUtils.insertDeviceList(device);
    }

    public static void setDeviceInfo(DeviceBean deviceBean) {
        LogUtil.d(TAG, "setDeviceInfo()");
        // Looks up the current login user's fridge row (mainType "01"), not a row for deviceBean's
        // own user or type.
        DeviceBean bean = getDeviceInfo(UserLoginConstant.getRealName());
        if (null != bean && !TextUtils.isEmpty(bean.getXml())) {
            // The stored xml is copied only when the new bean has none and both user name and
            // device id match, so a fresh bean for the same fridge keeps its model data. The bean
            // is inserted either way.
            if (TextUtils.isEmpty(deviceBean.getXml())
                    && bean.getUserName().equals(deviceBean.getUserName())
                    && bean.getDeviceId().equals(deviceBean.getDeviceId())) {//如果相同mac相同用户，存储xml
                LogUtil.d(TAG, "如果相同mac相同用户，存储xml");
                deviceBean.setXml(bean.getXml());
            }
        }
        DeviceDaoUtils.insertDevice(deviceBean);
    }

    public synchronized static void updateDeviceInfo(DeviceBean deviceBean) {
        LogUtil.d(TAG, "updateDeviceInfo()");
        // update matches on the entity key, so the bean must be one loaded from or already
        // inserted into the table.
        HaierApp.getDeviceDaoSession().getDeviceBeanDao().update(deviceBean);
    }

    public static void deleteDevice(String userName) {
        LogUtil.d(TAG, "deleteDevice()");
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        if (queryBuilder != null) {
            queryBuilder.where(DeviceBeanDao.Properties.UserName.eq(userName));
            // Fetches the matching rows and deletes them as one transaction; with no matches
            // nothing is deleted.
            HaierApp.getDeviceDaoSession().getDeviceBeanDao().deleteInTx(queryBuilder.list());
        }
    }

    public static void deleteDevice(DeviceBean deviceBean) {
        LogUtil.d(TAG, "deleteDevice()");
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        if (queryBuilder != null) {
            // Matches on device id alone, so the same device stored under other user names is
            // deleted too.
            queryBuilder.where(DeviceBeanDao.Properties.DeviceId.eq(deviceBean.getDeviceId()));
            HaierApp.getDeviceDaoSession().getDeviceBeanDao().deleteInTx(queryBuilder.list());
        }
    }

    public static void deleteAllDevice() {
        LogUtil.d(TAG, "deleteAllDevice()");
        // Delegates to DeviceHelper.deleteAllDevices instead of using the DAO here.
        DeviceHelper.deleteAllDevices();
    }

    public static void deleteDeviceMainType(String mainType) {
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        if (queryBuilder != null) {
            // Removes every row of this mainType for all users.
            queryBuilder.where(DeviceBeanDao.Properties.MainType.eq(mainType));
            HaierApp.getDeviceDaoSession().getDeviceBeanDao().deleteInTx(queryBuilder.list());
        }
    }

    static void deleteDeviceKettle() {
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        if (queryBuilder != null) {
            // "100" is the mainType that getKettleDeviceInfo reads and
            // getKettleDeviceByDeviceItemBean assigns.
            queryBuilder.where(DeviceBeanDao.Properties.MainType.eq("100"));
            HaierApp.getDeviceDaoSession().getDeviceBeanDao().deleteInTx(queryBuilder.list());
        }
    }

    //激活信息
    static void deleteDeviceActivate() {
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        if (queryBuilder != null) {
            queryBuilder.where(DeviceBeanDao.Properties.MainType.eq("AA"));
            HaierApp.getDeviceDaoSession().getDeviceBeanDao().deleteInTx(queryBuilder.list());
        }
    }

    static void deleteDeviceSmoker() {
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        if (queryBuilder != null) {
            queryBuilder.where(DeviceBeanDao.Properties.MainType.eq("09"));
            HaierApp.getDeviceDaoSession().getDeviceBeanDao().deleteInTx(queryBuilder.list());
        }
    }

    /**
     * Returns the user's mainType "01" row, exactly as getFridgeDeviceInfo does.
     */
    public static DeviceBean getDeviceInfo(String userName) {
        return getFridgeDeviceInfo(userName);
    }

    public synchronized static DeviceBean getFridgeDeviceInfo(String userName) {
        return getDeviceInfoMainType(userName, "01");
    }

    public synchronized static DeviceBean getPoBiJiDeviceInfo(String userName) {
        return getDeviceInfoMainType(userName, "28");
    }

    public synchronized static DeviceBean getIceBarDeviceInfo(String userName) {
        return getDeviceInfoMainType(userName, "3A");
    }

    /**
     * Returns an empty string, not null, when the current user has no mainType "28" row.
     */
    public static String getPoBiJiDeviceTypeId() {
        DeviceBean deviceBean = DeviceDaoUtils.getPoBiJiDeviceInfo(UserLoginConstant.getRealName());
        if (deviceBean != null) {
            return deviceBean.getTypeId();
        } else {
            return "";
        }

    }

    public synchronized static DeviceBean getKettleDeviceInfo(String userName) {
        return getDeviceInfoMainType(userName, "100");
    }

    /**
     * 获取破壁机的Model信息
     *
     * @return DevicePoBiJi DevicePoBiJi  若为null则为未获取到相关信息，或者没有破壁机的存在（ mainType == "28"）
     */
    public static DevicePoBiJi getDevicePoBiJiModel() {
        DeviceBean pobijiBean = getPoBiJiDeviceInfo(UserLoginConstant.getRealName());
        if (pobijiBean == null)
            return null;

        // The xml field holds JSON text here, which Gson parses into DevicePoBiJi; malformed text
        // makes fromJson throw JsonSyntaxException.
        String xmlResult = pobijiBean.getXml();
        if (xmlResult == null)
            return null;

        Gson gson = new Gson();
        DevicePoBiJi devicePoBiJi = gson.fromJson(xmlResult, DevicePoBiJi.class);
        return devicePoBiJi;
    }

    /**
     * Loads all rows for the user and scans them in query order, returning the first whose
     * mainType equals the argument. Rows with a null mainType are skipped, and no match gives
     * null.
     */
    public static DeviceBean getDeviceInfoMainType(String userName, String mainType) {
        DeviceBean resultDeviceBean = null;
        LogUtil.d(TAG, "getDeviceInfo()-userName:" + userName);
        QueryBuilder queryBuilder = HaierApp.getDeviceDaoSession().getDeviceBeanDao().queryBuilder();
        queryBuilder.where(DeviceBeanDao.Properties.UserName.eq(userName));
        List<DeviceBean> beanList = queryBuilder.list();
        if (!beanList.isEmpty()) {
            for (DeviceBean deviceBean : beanList) {
                if (deviceBean.getMainType() != null && deviceBean.getMainType().equals(mainType)) {
                    resultDeviceBean = deviceBean;
                    break;
                }
            }
        }
        return resultDeviceBean;
    }

    public static DeviceBean getKettleDeviceByDeviceItemBean(DeviceItemBean deviceItemBean, DeviceModelData model) {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setDeviceId(deviceItemBean.getDeviceId());
        deviceBean.setMainType("100");
        deviceBean.setUserName(UserLoginConstant.getRealName());
        String deviceId = deviceItemBean.getDeviceId();
        // The name is the fixed prefix plus the last four characters of the device id; for
        // example, "ab12cd34" gives "养生壶_cd34". Ids shorter than four characters throw
        // StringIndexOutOfBoundsException.
        deviceBean.setName("养生壶_" + deviceId.substring(deviceId.length() - 4, deviceId.length()));
        deviceBean.setModel(model.getDeviceModel());
        deviceBean.setTypeId(model.getTypeId());
        // The item's online state becomes the stored status.
        deviceBean.setStatus(deviceItemBean.isOnline());
        return deviceBean;
    }

    public static DeviceBean getDeviceBeanByDevice(Context context, DeviceQueryResult.DeviceinfosBean deviceBean,
                                                   String model_name, String userName, String fridgeDeviceId) {
        DeviceBean device = new DeviceBean();
        device.setDeviceId(deviceBean.getDeviceId());
        // fridge_id and xml are set only for non-empty strings, so null and "" both leave the
        // field unset.
        if (!TextUtils.isEmpty(fridgeDeviceId)) {
            device.setFridge_id(fridgeDeviceId);
        }
        device.setName(deviceBean.getDeviceName());
        device.setUserName(userName);
        if (!TextUtils.isEmpty(model_name)) {
            device.setXml(model_name);
        }
        if (deviceBean.getWifiType() != null) {
            device.setTypeId(deviceBean.getWifiType());
        }
        if (deviceBean.getDeviceType() != null) {
            // mainType is the first two characters of deviceType, for example "01" from "01xxxx";
            // a deviceType shorter than two characters throws.
            device.setMainType(deviceBean.getDeviceType().substring(0, 2));
        } else {
            // 本地有对应的 xml 时按冰箱处理
            InputStream is = XmlHelper.getInstance().getInputStream(context, deviceBean.getWifiType());
            if (is != null) {
                device.setMainType("01");
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.d(TAG, "close xml stream failed: " + e.getMessage());
                }
            }
        }
        return device;
    }

    public static DeviceBean getDeviceBeanByDevice(Device device, String model_name, String userName, String fridgeDeviceId) {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setDeviceId(device.getId());
        if (!TextUtils.isEmpty(fridgeDeviceId)) {
            deviceBean.setFridge_id(fridgeDeviceId);
        }
        deviceBean.setName(device.getName());
        deviceBean.setUserName(userName);
        if (!TextUtils.isEmpty(model_name)) {
            deviceBean.setXml(model_name);
        }
        // Each nested part (attributes, type info, location, address) is copied only when present,
        // so missing parts leave those fields at the bean's defaults.
        if (device.getAttrs() != null) {
            deviceBean.setBrand(device.getAttrs().getBrand());
            deviceBean.setModel(device.getAttrs().getModel());
        }
        if (device.getTypeInfo() != null) {
            deviceBean.setMainType(device.getTypeInfo().getMainType());
            deviceBean.setDeviceType(device.getTypeInfo().getDeviceType());
            deviceBean.setTypeId(device.getTypeInfo().getTypeId());
        }
        if (device.getLocaton() != null) {
            deviceBean.setLatitude(device.getLocaton().latitude);
            deviceBean.setLongitude(device.getLocaton().longitude);
        }
        if (device.getAddress() != null) {
            deviceBean.setCityCode(device.getAddress().getCityCode());
            deviceBean.setCityName(device.getAddress().getCityName());
            deviceBean.setCityEName(device.getAddress().getCityEName());
            deviceBean.setDistrictName(device.getAddress().getDistrictName());
            deviceBean.setProvinceName(device.getAddress().getProvinceName());
            deviceBean.setCountryName(device.getAddress().getCountryName());
        }
        return deviceBean;
    }

    /**
     * Synchronized on the class; converts every stored row of the user into a Device, keeping
     * query order. No rows gives an empty list, never null.
     */
    public static synchronized List<Device> getServerDeviceList(String userName) {
        List<Device> deviceList = new ArrayList<>();
        List<DeviceBean> deviceBeanList = getDeviceListInfo(userName);
        if (!deviceBeanList.isEmpty()) {
            for (DeviceBean deviceBean : deviceBeanList) {
                deviceList.add(getDeviceByDeviceBean(deviceBean));
            }
        }
        return deviceList;
    }

    public static Device getDeviceByDeviceBean(DeviceBean deviceBean) {
        Device device = new Device();
        device.setId(deviceBean.getDeviceId());
        device.setName(deviceBean.getName());
        // Attributes and type info are always created, even when their fields are null, so Devices
        // built here never have null attrs or typeInfo.
        device.setAttrs(new DeviceAttribute(deviceBean.getBrand(), deviceBean.getModel()));

        DeviceType deviceType = new DeviceType();
        deviceType.setMainType(deviceBean.getMainType());
        deviceType.setDeviceType(deviceBean.getDeviceType());
        deviceType.setTypeId(deviceBean.getTypeId());

        device.setTypeInfo(deviceType);

        // Location is built only when latitude is stored; longitude is copied unchecked under that
        // same condition.
        if (deviceBean.getLatitude() != null) {
            DeviceLocation location = new DeviceLocation();
            location.latitude = deviceBean.getLatitude();
            location.longitude = deviceBean.getLongitude();
            device.setLocaton(location);
        }

        // The address is attached only when cityCode is stored; the other address fields are
        // copied as they are, possibly null.
        if (deviceBean.getCityCode() != null) {
            DeviceAddress deviceAddress = new DeviceAddress();
            deviceAddress.setCityCode(deviceBean.getCityCode());
            deviceAddress.setCityName(deviceBean.getCityName());
            deviceAddress.setCityEName(deviceBean.getCityEName());
            deviceAddress.setDistrictName(deviceBean.getDistrictName());
            deviceAddress.setProvinceName(deviceBean.getProvinceName());
            deviceAddress.setCountryName(deviceBean.getCountryName());

            device.setAddress(deviceAddress);
        }
        return device;
    }
}
