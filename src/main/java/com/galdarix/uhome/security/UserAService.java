/*
 * Static helpers that fetch device image download data over HTTP and parse the JSON reply with
 * Gson into HttpDownloadFileDto. One posts a paging request for a user with the headers from
 * getHeader(true). The other builds an encrypted, signed set of query parameters and issues a GET.
 * An exception during the request or parsing is printed, and the method then returns null.
 */
package com.galdarix.uhome.security;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.util.KeyUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserAService extends Http2Service {

	static String TAG = UserAService.class.getSimpleName();
	public static HttpDownloadFileDto uhomeDeviceImageDownload(String userId){
		HttpDownloadFileDto result = null;
		Map<String,String> params = new HashMap<String,String>();
		// Always asks for the first page of ten entries; the map becomes a JSON object body whose
		// values go out as strings, not numbers.
		params.put("curPage","1");
		params.put("pageSize","10");

		String param = new JSONObject(params).toString();

		try{
			String json = HttpHelper.jsonDataHttpPost(
					ServiceAddr.UHOME_DEVICE_IAMGE_DOWNLOAD+userId
					,param, getHeader(true));
			result = new Gson().fromJson(json, HttpDownloadFileDto.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Logged on both success and failure, so it does not mean data arrived.
		LogUtil.d(UserAService.class.getSimpleName(),"返回数据");
		return result;
	}

	public static HttpDownloadFileDto uhomeDeviceImageDownloadGet(Context context,List<String> strings){
		HttpDownloadFileDto result = null;
		long timestamp = System.currentTimeMillis();
		String sequenceId = HttpHelper.getUUID();
		// Stays empty if encryption throws, in which case the accessKey parameter ends with a bare
		// colon.
		String encypara = "";
		try {
			String aeskey = "YOUR_ACCESS_KEY";
			String aesiv = "YOUR_AES_IV";
			String datapara = "{meta:{}}";
			encypara = KeyUtils.encryptAK(aeskey, aesiv, datapara);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String uri = "/css/v1/download";
		// The signature covers the same timestamp sent in the timestamp parameter and the same
		// payload that was encrypted, so these values must change together.
		String sign = KeyUtils.getSign("YOUR_APP_ID","YOUR_APP_SECRET",timestamp+"",
				"{meta:{}}", uri);

		Map<String,String> params = new HashMap<String,String>();

		params.put("accessKey", "YOUR_ACCESS_KEY" + ":" + encypara);
		params.put("appId", "YOUR_APP_ID");
		params.put("sign", sign);
		params.put("timestamp", timestamp + "");
		params.put("sequenceId", sequenceId);
		params.put("startTime","2017-02-15 16:59:24");
		params.put("endTime","2017-02-16 16:59:24");

		
		Map<String, String> meta = new HashMap<String, String>();
		
		meta.put("province", "shandong");
		meta.put("city", "qingdao");
		meta.put("district", "laoshanqu");
		meta.put("macid", "00-0c-29-55-56-b9");
		meta.put("userid", "12345");

		// The meta map is serialized with fastjson and sent as a single string parameter.
		String metastr = JSON.toJSONString(meta);
		params.put("meta", metastr);
		Map<String, String> header=new HashMap<>();
		try {
			// Only the first element of strings is appended as the query string, and the header
			// map is empty. A null or empty list throws inside the try, so the method returns
			// null.
			String json = HttpHelper.jsonDataHttpGet(
					ServiceAddr.DOWNLOAD + "?" + strings.get(0), header, params);

			Log.e(TAG, "uhomeDAta: ======>" + json);
			result = new Gson().fromJson(json, HttpDownloadFileDto.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
