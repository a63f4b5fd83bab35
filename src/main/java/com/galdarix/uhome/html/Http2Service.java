/*
 * Wraps each remote user, device, message and feedback call in a static method that builds a JSON
 * body or query map, attaches a header map, sends it through HttpHelper and, in most methods,
 * parses the reply text with Gson into a domain object. Headers come from getHeader, which reads
 * the app version, client id and, when requested, the access token from UserLoginConstant at the
 * moment of the call; the feedback list uses getHeaderforChat instead. Hand-built JSON bodies pass
 * every inserted value through jsonText, so quotes and backslashes in user input cannot break the
 * JSON structure. Where a reply is parsed, a missing or malformed reply is printed and becomes a
 * null result, so callers must check for null. Some methods also copy the sent headers into the
 * result's headersMap.
 */
package com.galdarix.uhome.html;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.device.BindDeviceDomain;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.http.HttpChatDomain;
import com.galdarix.uhome.domain.http.HttpChatResult;
import com.galdarix.uhome.domain.http.service.HttpCheckMsgCodeDomain;
import com.galdarix.uhome.domain.http.service.HttpDeviceBindDomain;
import com.galdarix.uhome.domain.http.service.HttpDeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpGetSDKIpResultDomain;
import com.galdarix.uhome.domain.http.service.HttpGetSDKIpResultDomainForSSL;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.domain.http.service.HttpIndentitycodeDomain;
import com.galdarix.uhome.domain.http.service.HttpRegistDomain;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.http.service.HttpUserGetDeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpUserLoginDomain;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.galdarix.uhome.domain.login.ReqURLDomain;
import com.galdarix.uhome.domain.login.UserDomain;
import com.galdarix.uhome.domain.message.HttpMessageDomain;
import com.galdarix.uhome.domain.message.MessageDetailDomain;
import com.galdarix.uhome.feedbacks.HttpChatMsgEntityList;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class Http2Service {

	private static final String			TAG	= Http2Service.class.getSimpleName();

	/**
	 * Adds a keep-alive Connection header and a JSON Content-Type on top of the common fields.
	 * When isLogin is false, accessToken is still present but holds an empty string, so the header
	 * key is sent either way.
	 */
	private static Map<String, String>	getHeaderforActivities(boolean isLogin) {

		Map<String, String> paramsHeaderMap = new HashMap<String, String>();

		paramsHeaderMap.put("Connection", "keep-alive");
		paramsHeaderMap
				.put("appKey", "YOUR_APP_KEY");

		paramsHeaderMap.put("clientId", UserLoginConstant.getClientId());
		paramsHeaderMap.put("appVersion", UserLoginConstant.getAppVersion());
		if (isLogin) {
			paramsHeaderMap.put("accessToken", UserLoginConstant.getAccessToken());
		} else {
			paramsHeaderMap.put("accessToken", "");
		}
		paramsHeaderMap.put("appId", "YOUR_APP_ID");
		paramsHeaderMap.put("Content-Type", "application/json;charset=UTF-8");
		return paramsHeaderMap;
	}
	/**
	 * Always includes the current access token and a JSON Content-Type, with no logged-out
	 * variant; getFeedbacksList is the caller here.
	 */
	private static Map<String, String>	getHeaderforChat(Context mContext) {

		Map<String, String> paramsHeader = new HashMap<String, String>();

		// 头部 logined
		paramsHeader.put("appId", "YOUR_APP_ID");
		paramsHeader.put("appKey", "YOUR_APP_KEY");
		paramsHeader.put("appVersion",UserLoginConstant.getAppVersion());
		paramsHeader.put("clientId", UserLoginConstant.getClientId());
		paramsHeader.put("accessToken", 
				UserLoginConstant.getAccessToken());
		paramsHeader.put("Content-Type", "application/json;charset=UTF-8");
		return paramsHeader;
	}
	
	/**
	 * The request is sent with an empty accessToken because no session exists yet. The body is
	 * Gson's serialization of HttpUserLoginDomain, which is built from the three credential fields
	 * and deviceID plus a fixed "0" and two empty strings.
	 */
	public static HttpResultDomain userLogin(String username,
			String password, String usernameType,String deviceID) {
		Gson gson = new Gson();
		HttpUserLoginDomain userLogin = new HttpUserLoginDomain(username,
				password, usernameType,"0","","",deviceID);
		String str = gson.toJson(userLogin);
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> otherheader = getHeader(false);
		String host = ServiceAddr.SERVICE_USER_LOGIN;
		// loginHttpPost returns an already parsed HttpResultDomain, so this method has no Gson
		// parsing step of its own.
		HttpResultDomain loginRes = HttpHelper.loginHttpPost(host,
				values.toString(), otherheader);
		
		LogUtil.i("用户登录HttpResultDomain: " + loginRes.toString());
		return loginRes;
	}

	/**
	 * The body carries only sequenceId, filled from userNumber. A reply that is null or not valid
	 * JSON yields a null result.
	 */
	public static HttpResultDomain userLogout(String userNumber,
			String clientId) {
		
		Gson gson = new Gson();
		// jsonText escapes userNumber; for example, a value containing a quote character is sent
		// as \" instead of ending the string early.
		String str = "{\"sequenceId\":\"" + jsonText(userNumber) + "\"}";
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> otherheader = getHeader(true);

		String host = ServiceAddr.SERVICE_USER_LOGOUT;
			String result = HttpHelper.jsonDataHttpPost(host,
					values.toString(), otherheader);
			LogUtil.e(TAG, "退出返回："+result);
		HttpResultDomain logoutRes;
		try {
			logoutRes = gson.fromJson(result, HttpResultDomain.class);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			logoutRes = null;
		} catch (Exception e) {
			e.printStackTrace();
			logoutRes = null;
		}

		return logoutRes;
	}

	/**
	 * username_type chooses which UserDomain slot receives IndentifyingCode: email fills the first
	 * argument and phone the second. Any other value leaves user_domain null, and the request is
	 * still sent with a null user inside HttpRegistDomain.
	 */
	public static HttpResultDomain userRegister(String IndentifyingCode,
			String pwd, int username_type) {
		HttpResultDomain registRes = null;

		Gson gson = new Gson();

		UserDomain user_domain = null;
		if (AccountDomain.USERNAMETYPE_EMAIL == username_type) {
			user_domain = new UserDomain(IndentifyingCode, null);
		} else if (AccountDomain.USERNAMETYPE_PHONE == username_type) {
			user_domain = new UserDomain(null, IndentifyingCode);
		}

		HttpRegistDomain registDomain = new HttpRegistDomain(pwd, user_domain);
		String str = gson.toJson(registDomain);
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> otherheader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_USER_REGISTER;
		// A failure in the post is printed and leaves result null. Gson's fromJson returns null
		// for a null string, so the method then returns null instead of throwing.
		try {
		    
			result = HttpHelper.jsonDataHttpPost(host, values.toString(),
					otherheader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			registRes = gson.fromJson(result, HttpResultDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Headers are attached only to a parsed result, letting the caller see which token was
		// used for the request.
		if (registRes != null) {
			registRes.headersMap = otherheader;
		}
		return registRes;
	}

	public static HttpResultDomain getUserHeadUrl(String userId, String picFormat) {
		HttpResultDomain urlRes = null;
		Gson gson = new Gson();

		ReqURLDomain req = new ReqURLDomain(userId, picFormat);
		// %1$s takes the escaped userId and %2$s the escaped picFormat, while type and name are
		// fixed text. For example, userId u1 and picFormat jpg produce
		// {"userId":"u1","type":"头像","ext":"jpg","name":"请示"}.
		String urlStr = "{\"userId\":\"%1$s\",\"type\":\"头像\",\"ext\":\"%2$s\",\"name\":\"请示\"}";
		urlStr = String.format(urlStr, jsonText(userId), jsonText(picFormat));

		StringBuffer values = new StringBuffer();
		values.append(urlStr);

		Map<String, String> otherheader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_USER_HEADURL;
		try {
			result = HttpHelper.jsonDataHttpPost(host, values.toString(),
					otherheader);
			Log.e("post resp:", result);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			urlRes = gson.fromJson(result, HttpResultDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (urlRes != null)
			urlRes.headersMap = otherheader;
		return urlRes;
	}

	/**
	 * key becomes a property name inside userProfile and value becomes its string value. For
	 * example, key nickName and value Tom give {"userProfile":{"nickName":"Tom"}}.
	 */
	public static HttpResultDomain userInfoEdit(String userNumber, String key, String value) {

		HttpResultDomain user_info_res = null;
		Gson gson = new Gson();

		String user_info_str = "{\"userProfile\":{\"%1$s\":\"%2$s\"}}";
		
		user_info_str = String.format(user_info_str, jsonText(key), jsonText(value));

		LogUtil.d("user_info_str" + user_info_str);
		StringBuffer values = new StringBuffer();
		values.append(user_info_str);

		Map<String, String> otherheader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_USER_EDIT;

		// SERVICE_USER_EDIT is a format template, and userNumber fills its placeholder to select
		// the user being edited.
		host = String.format(host, userNumber);

		LogUtil.d("user_info_url" + host);
		
		try {
			// The edit is sent as an HTTP PUT, not the POST used by the other write calls in this
			// class.
			result = HttpHelper.jsonDataHttpPut(host, values.toString(),
					otherheader);
			Log.e("post resp:", result);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			user_info_res = gson
					.fromJson(result, HttpResultDomain.class); 

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (user_info_res != null) {
			user_info_res.headersMap = otherheader;
		}
		return user_info_res;
	}

	public static HttpResultDomain getUserInfo(String userId,String appID, String clientID) {
		HttpResultDomain user_info_res = null;
		Gson gson = new Gson();

		Map<String, String> otherheader = getHeader(true);

		String result = null;
		// The template's placeholders are filled in order with userId, appID and clientID, and the
		// request is a GET with no query map.
		String host =  String.format(ServiceAddr.SERVICE_USER_GET,userId, appID,clientID);
		try {
			result = HttpHelper.jsonDataHttpGet(host, null, otherheader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			user_info_res = gson
					.fromJson(result, HttpResultDomain.class);  

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			LogUtil.i("用户信息："+result);
			user_info_res = gson
					.fromJson(result, HttpResultDomain.class);  

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (user_info_res != null) {
			user_info_res.headersMap = otherheader;
		}
		return user_info_res;
	}

	/**
	 * The Gson-serialized HttpChatDomain is wrapped under a top-level "feedback" key. chatsendpost
	 * returns an HttpChatResult directly, so no parsing happens here.
	 */
	public static HttpChatResult ChatSend(String myContent, String[] myAttr,
			String myContactWay, String[] myContract, String userId) {
		Gson gson = new Gson();
		HttpChatDomain chatsend = new HttpChatDomain(myContent, myAttr,
				myContactWay, myContract, userId);
		String str = gson.toJson(chatsend);
		String values = "{\"feedback\": " + str + "}";

		Map<String, String> otherheader = getHeader(true);

		HttpChatResult result = null;
		String host = String.format(ServiceAddr.SERVICE_FEEDBACK_SEND, "YOUR_APP_ID");

		result = HttpHelper.chatsendpost(host,values,otherheader);
		Log.e("chatsendpost", "********************values.toString():" + values);

		return result;
	}

	/**
	 * Requests only the first page with six entries. sequenceId is the current time in
	 * milliseconds, so each call sends a different value.
	 */
	public static HttpChatMsgEntityList getFeedbacksList(Context mContext) {
		Gson gson = new Gson();
		
		// 传参数
		Map<String, String> values = new HashMap<String, String>();

		// The endpoint template receives the app id and the current user id from
		// UserLoginConstant, not from a parameter.
		String host = String.format(ServiceAddr.SERVICE_FEEDBACK_GET, "YOUR_APP_ID", UserLoginConstant.getUserID());

		// 头部
		Map<String, String> otherheaderTemp = getHeaderforChat(mContext);
		
		values.put("pageIndex", "" + 1);
		values.put("pageSize", "" + 6);
		values.put("sequenceId", System.currentTimeMillis() + "");
		
		
		String result = HttpHelper.jsonDataHttpGet(host, values, otherheaderTemp);
		 
		HttpChatMsgEntityList feedbacks_ChatSend_get = null;

		try {
			feedbacks_ChatSend_get = gson.fromJson(result,
					HttpChatMsgEntityList.class);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return feedbacks_ChatSend_get;
	}
	/**
	 * 申请验证码,type userNameTypeEnum
	 * @param userNumber
	 * @param type
	 * @return
	 */
	public static HttpResultDomain userApplyMsgCode(String userNumber, int type) {
		HttpResultDomain code_Res = null;
		Gson gson = new Gson();
		// 参数

		// email -> "2", phone -> "1", anything else -> ""
		String typeCode = "";
		if(AccountDomain.USERNAMETYPE_EMAIL == type ){
			typeCode = "2";
		} else if(AccountDomain.USERNAMETYPE_PHONE == type ){
			typeCode = "1";
		}

		// userNumber is passed as both the first and the fourth constructor argument, with the
		// string "1" as the third.
		HttpIndentitycodeDomain indentitycodeDomain = new HttpIndentitycodeDomain(
				userNumber, typeCode,
				"" + 1, userNumber);
		String str = gson.toJson(indentitycodeDomain);
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> otherheader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_USER_APPLY_MSGCODE;
		// Unlike userRegister, this post has no try block, so any unchecked exception it throws
		// reaches the caller instead of becoming null.
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
				otherheader);
		try {
			code_Res = gson.fromJson(result, HttpResultDomain.class);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return code_Res;
	}

	public static HttpResultDomain userCheckMsgCode(String userNumber,
			String useridentity, String code) {
		HttpResultDomain code_check_Res = null;
		Gson gson = new Gson();
		// 参数

		HttpCheckMsgCodeDomain msgCodeDomain = new HttpCheckMsgCodeDomain(
				useridentity, userNumber, code);
		String str = gson.toJson(msgCodeDomain);
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> otherheader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_USER_CHECK_MSGCODE;
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
				otherheader);
		try {
			code_check_Res = gson.fromJson(result, HttpResultDomain.class);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return code_check_Res;
	}

	public static HttpResultDomain bindingFridge(String mac, String userId,
			String wifitype, String friggname, String versionmyself,
			String eprotocolver, String versiondevfile, String hardwarever,
			String platformver, String isonline) {
		Gson gson = new Gson();
		// 参数
		Map<String, String> otherheader = getHeader(true);

		// userId fills the SERVICE_BINDING format template; the device details travel in the body.
		String host = String.format(ServiceAddr.SERVICE_BINDING, userId);
		 
			// Builds a bind list with exactly one device, using the given MAC, name and version
			// fields and a fixed typeId.
			HttpDeviceDomain deviceDomain = new HttpDeviceDomain();
			BindDeviceDomain bindDeviceDomain = new BindDeviceDomain();
			bindDeviceDomain.mac = mac;// 主机mac地址
			bindDeviceDomain.name = friggname;
			bindDeviceDomain.typeId = "00000001";
			bindDeviceDomain.wifitype = wifitype;// wifi类型
			bindDeviceDomain.versionmyself = versionmyself;
			bindDeviceDomain.eprotocolver = eprotocolver;
			bindDeviceDomain.versiondevfile = versiondevfile;
			bindDeviceDomain.hardwarever = hardwarever;
			bindDeviceDomain.platformver = platformver;
			bindDeviceDomain.isonline = isonline;

			ArrayList<BindDeviceDomain> listDevice = new ArrayList<BindDeviceDomain>();
			listDevice.add(bindDeviceDomain);

			deviceDomain.bindList = listDevice;
		String urlStr = gson.toJson(deviceDomain);
		
		try {
			urlStr = new String(urlStr.getBytes(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuffer values = new StringBuffer();
		values.append(urlStr);
		String result = null;
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
				otherheader);
		LogUtil.i(TAG,result);

		HttpResultDomain addFriggRes;

		try {
			addFriggRes = gson.fromJson(result, HttpResultDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			addFriggRes = null;
		} catch (Exception e) {
			e.printStackTrace();
			addFriggRes = null;
		}

		return addFriggRes;
	}
	/**
	 * Unlike bindingFridge, the URL template uses a literal {userId} token that is replaced with
	 * String.replace, not String.format.
	 */
	public static HttpResultDomain bindingFridgeUhome(Device device,String userId){
		Gson gson = new Gson();
		// 参数
		Map<String, String> otherheader = getHeader(true);

		String host = ServiceAddr.UHOME_SERVICE_BINDING;
		
		host = host.replace("{userId}", userId);
		
		ArrayList<Device> listDevice = new ArrayList<Device>();
		listDevice.add(device);

		// The sequence id is the current time in milliseconds, and the bind list holds only the
		// supplied device.
		HttpDeviceBindDomain deviceDomain = new HttpDeviceBindDomain(String.valueOf(System.currentTimeMillis()), listDevice);
		 
		String urlStr = gson.toJson(deviceDomain);
		
		try {
			urlStr = new String(urlStr.getBytes(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		StringBuffer values = new StringBuffer();
		values.append(urlStr);
		String result = null;
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
				otherheader);
		LogUtil.i(TAG,result);

		HttpResultDomain addFriggRes;

		try {
			addFriggRes = gson.fromJson(result, HttpResultDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			addFriggRes = null;
		} catch (Exception e) {
			e.printStackTrace();
			addFriggRes = null;
		}

		return addFriggRes;
	}

	/**
	 * Uses the same {userId} endpoint as bindingFridgeUhome, but with a GET whose query sends
	 * type=1 and a millisecond sequenceId; the reply is read as the user's device list.
	 */
	public static HttpUserGetDeviceDomain getUserDevice(String userId) {
		Gson gson = new Gson();
		// 传参数
		Map<String, String> values = new HashMap<String, String>();

		values.put("type", "1");
		values.put("sequenceId", System.currentTimeMillis() + "");

		// 头部
		Map<String, String> otherheader = getHeader(true);
		
		String host = ServiceAddr.UHOME_SERVICE_BINDING;
		
		host = host.replace("{userId}", userId);

		String result = HttpHelper.jsonDataHttpGet(host, values, otherheader);

		HttpUserGetDeviceDomain userGetDeviceDomain = null;
		try {
			userGetDeviceDomain = gson.fromJson(result,
					HttpUserGetDeviceDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userGetDeviceDomain;
	}

	/**
	 * 删除绑定
	 * 
	 * @param COrE_id
	 * @param userId
	 */
	public static HttpResultDomain removeBindingFridge(String COrE_id, String userId) {
		HttpResultDomain res = null;
		Gson gson = new Gson();
		Map<String, String> paramsHeader = getHeader(true);
		
		String host = ServiceAddr.UHOME_SERVICE_UNBINDING;

		// Both the {userId} and {deviceId} tokens must be replaced before the query string is
		// appended. For user u1, the URL ends in ?sequenceId=<current millis>&userIds=u1.
		host = host.replace("{userId}", userId);
		host = host.replace("{deviceId}", COrE_id);
		
		String result = null;
		String sequenceId = String.valueOf(System.currentTimeMillis());
		String url = host + "?sequenceId=" + sequenceId + "&userIds=" + userId;

		// A connect timeout, a parse error or an I/O error is printed and leaves result null,
		// which the parse below turns into a null return.
		try {
			result = HttpHelper.getStringByHttpDelete(url, paramsHeader);
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			result = null;
		} catch (ParseException e1) {
			e1.printStackTrace();
			result = null;
		} catch (IOException e1) {
			e1.printStackTrace();
			result = null;
		}

		try {

			res = gson.fromJson(result, HttpResultDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}
	
	public static HttpMessageDomain getMessageByID(String messageId, String userId){
		Gson gson = new Gson();
		
		String host = ServiceAddr.GET_MSG_BY_ID;
		// Only the {userId} token is replaced here; messageId is applied through String.format
		// below and is also sent as the messageIds query value.
		host = host.replace("{userId}", userId);
		
		Map<String, String> values = new HashMap<String, String>();
		
		values.put("appId", "YOUR_APP_ID");
		values.put("type", "M");
		values.put("messageIds", messageId);
		
		 
		Map<String, String> otherheader = getHeader(true);
		
		// String.format fills any format specifier left in the template with messageId; a template
		// without one is used unchanged.
		String value = HttpHelper.jsonDataHttpGet(String.format(host, messageId), values, otherheader);
		
		HttpMessageDomain detailDomain;
		try {
			detailDomain = gson.fromJson(value,HttpMessageDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			detailDomain = null;
		} catch (Exception e) {
			e.printStackTrace();
			detailDomain = null;
		}
		return detailDomain;
	}
	
	public static MessageDetailDomain getMessage(String deviceId,String userId) {
		Gson gson = new Gson();
		
		Map<String, String> values = new HashMap<String, String>();
		
		values.put("userId", userId); 
		Map<String, String> otherheader = getHeader(true);
		
		// deviceId fills the SERVICE_MSG template, and userId travels as a query parameter.
		String value = HttpHelper.jsonDataHttpGet(String.format(ServiceAddr.SERVICE_MSG, deviceId), values, otherheader);
		
		MessageDetailDomain detailDomain;
		try {
			detailDomain = gson.fromJson(value,MessageDetailDomain.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			detailDomain = null;
		} catch (Exception e) {
			e.printStackTrace();
			detailDomain = null;
		}
		return detailDomain;
	}
	
	public static HttpGetXMLUrlDomain getDeviceXml(String mac,String typeId,String version) {

		Gson gson = new Gson();

		// Builds {"mac":…,"typeid":…,"board_version":…} from the escaped arguments; note the
		// lowercase typeid key.
		String str ="{\"mac\":\"" + jsonText(mac) + "\",\"typeid\":\"" + jsonText(typeId)
				+ "\",\"board_version\":\"" + jsonText(version) + "\"}";
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> paramsHeader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_XML;
		
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
					paramsHeader);
		Log.e(TAG, "getDeviceXml: "+result);
		LogUtil.i("getDeviceXml", "ServiceAddr.SERVICE_XML= "+ServiceAddr.SERVICE_XML+"\n /n values = "+values.toString());
		
		HttpGetXMLUrlDomain getXMLUrlRes;
		try {
			getXMLUrlRes = gson.fromJson(result, HttpGetXMLUrlDomain.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			getXMLUrlRes = null;
		} catch (Exception e1) {
			e1.printStackTrace();
			getXMLUrlRes = null;
		}
		
		return getXMLUrlRes;
	}

	/**
	 * 根据userId，appId， appVersion，内容content，入反馈服务器
	 * @param userId
	 * @param appId
	 * @param content
	 * @return
	 */
	public static HttpResultDomain feedBack2Service(String userId, String appId, String content) {
		
		Gson gson = new Gson();

		String str ="{\"feedback\": {\"userId\":\"" + jsonText(userId) + "\",\"appVersion\":\"" + jsonText(UserLoginConstant.getAppVersion())
				+ "\",\"content\":\"" + jsonText(content) + "\"}}";
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> paramsHeader = getHeader(true);

		String result = null;
		String host = String.format(ServiceAddr.SERVICE_FEED_BACK, appId);
		result = HttpHelper.jsonDataHttpPost(host, values.toString(), paramsHeader);
		
		HttpResultDomain result2Domain;
		try {
			result2Domain = gson.fromJson(result, HttpResultDomain.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			result2Domain = null;
		} catch (Exception e1) {
			e1.printStackTrace();
			result2Domain = null;
		}

		return result2Domain;
	}
	
	public static HttpGetSDKIpResultDomainForSSL getSDKIp2ServiceForSSL(String id,String appId,
			String usdkVers, String platform, String model) {
		
		Gson gson = new Gson();

		// The id argument is sent under the key userId. appId appears both in the body and in the
		// endpoint template.
		String str ="{\"userId\":\"" + jsonText(id) + "\",\"appId\":\"" + jsonText(appId)
				+ "\",\"usdkVers\":\"" + jsonText(usdkVers) + "\",\"platform\":\"" + jsonText(platform)  
				+ "\",\"model\":\"" + jsonText(model) + "\"}";
		StringBuffer values = new StringBuffer();
		values.append(str);

		Map<String, String> paramsHeader = getHeader(true);

		String result = null;
		String host = String.format(ServiceAddr.SERVICE_GET_SDK_IP_SSL,appId);
		
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
					paramsHeader);
		
		HttpGetSDKIpResultDomainForSSL resultDomain;
		try {
			resultDomain = gson.fromJson(result, HttpGetSDKIpResultDomainForSSL.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			resultDomain = null;
		} catch (Exception e1) {
			e1.printStackTrace();
			resultDomain = null;
		}

		Log.i("getIP","values = "+values.toString()+"\nstr= "+result);
		return resultDomain;
	}
	
	public static HttpGetSDKIpResultDomain getSDKIp2Service(String id,String appId,
			String ip) {
		Gson gson = new Gson();

		// The body holds only id and ip; appId is used only to fill the endpoint template.
		String str ="{\"id\":\"" + jsonText(id) + "\",\"ip\":\"" + jsonText(ip)
				+ "\"}";
		StringBuffer values = new StringBuffer();
		values.append(str); 
		
		Map<String, String> paramsHeader = getHeader(true);

		String result = null;
		String host = String.format(ServiceAddr.SERVICE_GET_SDK_IP,appId);
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
				paramsHeader);
		
		HttpGetSDKIpResultDomain resultDomain;
		try {
			resultDomain = gson.fromJson(result, HttpGetSDKIpResultDomain.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			resultDomain = null;
		} catch (Exception e1) {
			e1.printStackTrace();
			resultDomain = null;
		}

		return resultDomain;
	}
	
	public static MessageDetailDomain getOffLineMsg(String maxMessageId, String userId) {
		Gson gson = new Gson();

		// Both values are nested inside a get_msg object, for example
		// {"get_msg":{"userId":"u1","maxMessageId":"42"}}.
		String str ="{\"get_msg\":{\"userId\":\"" + jsonText(userId) + "\",\"maxMessageId\":\"" + jsonText(maxMessageId)
				+ "\"}}";
		StringBuffer values = new StringBuffer();
		values.append(str); 
		
		Map<String, String> paramsHeader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_OFFLINE_MSG;
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
				paramsHeader);
		
		MessageDetailDomain resultDomain;
		try {
			resultDomain = gson.fromJson(result, MessageDetailDomain.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			resultDomain = null;
		} catch (Exception e1) {
			e1.printStackTrace();
			resultDomain = null;
		}

		return resultDomain;
	}
	
	
	public static MessageDetailDomain getHistoryMsg(String messageid,String userId,String startIndex) {
		Gson gson = new Gson();

		// Requests a fixed count of 10 entries with an empty type, nested inside get_history_msg;
		// startIndex and messageid select the position in the history.
		String str ="{\"get_history_msg\":{\"userId\":\"" + jsonText(userId) 
				+ "\",\"type\":\"\",\"count\":\"" + "10" + "\",\"startindex\":\"" + jsonText(startIndex)  
				+ "\",\"messageId\":\"" + jsonText(messageid) + "\"}}";
		StringBuffer values = new StringBuffer();
		values.append(str); 
		
		Map<String, String> paramsHeader = getHeader(true);

		String result = null;
		String host = ServiceAddr.SERVICE_HISTORY_MSG;
		result = HttpHelper.jsonDataHttpPost(host, values.toString(),
				paramsHeader);
		
		MessageDetailDomain resultDomain;
		try {
			resultDomain = gson.fromJson(result, MessageDetailDomain.class);
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
			resultDomain = null;
		} catch (Exception e1) {
			e1.printStackTrace();
			resultDomain = null;
		}

		return resultDomain;
	}
	
	
	
	private static String jsonText(String value) {
		String quoted = new Gson().toJson(String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * Builds a fresh map on every call, so a token refreshed in UserLoginConstant is picked up by
	 * the next request. When isOk is false, accessToken is present but empty. Unlike
	 * getHeaderforActivities, no Content-Type or Connection header is added.
	 */
	protected static Map<String, String> getHeader(boolean isOk){
		Map<String, String> paramsHeader = new HashMap<String, String>();

		// 头部
		paramsHeader.put("appId", "YOUR_APP_ID");
		paramsHeader.put("appKey", "YOUR_APP_KEY");
		paramsHeader.put("appVersion",UserLoginConstant.getAppVersion());

		paramsHeader.put("clientId",UserLoginConstant.getClientId());

		if (isOk)
			paramsHeader.put("accessToken", UserLoginConstant.getAccessToken());
		else
			paramsHeader.put("accessToken", "");

		
		return paramsHeader;
	}
	
	
	/**
	 * Returns the code from HttpHelper.uploadHead, or -1 when that call throws an HttpException or
	 * IOException.
	 */
	public static int uploadHead(InputStream inputStream, String url) {
		int reasonCode = -1;
		try {
			reasonCode = HttpHelper.uploadHead(inputStream,url);
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return reasonCode;
	}

	/**
	 * Fetches the raw bytes with no query or extra headers. It returns null when the host refuses
	 * the connection or a connect or socket timeout occurs.
	 */
	public static byte[] getHeadStream(String Url) {
		byte[] bytes = null;
		try {
			bytes = HttpHelper.getByteArrayByHttpGet(Url, null, null);
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		}
		return bytes;
	}
}
