/*
 * Builds a map from compartment number to compartment label for the current device, and reads
 * device identifiers from the local device store. Room maps are cached in the static
 * currentDevcieRooms, with the static lastMac holding the device ID the cache was built for. Every
 * instance, and getRoom, getFridgeRoom and getIceBarRoom, therefore share and overwrite one cache.
 * A set of listed fridge typeIds gets fixed layouts. Any other typeId gets rooms derived from the
 * SEQUENCE and ENUMERATION functions in its XML description. Fallback results come from
 * Common.getDefaultRooms() and are never stored in the cache.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.XmlHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.comm.xml.FridgeDescribeParser;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetDeviceInfo {
    /**
     * This context is handed to the XML parser and to XmlHelper when a description is loaded.
     */
    private Context context;
    /**
     * Static, so one cache is shared by all instances. Callers receive the cached map object
     * itself, not a copy.
     */
    public static Map<Integer, String> currentDevcieRooms;
    /**
     * Holds the device ID the cache belongs to. getIceBarRoom sets it to null, so the next getRoom
     * call for a fridge with a device ID fails the TextUtils.equals test and rebuilds.
     */
    public static String lastMac;

    public GetDeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * 获取当前设备的间室
     */
    public Map<Integer, String> getRoom() {
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        // The cache is reused only when a device exists, the map is non-empty and lastMac matches
        // the device ID. Any other case rebuilds it, so a device whose XML yields no rooms is
        // parsed again on every call.
        if (deviceBean == null || currentDevcieRooms == null || currentDevcieRooms.isEmpty() || !TextUtils.equals(lastMac, deviceBean.getDeviceId())) {
            // The map is reset before parsing, so an early return leaves it empty rather than
            // holding the previous device's rooms.
            currentDevcieRooms = new HashMap<Integer, String>();
            // 当前mac的xml文件
            if(deviceBean!=null && !TextUtils.isEmpty(deviceBean.getXml())){
                // getBytes() uses the platform default charset to turn the stored XML back into
                // bytes for the parser.
                InputStream inputStream = new ByteArrayInputStream(deviceBean.getXml().getBytes());
                FridgeDescribeParser xmlparse = new PullFridgeDescribeParser(context);
                FridgeDescribeDomain data = null;
                try {
                    data = xmlparse.parse(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the defaults are returned and lastMac is not updated, so
                    // the next call tries parsing again.
                    return Common.getDefaultRooms();
                }
                // These typeIds get a fixed three-room layout keyed 1, 4 and 2, whatever the XML
                // lists. Parsing must still have succeeded to reach this point.
                if ("111c120024000810010300618004770000000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618001184200000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618001184200000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618004584100000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618003474800000000000061800350000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810012100618004294100000000000061800456000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618005090000000000000061800510000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618002455100000001000061800296440000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010400618004580000000000000061800245500000000000".equals(deviceBean.getTypeId())
                        || "111c1200240008100103006180045800000000000000618002454e0000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618002455200000000000061800296460000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810012100618004364100000000000061800456410000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618005020000000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618002594300000000000000000000000000000000".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(4, "变温室");
                    currentDevcieRooms.put(2, "冷冻室");
                } else if ("111c120024000810010100618004470000000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010400618002764100000000000000000000000000010000".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(2, "上冷冻室");
                    currentDevcieRooms.put(3, "下冷冻室");
                } else if ("111c120024000810010100618003474600000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "2010f0c21073872001210061800347460000000f0000000000000000000f00c0".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(2, "左冷冻室");
                    currentDevcieRooms.put(3, "右冷冻室");
                } else if ("111c120024000810010200618002834500000000000000000000000000000000".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(2, "冷冻室");
                }else {
                    // Each SEQUENCE or ENUMERATION function is mapped to a room label, and the key
                    // is looked up from that label. Two functions that map to the same label give
                    // the same key, so they end up as one entry.
                    for (FridgeFunctionDomain domain : data.function_list) {
                        if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_SEQUENCE) || TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
                            String room = Common.changeXmlFuncNameToRoom(domain.func_name);
                            currentDevcieRooms.put(Common.getKeyByMapValue(room), room);
                        }
                    }
                }
                // Recording the device ID lets the next call with the same device return the
                // cached map without parsing.
                lastMac = deviceBean.getDeviceId();
                return currentDevcieRooms;
            } else {
                // With no device, or no stored XML, the defaults are returned while the cache
                // stays empty and lastMac is left unchanged.
                return Common.getDefaultRooms();
            }
        } else {
            return currentDevcieRooms;
        }

    }

    public Map<Integer, String> getFridgeRoom(DeviceBean deviceBean) {
        // The cache is emptied first, so the check below always sees isEmpty() as true and
        // rebuilds. That short-circuit also means lastMac.equals is never reached here, even when
        // lastMac is null.
        currentDevcieRooms = new HashMap<Integer, String>();
        if (deviceBean == null || currentDevcieRooms == null || currentDevcieRooms.isEmpty() || !lastMac.equals(deviceBean.getDeviceId())) {
            currentDevcieRooms = new HashMap<>();
            if (deviceBean == null) {
                return Common.getDefaultRooms();
            } else {
                InputStream inputStream;
                if (TextUtils.isEmpty(deviceBean.getXml())) {
                    // When the bean carries no XML, the description is fetched through XmlHelper
                    // by typeId. The parser below also receives that typeId.
                    inputStream = XmlHelper.getInstance().getInputStream(context,deviceBean.getTypeId());
                } else {
                    inputStream = new ByteArrayInputStream(deviceBean.getXml().getBytes());
                }
                FridgeDescribeParser parser = new PullFridgeDescribeParser(context, deviceBean.getTypeId());
                FridgeDescribeDomain describeDomain = null;
                try {
                    describeDomain = parser.parse(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    return Common.getDefaultRooms();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if ("111c120024000810010300618004770000000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618001184200000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618001184200000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618004584100000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618003474800000000000061800350000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810012100618004294100000000000061800456000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618005090000000000000061800510000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010300618002455100000001000061800296440000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010400618004580000000000000061800245500000000000".equals(deviceBean.getTypeId())
                        || "111c1200240008100103006180045800000000000000618002454e0000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618002455200000000000061800296460000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810012100618004364100000000000061800456410000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618005020000000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010200618002594300000000000000000000000000000000".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(4, "变温室");
                    currentDevcieRooms.put(2, "冷冻室");
                } else if ("111c120024000810010100618004470000000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "111c120024000810010400618002764100000000000000000000000000010000".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(2, "上冷冻室");
                    currentDevcieRooms.put(3, "下冷冻室");
                } else if ("111c120024000810010100618003474600000000000000000000000000000000".equals(deviceBean.getTypeId())
                        || "2010f0c21073872001210061800347460000000f0000000000000000000f00c0".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(2, "左冷冻室");
                    currentDevcieRooms.put(3, "右冷冻室");
                } else if ("111c120024000810010200618002834500000000000000000000000000000000".equals(deviceBean.getTypeId())) {
                    currentDevcieRooms.put(1, "冷藏室");
                    currentDevcieRooms.put(2, "冷冻室");
                } else {
                    // A null parse result matters only on this path; the fixed layouts above do
                    // not read the parsed data.
                    if (describeDomain == null) {
                        return Common.getDefaultRooms();
                    }
                    // A null function list leaves the map empty. lastMac is still set and the
                    // empty map is returned.
                    if (describeDomain.function_list != null) {
                        for (FridgeFunctionDomain domain : describeDomain.function_list) {
                            if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_SEQUENCE) || TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
                                String room = Common.changeXmlFuncNameToRoom(domain.func_name);
                                currentDevcieRooms.put(Common.getKeyByMapValue(room), room);
                            }
                        }
                    }

                }
                // From here the same device ID is kept in lastMac for later getRoom calls, which
                // check it.
                lastMac = deviceBean.getDeviceId();
                return currentDevcieRooms;
            }
        } else {
            return currentDevcieRooms;
        }
    }

    public String getMac() {
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        if (deviceBean == null) {
            LogUtil.e("getNull", UserLoginConstant.getRealName() + " realName");
            // With no device, the fallback ID is "ha" followed by the user ID, so a user ID of 42
            // gives "ha42". Otherwise the device ID is returned in lower case.
            return "ha" + UserLoginConstant.getUserID();
        } else {
            LogUtil.e("get", UserLoginConstant.getRealName() + " realName");
            return deviceBean.getDeviceId().toLowerCase();
        }
    }

    public String getMacOneDevice() {
        // This reads the filtered device list and takes its first entry, not the entry getMac
        // would pick.
        List<DeviceBean> deviceList = DeviceDaoUtils.getDeviceListInfoFilter(UserLoginConstant.getRealName());
        if (deviceList == null || deviceList.size() == 0) {
            LogUtil.e("getNull", UserLoginConstant.getRealName() + " realName");
            return "ha" + UserLoginConstant.getUserID();
        } else {
            LogUtil.e("get", UserLoginConstant.getRealName() + " realName");
            // getDeviceId() is lowercased here, so a device with a null ID would throw a
            // NullPointerException.
            return deviceList.get(0).getDeviceId().toLowerCase();
        }
    }

    public String getCurrentMac(String deviceName) {
        List<DeviceBean> deviceList = DeviceDaoUtils.getDeviceListInfo(UserLoginConstant.getRealName());
        String currentMac = "";
        if (deviceList != null) {
            // The loop does not stop at the first match, so if two devices share the name, the
            // later one's ID wins. The result is "" when nothing matches or the list is null.
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceName.equals(deviceList.get(i).getName())) {
                    currentMac = deviceList.get(i).getDeviceId();
                }
            }
        }
        return currentMac;
    }

    public static String getWifiType(Context context){
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        if (deviceBean == null ) {
            return "";
        } else {
            // Returns the current device's typeId, or "" when no device is stored, so callers need
            // not check for null.
            return deviceBean.getTypeId();
        }
    }

    /**
     * Replaces the shared room cache with the freezer's cabins and clears lastMac. Null
     * cabin info yields an empty map.
     */
    public Map<Integer, String> getIceBarRoom(DeviceFreezer deviceFreezer) {
        currentDevcieRooms = new HashMap<>();
        lastMac = null;
        if(deviceFreezer.getCabinInfos()!=null) {
            for (int i = 0; i < deviceFreezer.getCabinInfos().size(); i++) {
                // Each cabin ID is parsed with Integer.parseInt, so a non-numeric ID throws
                // NumberFormatException partway through filling the map. If two cabins share an
                // ID, the later cabin's name replaces the earlier one.
                currentDevcieRooms.put(Integer.parseInt(deviceFreezer.getCabinInfos().get(i).getCabinID()), deviceFreezer.getCabinInfos().get(i).getCabinName());
            }
        }
        return currentDevcieRooms;
    }
}
