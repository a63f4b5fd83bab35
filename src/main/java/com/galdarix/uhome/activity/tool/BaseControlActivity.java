/*
 * Base for device-control screens. On create it picks a FridgeControlDataAdapter for the current
 * user's device type. It offers helpers that write one device attribute, format a clock time, and
 * read values from an attribute map, while subclasses implement initDeviceInfo and sendMsg.
 * Everything from BaseActivity, including the dialogs and receivers, is inherited.
 */
package com.galdarix.uhome.activity.tool;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.sdk.task.SendCommandTask;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;
import java.util.Map;

/**
 * 控制类Activity的父类。
 * 负责初始化设备控制数据，发送命令
 */
public abstract class BaseControlActivity extends BaseActivity{

	public static final String TAG = BaseControlActivity.class.getSimpleName();
	protected ArrayList<uSDKDeviceAttribute> mAttrs = new ArrayList<uSDKDeviceAttribute>();
	protected FridgeControlDataAdapter mControlData;
	protected Handler mBaseHandler;
	protected uSDKErrorConst mCommond_result;
	protected View mLoadingLayout;
	protected View mRootLayout;
	protected boolean isTrue = true;
	protected boolean isTaskBegin = false;
	protected SendCommandTask mSendCommandTask;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no device for the current user, the adapter is requested with a single-space type
		// id instead.
		DeviceBean deviceInfo = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
		if (deviceInfo != null){
			Log.i("adapt", "BaseControlActivity deviceDomain!=null");
			mControlData = FridgeControlDataAdapter.getInstance(getApplicationContext(), deviceInfo.getTypeId());
		} else {
			Log.i("adapt", "BaseControlActivity deviceDomain==null");
			mControlData = FridgeControlDataAdapter.getInstance(getApplicationContext()," ");
		}

	}


	/**
	 * 初始化冰箱信息
	 * @param map
	 * @param fridgeTypeId
	 */
	public abstract void initDeviceInfo(Map<String, uSDKDeviceAttribute> map, String fridgeTypeId);

	/**
	 * 发送消息
	 * @param msg
	 */
	public abstract void sendMsg(String msg);

	/**
	 * 发送命令方法
	 */
	protected void sendCommand(uSDKDevice device, String attributeName, String value) {
		LogUtil.d(TAG,"name:" +attributeName + " value:" + value);
		// The write is skipped silently when there is no device or AppInfoCache.getLoginExperience
		// returns false.
		if (device != null && AppInfoCache.getLoginExperience(this)) {
			// Passes 10 to writeAttribute; the callback only logs the result, so callers get no
			// success or failure back.
			device.writeAttribute(attributeName, value, 10,
					new IuSDKCallback() {
						@Override
						public void onCallback(uSDKErrorConst error) {
							LogUtil.e(TAG, "控制结果：" + error);
						}
					});
		}
	}


	/**
	 * Pads the hour and the minute to two digits when they are below 10; for example, (7, 5) gives
	 * "07:05" and (13, 30) gives "13:30".
	 */
	protected String formatTime(int hour,int minute) {
		String time = "";
		if (hour < 10) {
			// 如果时间是1～9，需要填充0
			time = "0" + hour+":"+(minute < 10 ? "0" + minute : String.valueOf(minute));
		}
		else{
			time=hour+":"+(minute < 10 ? "0" + minute : String.valueOf(minute));
		}
		return time;
	}
	
	
	/** 
	 * 此方法是处理Boolean类型的属性：属性不存在或值为空时返回true，属性值等于keyValue时返回false，否则返回true
	 */
	public boolean getBooleanAttr(Map<String, uSDKDeviceAttribute> map, String keyName, String keyValue) {
		// Returns false only when the attribute's value equals keyValue. For example, with
		// keyValue "1", a value of "1" gives false, while "0", a missing key or a null value all
		// give true.
		if (map.get(keyName) == null || map.get(keyName).getAttrvalue() == null) {
			return true;
		} else {
			if (map.get(keyName).getAttrvalue().equals(keyValue)) {
				return false;
			}else{
			    return true;
			}
		}
	}

	public String getAttr(Map<String, uSDKDeviceAttribute> map, String keyName) {
		// A missing key gives "", but an attribute that is present with a null value returns null.
		return map.get(keyName) != null ? map.get(keyName).getAttrvalue() : "";
	}

}
