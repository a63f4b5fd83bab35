/*
 * Reports this device's push token and do-not-disturb state to the app server after switching the
 * Umeng push agent on or off. deviceMessageUpload reads the stored receive-message switch only
 * when aEnable is true. It then posts the user id, token, time, terminal type and status as JSON
 * on every call, and logs the outcome from the Volley callback.
 */
package com.galdarix.uhome.common.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengUtil {
	
	private static String TAG = UmengUtil.class.getSimpleName();
	/**
	 * @Description 设备信息上报
	 * @param aContext
	 * @param aEnable
	 */
	public static void deviceMessageUpload(Context aContext,boolean aEnable) {
		if(aEnable){
			// When aEnable is false this block is skipped and the push agent is left as it was.
			boolean isModle = SharedPreferencesUtils.getInstance(aContext).getRecevieMsg();
			if(isModle){
				LogUtil.d(TAG, "允许接收消息才推送");
				PushAgent.getInstance(aContext).enable();
			}else{
				PushAgent.getInstance(aContext).disable();
			}
		}
		String userId = UserLoginConstant.getUserID();//用户ID
		String deviceToken = UmengRegistrar.getRegistrationId(aContext);//设备号
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Local time in the default time zone, formatted as year-month-day hour:minute:second.
		String uploadTime = String.valueOf(df.format(new Date()));//上报时间
		String deviceType = "1";//终端类型，1为android
		String status = "";
		//开关设置为不接收消息的时候上传的免打扰状态为1其他状态为0
		if(!aEnable){
			// status follows aEnable alone, so aEnable true with the stored switch off still
			// reports 0.
			status = "1";
		}else{
			status = "0";
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("userId", userId);
		paramsMap.put("deviceToken", deviceToken);
		paramsMap.put("reportTime", uploadTime);
		paramsMap.put("deviceType", deviceType);
		paramsMap.put("status", status);
		LogUtil.d(TAG, "设备上报：params:"+ paramsMap.toString());
		
		Map<String, String> headers = InitHeader.getHeader(false);
		//发送网络请求
		VolleyIMPL.postWithHeader(ServiceAddr.SERVICE_MESSAGE_DEVICE_UPLOAD, new JSONObject(paramsMap), headers, new IResponseListener() {
					@Override
					public void onResponse(JSONObject json) {
						LogUtil.e(TAG, "json:" + json.toString());
						try {
							String retInfo = json
									.getString("retInfo");
							String retCode = json
									.getString("retCode");
							// Success needs retCode "00000". A missing retInfo or retCode makes
							// getString throw JSONException, which is caught below and logged as a
							// failure.
							if (retInfo != null
									&& "00000"
											.equals(retCode)) {
								LogUtil.e(TAG,"设备信息上报成功");
							} else {
								LogUtil.e(TAG,"设备信息上报失败");
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
							LogUtil.e(TAG,"设备信息上报失败");
						}
					}

					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtil.e(TAG,
								"设备信息上报失败onErrorResponse" + error.toString());
					}
				}, TAGVolleyConstant.TAG_VOLLEY_LOGIN);
	}

}
