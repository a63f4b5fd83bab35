package com.galdarix.uhome.food;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.food.FoodDomainlist;
import com.galdarix.uhome.domain.food.HttpIndentitycodeDomain;
import com.galdarix.uhome.domain.food.HttpResetPwdDomain;
import com.galdarix.uhome.domain.food.HttpResultDomain;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.html.ServiceAddr;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking calls of the food service (the food list of a device) and of the account service
 * (verification code, password reset). Each returns the parsed reply, or null when there is no
 * usable reply. Call them off the UI thread.
 */
public class HttpToService {

	/** 冰箱食材列表 */
	public static final String URL_FRIDGE_FOOD_LIST = HttpApi.url + "/service/v1/food/getList";
	/** 购物单 */
	public static final String URL_PURCHASE_LIST = HttpApi.URL_PURCHASE_LIST;
	/** 申请验证码 */
	public static final String URL_UVCS_APPLY_CODE = ServiceAddr.SECURITY_HOST + "/security/uvcs/indentitycode";
	/** 重置密码 */
	public static final String URL_UVCS_RESET_PWD = ServiceAddr.SECURITY_HOST + "/security/uvcs/resetpwd";

	private static Map<String, String> getHeader() {
		Map<String, String> header = new HashMap<String, String>();
		header.put("appId", "YOUR_APP_ID");
		header.put("appKey", "YOUR_APP_KEY");
		header.put("appVersion", UserLoginConstant.getAppVersion());
		header.put("clientId", UserLoginConstant.getClientId());
		header.put("accessToken", "");
		header.put("Content-Type", "application/json;charset=UTF-8");
		return header;
	}

	private static <T> T parse(String result, Class<T> type) {
		try {
			return new Gson().fromJson(result, type);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String postFoodList(String token, String devId) {
		JSONObject req = new JSONObject();
		try {
			req.put("deviceId", devId);
			req.put("pageNum", -1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return HttpHelper.jsonDataHttpPost(URL_FRIDGE_FOOD_LIST + "?access_token=" + token, req.toString(),
				new HashMap<String, String>());
	}

	/**
	 * 获取冰箱（或用户）devId 下的全部食材
	 */
	public static FoodDomainlistGet getFridgeFoodList(String token, String devId) {
		return parse(postFoodList(token, devId), FoodDomainlistGet.class);
	}

	/**
	 * 获取当前用户的全部食材
	 */
	public static FoodDomainlist getFridgeActivitiesList() {
		return parse(postFoodList(UserLoginConstant.getFoodManageToken(), "ha" + UserLoginConstant.getUserID()),
				FoodDomainlist.class);
	}

	/**
	 * 获取 devId 的购物单
	 */
	public static PurchaseList getPurchaseList(String token, String devId) {
		JSONObject req = new JSONObject();
		try {
			req.put("deviceId", devId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String result = HttpHelper.jsonDataHttpPost(URL_PURCHASE_LIST + "?access_token=" + token, req.toString(),
				new HashMap<String, String>());
		return PurchaseList.resolveToJson(result, null);
	}

	/**
	 * 申请验证码，type 为 AccountDomain 的 USERNAMETYPE_*
	 */
	public static HttpResultDomain uvcsApplyCode(String phone, int type) {
		String str = new Gson().toJson(new HttpIndentitycodeDomain(String.valueOf(type), phone));
		return parse(HttpHelper.jsonDataHttpPost(URL_UVCS_APPLY_CODE, str, getHeader()), HttpResultDomain.class);
	}

	/**
	 * 用验证码重置手机号 phone 的密码
	 */
	public static HttpResultDomain uvcsResetPwd(String phone, String code, String newPass, String confirmPass) {
		String str = new Gson().toJson(new HttpResetPwdDomain(String.valueOf(AccountDomain.USERNAMETYPE_PHONE), phone, code,
				newPass, confirmPass));
		return parse(HttpHelper.jsonDataHttpPost(URL_UVCS_RESET_PWD, str, getHeader()), HttpResultDomain.class);
	}
}
