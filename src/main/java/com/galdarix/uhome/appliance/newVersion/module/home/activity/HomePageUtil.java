/*
 * Drives a device home screen through an Android Handler. Each helper works through a Volley
 * request, a worker thread or the device SDK, and reports back by sending Message codes the
 * caller's Handler must interpret: 6, 7 and 4 for the message query, 1 and 10 for the XML parse,
 * and GET_SERVER_IMG_SUCESS or GET_SERVER_IMG_FAIL for pictures. Device description XML is taken
 * from the DeviceBean or downloaded, saved back through DeviceDaoUtils, and parsed into a
 * FridgeDescribeDomain. The remote path runs connectRemoteServer, then initServerDevice, then
 * connectDevices, which installs a listener whose attribute changes flow into initDeviceInfo and
 * FridgeUtils. The class keeps no state beyond constants; everything is passed in per call.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.activity.control.IhttpActionResultCallback;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.UsdkUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.comm.xml.FridgeDescribeParser;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.security.DownloadPicturesDto;
import com.galdarix.uhome.security.HttpDownloadFileDto;
import com.galdarix.uhome.security.UserAService;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceListener;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageUtil {
	private static final String TAG = HomePageUtil.class.getSimpleName();
	/**
	 * Message codes for getServerImage, 31 and 32, distinct from the literal codes 1, 4, 6, 7 and
	 * 10 used elsewhere in this class.
	 */
	public static final int GET_SERVER_IMG_SUCESS = 0x1f;
	public static final int GET_SERVER_IMG_FAIL = 0x20;
	/**
	 * Posts a one-record message query and reports to handler: what 7 with the first JSONObject on
	 * success; a delayed 6 when the page is empty, the code is not 00000 or the JSON cannot be
	 * read; a delayed 4 on a network error. mContext is only used for toasts.
	 */
	public static void queryMsgPost(String msgUser, int msgId, final String mac,
			final Context mContext, final Handler handler) {

		JSONObject jsonData = new JSONObject();

		// Page 1 with size 1 asks for at most one record, which is why only element 0 of data is
		// read below.
		int pageNum = 1;
		int pageSize = 1;
		try {
			jsonData.put("msgId", "");
			jsonData.put("msgUser", msgUser);
			jsonData.put("mac", mac);
			jsonData.put("pageNum", pageNum);
			jsonData.put("pageSize", pageSize);
		} catch (JSONException e2) {
			// A put failure is only printed, and the request still goes out with whatever fields
			// were set.
			e2.printStackTrace();
		}
		Map<String, String> map = InitHeader.getHeader(false);
		VolleyIMPL.postWithHeader(ServiceAddr.SERVICE_SEL_MSG, jsonData, map,
				new IResponseListener() {

					@Override
					public void onResponse(JSONObject response) {
						LogUtil.i("MainMessageBoard - queryMsgPost : "
								+ response.toString());
						try {
							// getString throws JSONException if retInfo or retCode is absent,
							// which lands in the catch and schedules code 6.
							String retInfo = response.getString("retInfo");
							String retCode = response.getString("retCode");
							LogUtil.i(TAG,
									response.optString("retResult")
											.toString());
							// Success needs retCode to be exactly "00000", and the nested path
							// retResult.messages.data must exist, or getJSONObject throws into the
							// catch.
							if (retInfo != null
									&& ("00000".equals(retCode))) {
								JSONObject jsonobject = response
										.getJSONObject("retResult");
								jsonobject = jsonobject
										.getJSONObject("messages");
								JSONArray array = jsonobject
										.getJSONArray("data");
								// 解析出来数据的长度为0说明已经读完
								if (array != null && array.length() != 0) {
									// Only the first record is forwarded, and the whole JSONObject
									// goes in msg.obj.
									JSONObject jsonObject = (JSONObject) array
											.get(0);
									Message msg = new Message();
									Bundle bundle = new Bundle();
									bundle.putString("content",
											jsonObject.getString("content"));
									msg.what = 7;
									msg.obj = jsonObject;
									handler.sendMessage(msg);
								} else {
									// Code 6 is delayed 3000 ms in every non-success branch, here
									// for an empty page.
									handler.sendEmptyMessageDelayed(6, 3000);
								}
							} else {
								// On a non-00000 code the server's retInfo text is shown as a long
								// toast, after code 6 is scheduled.
								handler.sendEmptyMessageDelayed(6, 3000);
								Toast toast = Toast.makeText(mContext,
										retInfo, Toast.LENGTH_LONG);
								if (!(toast instanceof Toast)) {
									toast.show();
								} else {
									VdsAgent.showToast(toast);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							handler.sendEmptyMessageDelayed(6, 3000);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error) {

						// A transport error sends code 4 after 1000 ms, a different code and a
						// shorter delay than the 6 used for server-level failures.
						handler.sendEmptyMessageDelayed(4, 1000);
						
						Toast toast = Toast.makeText(mContext, "查询失败",
								Toast.LENGTH_LONG);
						if (!(toast instanceof Toast)) {
							toast.show();
						} else {
							VdsAgent.showToast(toast);
						}
					}
				}, TAGVolleyConstant.TAG_VOLLEY_QUERY_MESSAGE);

	}
	/**
	 * Loads and parses the device description on a new thread, posting what 1 with the
	 * FridgeDescribeDomain, or what 10 if parsing throws. When no XML can be obtained outside test
	 * mode, the caller gets no message at all.
	 */
	public static void getDeviceXml(final DeviceBean currentDevice, final Handler handler, final Context mContext) {

		new Thread() {// 1获取xml文件
			@Override
			public void run() {
				ByteArrayInputStream xmlInBackground = null;
				String xml = null;

				// XML already on the bean is used as is; only an empty value triggers the network
				// lookup, which asks for description version "1.0".
				if (!TextUtils.isEmpty(currentDevice.getXml())) {
					LogUtil.d(TAG, "xml不为空，直接读取");
					xml = currentDevice.getXml();
				} else {
					LogUtil.d(TAG, "xml为空，调用接口获取xml");
					HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service
							.getDeviceXml(currentDevice.getDeviceId(), currentDevice.getTypeId(), "1.0");
					// A null domain or empty URL leaves xml null; the second request returns the
					// XML text itself from that URL.
					if (httpGetXMLUrlDomain != null && !TextUtils.isEmpty(httpGetXMLUrlDomain.url)) {
						LogUtil.d(TAG,"resp httpGetXMLUrlDomain.url" + httpGetXMLUrlDomain.url);
						xml = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
						// Only non-empty XML is written to the bean and persisted, so later calls
						// take the cached branch.
						if (!TextUtils.isEmpty(xml)) {
							currentDevice.setXml(xml);
							DeviceDaoUtils.updateDeviceInfo(currentDevice);
						}
					}
				}

				// With PullFridgeDescribeParser.isTest set, parsing runs even without XML, and the
				// stream below may stay null.
				if ((TextUtils.isEmpty(xml)&& !PullFridgeDescribeParser.isTest)) {
					LogUtil.d(TAG, "xml获取异常"
							);
					
				} else {// 2xml解析
					try {
						// When xml is non-empty the bean already holds the same text, either from
						// the cache or from setXml above.
						if (null != currentDevice.getXml()) {
							xmlInBackground = new ByteArrayInputStream(
									currentDevice.getXml().getBytes());
						}

						FridgeDescribeParser parser = new PullFridgeDescribeParser(mContext);
						// 最终获得的xml设备描述实体类
						FridgeDescribeDomain fridgeDescribeDomain = parser
								.parse(xmlInBackground);

						Message msgsend = new Message();
						msgsend.what = 1; // xml完成，准备连接远程设备
						msgsend.obj = fridgeDescribeDomain;
						handler.sendMessage(msgsend);
					} catch (Exception e) {
						LogUtil.d(TAG,
								"xml解析失败");
						// Any parsing exception becomes code 10 on the handler.
						handler.sendEmptyMessage(10);
						e.printStackTrace();
					}
				}
			};

		}.start();
	}
	/**
	 * 解析xml
	 * @param xml
	 * @param mContext
	 */
	public static FridgeDescribeDomain revertXml(String xml, DeviceBean currentDevice,Context mContext){
		// Synchronous counterpart of the parse step in getDeviceXml: the xml argument only decides
		// whether to parse, while the bytes come from currentDevice.getXml(). It returns null when
		// that is null, when xml is empty outside test mode, or when parsing throws.
		FridgeDescribeDomain domain =null;
		ByteArrayInputStream xmlInBackground;
		if ((TextUtils.isEmpty(xml)&& !PullFridgeDescribeParser.isTest)) {
			LogUtil.d(TAG, "xml获取异常"
					);
			
		} else {// 2xml解析
			try {
				if (null != currentDevice.getXml()) {
					xmlInBackground = new ByteArrayInputStream(
							currentDevice.getXml().getBytes());
				}else{
					xmlInBackground =null;
				}

				FridgeDescribeParser parser = new PullFridgeDescribeParser(mContext);
				// 最终获得的xml设备描述实体类
				if (xmlInBackground != null) {
					domain = parser
							.parse(xmlInBackground);
				}

				
			} catch (Exception e) {
				LogUtil.d(TAG,
						"xml解析失败");
				
			}
		}
		return domain;
	}


	/**
	 * Logs into the remote server through UsdkUtils and continues to initServerDevice with the
	 * same arguments only on success; a failure is logged and nothing reaches the handler.
	 */
	public void connectRemoteServer(final DeviceBean currentDevice,
			final uSDKDevice usdkDevice, final Handler handler,final Context mContext,final FridgeControlDataAdapter mControlData,final FridgeDescribeDomain fridgeDescribeDomain){
		LogUtil.d(TAG, "远程登录开始");
		UsdkUtils
				.getDevicesOfAccountAndConnect2RemoteServer(new IhttpActionResultCallback() {

					@Override
					public void getDevicesOfAccountSucess() {// 2.设备列表
						LogUtil.d(TAG, "远程登录成功");
						// 初始化界面
						initServerDevice(currentDevice,usdkDevice,handler,mContext,mControlData,fridgeDescribeDomain);

					}

					@Override
					public void failed(String obj) {
						LogUtil.d(TAG, "远程登录失败");
					}
				});

	}
	/**
	 * 初始化远程控制设备
	 */
	public  void initServerDevice(final DeviceBean currentDevice,final uSDKDevice usdkDevice,final Handler handler,final Context mContext,final FridgeControlDataAdapter mControlData,final FridgeDescribeDomain fridgeDescribeDomain) {
		// 获得当前控制设备
		LogUtil.d(TAG, "初始化远程设备");
		getSelecteduSDKDevice(currentDevice, usdkDevice);
		uSDKDevice device = usdkDevice;
		// A bean with a device id overrides the passed usdkDevice with the manager's lookup, which
		// may be null, in which case connectDevices does nothing.
		if (null != currentDevice && null != currentDevice.getDeviceId()) {
			device = uSDKDeviceManager.getSingleInstance().getDevice(currentDevice.getDeviceId());
		}

		// 连接设备
		connectDevices(device,handler,mContext,mControlData,fridgeDescribeDomain,currentDevice);
	}

	/**
	 * 获取当前选中设备
	 */
	public  void getSelecteduSDKDevice(DeviceBean currentDevice,uSDKDevice usdkDevice) {
		LogUtil.d(TAG, "获取远程设备1111");
		// 找到当前设备
		if (null == currentDevice) {
			LogUtil.d(TAG, "null == currentDevice");
		} else {
			if (null != currentDevice.getDeviceId()) {
				usdkDevice = uSDKDeviceManager.getSingleInstance().getDevice(currentDevice.getDeviceId());
				// 未找到
				if (null == usdkDevice) {
					LogUtil.e(TAG, "usdk未找到该设备:");
				} else {
					LogUtil.d(TAG, "发现远程设备:" + usdkDevice);
				}
			}

		}
	}

	/**
	 * 连接当前控制设备
	 */
	private void connectDevices(uSDKDevice usdkDevice,Handler handler,Context mContext,FridgeControlDataAdapter mControlData,FridgeDescribeDomain fridgeDescribeDomain,DeviceBean currentDevice) {
		LogUtil.d(TAG, "开始链接设备");
		// A null device ends the chain with a log line and no handler message.
		if (null == usdkDevice) {
			LogUtil.d(TAG, "null == usdkDevice，不处理");
		} else {
			// The listener is installed before the query or connect call, so it is in place for
			// attribute changes that follow them.
			receiveSmartDevciesProperties(usdkDevice, mContext, currentDevice, mControlData, fridgeDescribeDomain);
			if (usdkDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED) {
				// 设备已连接，不要重新连接
				LogUtil.d(TAG, "设备已链接，不需要重新链接");
				// An already connected device skips connect and requests its current properties,
				// passing handler to UsdkUtils for the query.
				UsdkUtils.querySmartDeviceProperties(usdkDevice, handler);

			} else {// 未连接，连接设备
				LogUtil.d(TAG, "设备未链接，准备链接设备");
				// The connect callback only logs the result code; no property query or handler
				// message follows from it here.
				usdkDevice.connect(new IuSDKCallback() {
					public void onCallback(uSDKErrorConst ec) {
						if (ec != uSDKErrorConst.RET_USDK_OK) {
							LogUtil.e(TAG,
									"连接设备失败!" + ec.toString());
						} else {
							LogUtil.e(TAG, "链接设备成功");
						}
					}
				});
			}

		}
	}

	/**
	 * 添加远程控制设备属性变化侦听
	 */
	private void receiveSmartDevciesProperties(final uSDKDevice usdkDevice,final Context mContext,final DeviceBean currentDevice,final FridgeControlDataAdapter mControlData,final FridgeDescribeDomain fridgeDescribeDomain) {

		// Of these callbacks only attribute changes update state; alarms and base-info changes are
		// logged, while online-status and sub-device changes are ignored.
		usdkDevice.setDeviceListener(new IuSDKDeviceListener() {

			

			@Override
			public void onDeviceOnlineStatusChange(uSDKDevice device,
					uSDKDeviceStatusConst status, int errorcode) {
				
			}

			@Override
			public void onDeviceAttributeChange(uSDKDevice device,
					List<uSDKDeviceAttribute> attrs) {

				LogUtil.e(TAG, "设备状态发生改变" + device.toString());
				// The device's full attribute map is used rather than the changed attrs list, so
				// each change reapplies every known attribute.
				Map<String, uSDKDeviceAttribute> attributeMap = device.getAttributeMap();
				initDeviceInfo(attributeMap, currentDevice, mContext,mControlData, fridgeDescribeDomain);
			}

			@Override
			public void onDeviceAlarm(uSDKDevice arg0,
					List<uSDKDeviceAlarm> arg1) {
				LogUtil.e(TAG, "设备发生报警信息" + arg0.toString());
				Iterator<uSDKDeviceAlarm> it = arg1.iterator();
				while (it.hasNext()) {
					uSDKDeviceAlarm alarm=it.next();
					LogUtil.e(TAG, "报警信息" + alarm.toString());
				}
			}

			@Override
			public void onDeviceBaseInfoChange(uSDKDevice arg0) {
				LogUtil.e(TAG, "智能設備IP及網絡類型發生改變時onDeviceBaseInfoChange"
						+ arg0.toString());
			}

			@Override
			public void onSubDeviceListChange(uSDKDevice device,
					ArrayList<uSDKDevice> subDeviceList) {
			}
		});

	}
	/**
	 * 初始化设备状态信息
	 * @param uSDKDeviceAttribute
	 * @param currentDevice
	 */
	public void initDeviceInfo(Map<String, uSDKDeviceAttribute> uSDKDeviceAttribute,DeviceBean currentDevice,Context mContext,FridgeControlDataAdapter mControlData,FridgeDescribeDomain fridgeDescribeDomain){
		
		LogUtil.d(TAG, "------------initDeviceInfo-------:"+(uSDKDeviceAttribute ==null ? "attrs == null" :uSDKDeviceAttribute.toString()));
		// Nothing is updated for a null or empty map or for a null bean, since the bean supplies
		// the type id.
		if (null == uSDKDeviceAttribute
				|| uSDKDeviceAttribute.isEmpty()) {
			return;
		}
		
		
		
		if (currentDevice == null) {
			LogUtil.d(TAG, "------null == currentDevice-------");
			return;
		}
		
		// updateDeviceAttrs runs even when fridgeDescribeDomain is null; the check below only logs
		// afterwards.
		FridgeUtils.updateDeviceAttrs(mContext, mControlData, uSDKDeviceAttribute, fridgeDescribeDomain, currentDevice.getTypeId());
		if (fridgeDescribeDomain ==null) {
			LogUtil.d(TAG, "------fridgeDescribeDomain == null-------");
			return; 
		}

	}
	/**
	 * 加载设备描述信息（功能项）
	 * @param fridgeDescribeDomain
	 * @param currentDevice
	 */
	public void initDevicesDesc(FridgeDescribeDomain fridgeDescribeDomain,DeviceBean currentDevice){
		// Diagnostic only, logging each function of the description; fridgeDescribeDomain and its
		// function list must be non-null, as both are dereferenced.
		LogUtil.d(TAG, "加载设备功能 :" + currentDevice);
		for (FridgeFunctionDomain list : fridgeDescribeDomain
				.getFunction_list()) {
			LogUtil.d(TAG, "domain:" + list.toString());
		}
	}

	/**
	 * Runs on a new thread. On success uiHandler gets GET_SERVER_IMG_SUCESS with the list of pictures
	 * (DownloadPicturesDto) that is never null (empty when the server returned none). GET_SERVER_IMG_FAIL is
	 * sent when dto is null or the code is not "00000".
	 */
	public void getServerImage(final DeviceBean currentDevice, final Handler uiHandler) {
		final Runnable runnable = new Runnable() {
			@SuppressWarnings("unchecked")
			public void run() {
				// Blocking service call on the worker thread, keyed by the bean's device id.
				HttpDownloadFileDto dto=UserAService.uhomeDeviceImageDownload(currentDevice.getDeviceId());
				if (dto!=null&&("00000".equals(dto.getRetCode()))) {//成功
					// getRetResult() is dereferenced without a check, so a success response must
					// carry a result object.
					List<DownloadPicturesDto> data =dto.getRetResult().getPictures();
					// A null or empty list is replaced by a new empty one, so a handler receiving
					// code 31 can read the list without a null check.
					if (data ==null ||data.isEmpty()) {
						LogUtil.e(TAG, "无数据");
						data = new ArrayList<DownloadPicturesDto>();
					}
					LogUtil.e(TAG, "size:" + data.size());
					Message message = new Message();
					message.what = GET_SERVER_IMG_SUCESS;
					message.obj = data;
					uiHandler.sendMessage(message);

				} else {
					// 加载失败
					LogUtil.e(TAG, "加载失败");
					uiHandler.sendEmptyMessage(GET_SERVER_IMG_FAIL);
				}
			}
		};
		// Each call starts a new thread, so repeated calls fetch and post once per call.
		new Thread(runnable).start();
	}

}
