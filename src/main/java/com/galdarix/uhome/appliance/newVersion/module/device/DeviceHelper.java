/*
 * Holds static device-type tables and helpers for the add-device and binding screens. Parallel
 * arrays indexed by device position feed getAddDeviceInfos. They also feed a static initializer
 * that builds lookup maps keyed by short type code, while the background and bind-icon maps also
 * accept longer full type ids. The other methods pick an Intent, icon, caption or HTTP request for
 * a given type, and deleteAllDevices clears stored devices for four main types.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.hs.image.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceHelper {
    /**
     * Each prefix appears in upper and lower case; matching is case-sensitive, so only these two
     * spellings count.
     */
    public static String[] mDeviceAP = {"U-RFR","u-rfr","U-SHA", "u-sha","U-IC","u-ic","U-XX", "u-xx"};

    public static boolean startsWithAp(String name) {
        boolean is_contains = false;
        for (int i = 0; i < mDeviceAP.length; i ++) {
            // contains already covers startsWith, so a prefix anywhere in name matches, e.g.
            // "my-U-IC-7" returns true; a null name throws.
            if (name.startsWith(mDeviceAP[i]) || name.contains(mDeviceAP[i])) {
                is_contains = true;
                break;
            }
        }
        return is_contains;
    }

    public static Map<String,String> mDeviceNameMap = new HashMap<>();
    public static Map<String,Integer> mDeviceIconMap = new HashMap<>();
    public static Map<String,Integer> mDeviceIconBgMap = new HashMap<>();
    public static Map<String,Integer> mDeviceBindMap = new HashMap<>();

    /**
     * Parallel with mDeviceNames, _mDeviceNames and mDeviceIcon: entry i of each describes the
     * same device, so all four must keep the same order and their length of eight.
     */
    public static String[] mDeviceType = {
            "01",      //冰箱
            "28",      //小厨师破壁机
            "28",      //卡萨帝破壁机
            "16",      //冷柜
            "100",     //养生壶
            "09",      //烟机
            "3A",      //冰吧
            "AA",      //电子秤
    };
    /**
     * Holds ten entries, but only the first eight are read, by index alongside mDeviceType.
     */
    public static String[] mDeviceType2 = {"5","2","2","6","7","9","8","10","11","00"};
    public static String[] mDeviceNames = {"设备","设备","设备","设备","设备","设备","设备","设备"};
    public static String[] _mDeviceNames = {"冰箱","小厨师破壁机","卡萨帝破壁机","冷柜","养生壶","烟机","冰吧","电子秤"};
    public static Integer[] mDeviceIcon = {
            R.drawable.add_device_fridge,
            R.drawable.add_device_pobiji,
            R.drawable.add_device_kasadi,
            R.drawable.add_device_freezer,
            R.drawable.add_device_kettle,
            R.drawable.add_device_smoker,
            R.drawable.add_device_icebar,
            R.drawable.electronic_scale
    };


    static {
        for (int i = 0; i < mDeviceType.length; i ++) {
            // "28" occurs twice in mDeviceType, so the later put wins and each map ends with seven
            // keys; for "28" the icon map keeps the icon at index 2.
            mDeviceNameMap.put(mDeviceType[i],mDeviceNames[i]);
        }
        for (int i = 0; i < mDeviceType.length; i ++) {
            mDeviceIconMap.put(mDeviceType[i],mDeviceIcon[i]);
        }

        // Only 01, 100, 16, 28 and the full type ids below have entries. Any other key returns
        // null.
        mDeviceIconBgMap.put("01",R.drawable.ic_fridge_bg);
        mDeviceBindMap.put("01",R.drawable.ic_bind_device_fridge);
        mDeviceIconBgMap.put("100",R.drawable.ic_kettle_bg);
        mDeviceBindMap.put("100",R.drawable.ic_bind_device_kettle);
        mDeviceIconBgMap.put("16",R.drawable.ic_freezer_bg);
        mDeviceBindMap.put("16",R.drawable.ic_bind_freezer);
        mDeviceIconBgMap.put("28",R.drawable.ic_pobiji_bg_casarte);
        mDeviceBindMap.put("28",R.drawable.ic_bind_pobiji_casarte);
        mDeviceIconBgMap.put("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0",R.drawable.ic_pobiji_bg_casarte);
        mDeviceBindMap.put("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0",R.drawable.ic_bind_pobiji_casarte);
        mDeviceIconBgMap.put("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0",R.drawable.ic_pobiji_bg_xcook);
        mDeviceBindMap.put("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0",R.drawable.ic_bind_pobiji_xcook);
        mDeviceIconBgMap.put("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0",R.drawable.ic_pobiji_bg_casarte);
        mDeviceBindMap.put("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0",R.drawable.ic_bind_pobiji_casarte);
        mDeviceIconBgMap.put("201c120024000810160400718001630000000000000071800164000000000040",R.drawable.ic_freezer_bg);
        mDeviceBindMap.put("201c120024000810160400718001630000000000000071800164000000000040",R.drawable.ic_bind_freezer);
    }

    @NonNull
    public static List<DeviceInfo> getAddDeviceInfos() {
        List<DeviceInfo> list = new ArrayList<>();
        for (int i = 0; i < _mDeviceNames.length; i ++) {
            DeviceInfo device = new DeviceInfo();
            device.content = _mDeviceNames[i];
            device.type = mDeviceType[i];
            device.id = mDeviceIcon[i];
            device.device_type = mDeviceType2[i];
            list.add(device);
        }
        return list;
    }

    public static class DeviceInfo {
        public String type;
        public String content;
        public int id;
        public String device_type;
    }

    public static String getDeviceModelListString(Context context,String deviceType,TextView mTextView,String listString) {
        // The caption is built with the same placeholder word for every type; only the visibility
        // of mTextView depends on deviceType, shown for "01" and "3A" and hidden otherwise.
        String model = String.format(context.getString(R.string.str_device_search_txt),"设备");
        mTextView.setVisibility(View.GONE);
        if ("01".equals(deviceType) || "3A".equals(deviceType)) {
            mTextView.setVisibility(View.VISIBLE);
        }
        return model;
    }

    @NonNull
    public static Intent getDeviceIntent(Context context,String deviceType) {
        if ("100".equals(deviceType)) {
            return new Intent(context,BindingKettleActivity.class);
        }
        // Every type other than "100", unknown ones included, uses the two-step binding flow.
        return new Intent(context,BindingTwoStepActivity.class);
    }

    /**
     * 01 and 100 always use the short type. Others prefer the full type id and fall back to
     * deviceType. A type with no bind icon gives 0.
     */
    public static int getDeviceBindIcon(String deviceType,String type) {
        if ("01".equals(deviceType) || "100".equals(deviceType)) {
            // Both keys are always present in mDeviceBindMap, so unboxing the result cannot meet
            // null here.
            return mDeviceBindMap.get(deviceType);
        }
        // Example: deviceType "28" with an unlisted type id misses the first lookup and returns
        // the "28" bind icon; deviceType "3A" matches neither key and returns 0.
        return mDeviceBindMap.containsKey(type) ? mDeviceBindMap.get(type) : mDeviceBindMap.containsKey(deviceType) ? mDeviceBindMap.get(deviceType) : 0;
    }

    public static void initLayoutWithType(Context context,List<TextView> strings,List<ImageView> images,String type,DeviceModelData deviceModelData) {
        // A non-empty remote image URL takes priority over every local drawable, and both image
        // views show the same picture; images needs at least two entries and strings at least
        // three.
        if (!TextUtils.isEmpty(deviceModelData.getSetImg())) {
            GlideUtil.display(context,images.get(0),deviceModelData.getSetImg());
            GlideUtil.display(context,images.get(1),deviceModelData.getSetImg());
            initLayoutView(context,strings.get(0),strings.get(1),strings.get(2),"设备");
        } else {
            String typeId = deviceModelData.getTypeId();
            int resId;
            if ("01".equals(type) || "100".equals(type)) {
                // Same lookup order as getDeviceBindIcon but against the background map, so a type
                // with no entry sets resource id 0 on both views.
                resId = mDeviceIconBgMap.get(type);
            }else {
                resId = mDeviceIconBgMap.containsKey(typeId) ? mDeviceIconBgMap.get(typeId) : mDeviceIconBgMap.containsKey(type) ? mDeviceIconBgMap.get(type) : 0;
            }
            images.get(0).setImageResource(resId);
            images.get(1).setImageResource(resId);
            initLayoutView(context,strings.get(0),strings.get(1),strings.get(2),"设备");
        }
    }

    private static void initLayoutView(Context context,TextView zero,TextView one,TextView three,String str) {
        // Each of the three step texts is a format string that takes str as its argument.
        String s0 = String.format(context.getString(R.string.str_one_step), str);
        String s11 = String.format(context.getString(R.string.str_two_step), str);
        String s22 = String.format(context.getString(R.string.str_three_step), str);

        zero.setText(s0);
        one.setText(s11);
        three.setText(s22);
    }

    public static String getDeviceBindString(String deviceType,String deviceName) {
        // Every mapped type gives the same word, so the result differs only between known and
        // unknown types: "01" with name "A" gives "设备_A", while an unmapped "ZZ" gives "_A".
        String type = mDeviceNameMap.containsKey(deviceType) ? mDeviceNameMap.get(deviceType) :
                "";
        return type + "_" + deviceName;
    }

    public static void deleteAllDevices() {
        // Only these four main types are cleared; stored devices of types "100", "09" and "AA" are
        // left alone.
        DeviceDaoUtils.deleteDeviceMainType("01");
        DeviceDaoUtils.deleteDeviceMainType("28");
        DeviceDaoUtils.deleteDeviceMainType("16");
        DeviceDaoUtils.deleteDeviceMainType("3A");
    }

    public static void doDeviceHttpJson(String macId, Handler handler, String deviceType) {
        // Each known type starts its own HttpAsynTask request that reports to handler; any other
        // type sends nothing.
        if ("28".equals(deviceType)) {
            //破壁机
            HttpAsynTask.doPoBiJiHtttpJson(macId,handler);
        } else if("100".equals(deviceType)){
            //养生壶
            HttpAsynTask.doKettleHtttpJson(macId,handler);
        }else if ("16".equals(deviceType)) {
            //冷柜
            HttpAsynTask.doFreezerHttpJson(macId,handler);
        }else if ("01".equals(deviceType)) {
            //冰箱
            HttpAsynTask.doFridgeHttpJson(macId,handler);
        }else if ("3A".equals(deviceType)) {
            //冰吧
            HttpAsynTask.doIcebarHttpJson(macId,handler);
        }else if ("09".equals(deviceType)) {
            //烟机
            HttpAsynTask.doSmokerHtttpJson(macId,handler);
        }else if ("AA".equals(deviceType)) {
            //电子秤
            HttpAsynTask.doActivateHtttpJson(macId,handler);
        }
    }
}
