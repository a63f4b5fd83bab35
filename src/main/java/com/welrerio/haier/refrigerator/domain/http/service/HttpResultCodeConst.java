/*
 * Maps result codes to user-facing error text. initErrorResultCode fills the shared static
 * RESULT_CODE_MAP from the Context's string resources, and getErrorInfo reads that map. The
 * initializer must therefore run before any lookup with a non-empty code; until then the map is
 * still null and the lookup throws NullPointerException. The named constants give callers code
 * values to compare responses against; some of them are also keys in the map and some are not.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.R;
import com.litesuits.android.log.Log;

import java.util.HashMap;
import java.util.Map;

public class HttpResultCodeConst {

	/**
	 * Null until initErrorResultCode runs, and each call replaces it with a new HashMap. It is
	 * public and non-final, so any code can replace or edit it, and reads and writes are not
	 * synchronized.
	 */
	public static Map<String, String> RESULT_CODE_MAP;
	
	/**
	 * Also a map key, so getErrorInfo returns a message even for the success code.
	 */
	public static final String RESULT_CODE_OK = "00000";
	/**
	 * No entry for 22100 is put in the map, so getErrorInfo falls back to the caller's msg for
	 * this code; the same holds for 22108, 13601 and 22115 below.
	 */
	public static final String RESULT_PARAM_REEOR = "22100";
	public static final String RESULT_LOGIN_REEOR = "22108";
	public static final String RESULT_SYSTEM_TIME_REEOR = "13601";
	/**
	 * 22113 has its own map entry, unlike 22115 declared next.
	 */
	public static final String RESULT_NOT_ACTIVE = "22113";
	public static final String RESULT_REGIST_NOT_ACTIVE = "22115";
	/**
	 * Each of the negative codes -2 to -5 below has its own resource-backed map entry; -1 is also
	 * keyed in the map but has no named constant here.
	 */
	public static final String RESULT_CODE_TIMEOUT = "-2";
	public static final String RESULT_CODE_CONNECT_ERROR = "-3";
	public static final String RESULT_CODE_GET_XML_URL_ERROR = "-4";
	public static final String RESULT_CODE_GET_XML_DATA_ERROR = "-5";
	/**
	 * Has its own map entry, so getErrorInfo resolves it without using msg.
	 */
	public static final String RESULT_NOT_HAS_ACTIVE_CODE = "22821";

	/**
	 *  初始化登录注册错误码
	 */
	public static void initErrorResultCode(Context ctx) {
		
		// A new map on every call, so entries from an earlier call do not linger. getString
		// resolves each text once here, so a later configuration change only shows up after this
		// method runs again.
		RESULT_CODE_MAP = new HashMap<String, String>();
		// -1 gets the generic unknown-error resource; an empty or null code never reaches the map
		// and is handled separately in getErrorInfo.
		RESULT_CODE_MAP.put("-1", ctx.getString(R.string.Unknown_error));
		RESULT_CODE_MAP.put("-2", ctx.getString(R.string.error_n2));
		RESULT_CODE_MAP.put("-3", ctx.getString(R.string.error_n3));
		RESULT_CODE_MAP.put("-4", ctx.getString(R.string.error_n4));
		RESULT_CODE_MAP.put("-5", ctx.getString(R.string.error_n5));
		RESULT_CODE_MAP.put("00003", ctx.getString(R.string.error_00003));
		RESULT_CODE_MAP.put("13000", ctx.getString(R.string.error_13000));
		RESULT_CODE_MAP.put("10001", ctx.getString(R.string.error_10001));
		RESULT_CODE_MAP.put("10002", ctx.getString(R.string.error_10002));
		RESULT_CODE_MAP.put("10003", ctx.getString(R.string.error_10003));
		RESULT_CODE_MAP.put("10004", ctx.getString(R.string.error_10004));
		RESULT_CODE_MAP.put("10005", ctx.getString(R.string.error_10005));
		RESULT_CODE_MAP.put("10006", ctx.getString(R.string.error_10006));
		RESULT_CODE_MAP.put("10007", ctx.getString(R.string.error_10007));
		RESULT_CODE_MAP.put("10008", ctx.getString(R.string.error_10008));
		RESULT_CODE_MAP.put("10009", ctx.getString(R.string.error_10009));
		RESULT_CODE_MAP.put("10010", ctx.getString(R.string.error_10010));
		RESULT_CODE_MAP.put("10011", ctx.getString(R.string.error_10011));
		RESULT_CODE_MAP.put("10012", ctx.getString(R.string.error_10012));
		// 00010 and 00011 get the 10010 and 10011 texts here, but both keys are put again further
		// down with error_00010 and error_00011. Because HashMap.put keeps the last value, those
		// later texts are what lookups return.
		RESULT_CODE_MAP.put("00010", ctx.getString(R.string.error_10010));
		RESULT_CODE_MAP.put("00011", ctx.getString(R.string.error_10011));
		RESULT_CODE_MAP.put("10013", ctx.getString(R.string.error_10013));
		RESULT_CODE_MAP.put("10015", ctx.getString(R.string.error_10015));
		RESULT_CODE_MAP.put("10016", ctx.getString(R.string.error_10016));
		RESULT_CODE_MAP.put("13500", ctx.getString(R.string.error_13500));
		RESULT_CODE_MAP.put("10018", ctx.getString(R.string.error_10018));
		RESULT_CODE_MAP.put("13501", ctx.getString(R.string.error_13501));
		RESULT_CODE_MAP.put("13502", ctx.getString(R.string.error_13502));
		RESULT_CODE_MAP.put("13602", ctx.getString(R.string.error_13602));
		RESULT_CODE_MAP.put("10017", ctx.getString(R.string.error_10017));
		RESULT_CODE_MAP.put("10019", ctx.getString(R.string.error_10019));
		RESULT_CODE_MAP.put("10020", ctx.getString(R.string.error_10020));
		RESULT_CODE_MAP.put("10021", ctx.getString(R.string.error_10021));
		RESULT_CODE_MAP.put("10024", ctx.getString(R.string.error_10024));
		RESULT_CODE_MAP.put("10025", ctx.getString(R.string.error_10025));
		RESULT_CODE_MAP.put("10026", ctx.getString(R.string.error_10026));
		RESULT_CODE_MAP.put("10027", ctx.getString(R.string.error_10027));
		RESULT_CODE_MAP.put("10028", ctx.getString(R.string.error_10028));
		RESULT_CODE_MAP.put("10029", ctx.getString(R.string.error_10029));
		RESULT_CODE_MAP.put("20001", ctx.getString(R.string.error_20001));
		RESULT_CODE_MAP.put("20002", ctx.getString(R.string.error_20002));
		RESULT_CODE_MAP.put("20003", ctx.getString(R.string.error_20003));
		RESULT_CODE_MAP.put("20101", ctx.getString(R.string.error_20101));
		RESULT_CODE_MAP.put("20201", ctx.getString(R.string.error_20201));
		RESULT_CODE_MAP.put("20202", ctx.getString(R.string.error_20202));
		RESULT_CODE_MAP.put("20301", ctx.getString(R.string.error_20301));
		RESULT_CODE_MAP.put("21001", ctx.getString(R.string.error_21001));
		RESULT_CODE_MAP.put("21002", ctx.getString(R.string.error_21002));
		RESULT_CODE_MAP.put("21003", ctx.getString(R.string.error_21003));
		RESULT_CODE_MAP.put("22001", ctx.getString(R.string.error_22001));
		RESULT_CODE_MAP.put("22101", ctx.getString(R.string.error_22101));
		RESULT_CODE_MAP.put("22102", ctx.getString(R.string.error_22102));
		RESULT_CODE_MAP.put("22103", ctx.getString(R.string.error_22103));
		RESULT_CODE_MAP.put("22104", ctx.getString(R.string.error_22104));
		RESULT_CODE_MAP.put("22105", ctx.getString(R.string.error_22105));
		RESULT_CODE_MAP.put("22106", ctx.getString(R.string.error_22106));
		RESULT_CODE_MAP.put("22107", ctx.getString(R.string.error_22107));
		RESULT_CODE_MAP.put("22109", ctx.getString(R.string.error_22109));
		RESULT_CODE_MAP.put("22800", ctx.getString(R.string.error_22800));
		RESULT_CODE_MAP.put("22802", ctx.getString(R.string.error_22802));
		RESULT_CODE_MAP.put("22803", ctx.getString(R.string.error_22803));
		RESULT_CODE_MAP.put("22804", ctx.getString(R.string.error_22804));
		RESULT_CODE_MAP.put("22805", ctx.getString(R.string.error_22805));
		RESULT_CODE_MAP.put("22806", ctx.getString(R.string.error_22806));
		RESULT_CODE_MAP.put("22807", ctx.getString(R.string.error_22807));
		RESULT_CODE_MAP.put("22820", ctx.getString(R.string.error_22820));
		RESULT_CODE_MAP.put("22821", ctx.getString(R.string.error_22821));
		RESULT_CODE_MAP.put("22822", ctx.getString(R.string.error_22822));
		RESULT_CODE_MAP.put("22823", ctx.getString(R.string.error_22823));
		RESULT_CODE_MAP.put("22824", ctx.getString(R.string.error_22824));
		RESULT_CODE_MAP.put("22110", ctx.getString(R.string.error_22110));
		RESULT_CODE_MAP.put("22111", ctx.getString(R.string.error_22111));
		RESULT_CODE_MAP.put("22112", ctx.getString(R.string.error_22112));
		RESULT_CODE_MAP.put("22113", ctx.getString(R.string.error_22113));
		RESULT_CODE_MAP.put("22114", ctx.getString(R.string.error_22114));
		RESULT_CODE_MAP.put("22116", ctx.getString(R.string.error_22116));
		RESULT_CODE_MAP.put("22117", ctx.getString(R.string.error_22117));
		RESULT_CODE_MAP.put("22118", ctx.getString(R.string.error_22118));
		RESULT_CODE_MAP.put("22119", ctx.getString(R.string.error_22119));
		RESULT_CODE_MAP.put("22120", ctx.getString(R.string.error_22120));
		RESULT_CODE_MAP.put("22121", ctx.getString(R.string.error_22121));
		RESULT_CODE_MAP.put("22122", ctx.getString(R.string.error_22122));
		RESULT_CODE_MAP.put("22123", ctx.getString(R.string.error_22123));
		RESULT_CODE_MAP.put("22124", ctx.getString(R.string.error_22124));
		RESULT_CODE_MAP.put("22125", ctx.getString(R.string.error_22125));
		RESULT_CODE_MAP.put("22126", ctx.getString(R.string.error_22126));
		RESULT_CODE_MAP.put("22127", ctx.getString(R.string.error_22127));
		RESULT_CODE_MAP.put("22128", ctx.getString(R.string.error_22128));
		RESULT_CODE_MAP.put("22130", ctx.getString(R.string.error_22130));
		RESULT_CODE_MAP.put("22131", ctx.getString(R.string.error_22131));
		RESULT_CODE_MAP.put("22132", ctx.getString(R.string.error_22132));
		RESULT_CODE_MAP.put("22133", ctx.getString(R.string.error_22133));
		RESULT_CODE_MAP.put("22200", ctx.getString(R.string.error_22200));
		RESULT_CODE_MAP.put("22201", ctx.getString(R.string.error_22201));
		RESULT_CODE_MAP.put("22202", ctx.getString(R.string.error_22202));
		RESULT_CODE_MAP.put("22203", ctx.getString(R.string.error_22203));
		RESULT_CODE_MAP.put("22301", ctx.getString(R.string.error_22301));
		RESULT_CODE_MAP.put("22302", ctx.getString(R.string.error_22302));
		RESULT_CODE_MAP.put("22303", ctx.getString(R.string.error_22303));
		RESULT_CODE_MAP.put("22309", ctx.getString(R.string.error_22309));
		RESULT_CODE_MAP.put("22310", ctx.getString(R.string.error_22310));
		RESULT_CODE_MAP.put("22312", ctx.getString(R.string.error_22312));
		RESULT_CODE_MAP.put("22313", ctx.getString(R.string.error_22313));
		RESULT_CODE_MAP.put("22314", ctx.getString(R.string.error_22314));
		RESULT_CODE_MAP.put("22315", ctx.getString(R.string.error_22315));
		RESULT_CODE_MAP.put("22316", ctx.getString(R.string.error_22316));
		RESULT_CODE_MAP.put("22320", ctx.getString(R.string.error_22320));
		RESULT_CODE_MAP.put("22321", ctx.getString(R.string.error_22321));
		RESULT_CODE_MAP.put("22322", ctx.getString(R.string.error_22322));
		RESULT_CODE_MAP.put("22323", ctx.getString(R.string.error_22323));
		RESULT_CODE_MAP.put("22324", ctx.getString(R.string.error_22324));
		RESULT_CODE_MAP.put("22327", ctx.getString(R.string.error_22327));
		RESULT_CODE_MAP.put("22328", ctx.getString(R.string.error_22328));
		RESULT_CODE_MAP.put("22339", ctx.getString(R.string.error_22339));
		RESULT_CODE_MAP.put("22340", ctx.getString(R.string.error_22340));
		RESULT_CODE_MAP.put("22344", ctx.getString(R.string.error_22344));
		RESULT_CODE_MAP.put("22351", ctx.getString(R.string.error_22351));
		RESULT_CODE_MAP.put("22352", ctx.getString(R.string.error_22352));
		RESULT_CODE_MAP.put("22353", ctx.getString(R.string.error_22353));
		RESULT_CODE_MAP.put("22354", ctx.getString(R.string.error_22354));
		RESULT_CODE_MAP.put("22364", ctx.getString(R.string.error_22364));
		RESULT_CODE_MAP.put("22365", ctx.getString(R.string.error_22365));
		RESULT_CODE_MAP.put("22366", ctx.getString(R.string.error_22366));
		// These later puts replace the values stored above for 00003, 00010 and 00011, so the
		// order of the lines decides which text wins.
		RESULT_CODE_MAP.put("00001", ctx.getString(R.string.error_00001));
		RESULT_CODE_MAP.put("00002", ctx.getString(R.string.error_00002));
		RESULT_CODE_MAP.put("00003", ctx.getString(R.string.error_00003));
		RESULT_CODE_MAP.put("00010", ctx.getString(R.string.error_00010));
		RESULT_CODE_MAP.put("00011", ctx.getString(R.string.error_00011));
		RESULT_CODE_MAP.put("00108", ctx.getString(R.string.error_00108));
		RESULT_CODE_MAP.put("00109", ctx.getString(R.string.error_00109));
		RESULT_CODE_MAP.put("01001", ctx.getString(R.string.error_01001));
		RESULT_CODE_MAP.put("01002", ctx.getString(R.string.error_01002));
		RESULT_CODE_MAP.put("01003", ctx.getString(R.string.error_01003));
		RESULT_CODE_MAP.put("01004", ctx.getString(R.string.error_01004));
		RESULT_CODE_MAP.put("01005", ctx.getString(R.string.error_01005));
		RESULT_CODE_MAP.put("02001", ctx.getString(R.string.error_02001));
		RESULT_CODE_MAP.put("02002", ctx.getString(R.string.error_02002));
		RESULT_CODE_MAP.put("03001", ctx.getString(R.string.error_03001));
		RESULT_CODE_MAP.put("03002", ctx.getString(R.string.error_03002));
		RESULT_CODE_MAP.put("03003", ctx.getString(R.string.error_03003));
		RESULT_CODE_MAP.put("03004", ctx.getString(R.string.error_03004));
		RESULT_CODE_MAP.put("03005", ctx.getString(R.string.error_03005));
		RESULT_CODE_MAP.put("23101", ctx.getString(R.string.error_23101));
		// 23201 to 23207 are stored as fixed Chinese text rather than resource strings, so they
		// read the same whatever the Context's resources resolve to; 107 further down is handled
		// the same way.
		RESULT_CODE_MAP.put("23201", "家庭已创建");
		RESULT_CODE_MAP.put("23202", "家庭名称已存在");
		RESULT_CODE_MAP.put("23203", "家庭ID不存在");
		RESULT_CODE_MAP.put("23204", "用户已绑定家庭");
		RESULT_CODE_MAP.put("23205", "用户未绑定家庭");
		RESULT_CODE_MAP.put("23206", "设备已绑定家庭");
		RESULT_CODE_MAP.put("23207", "设备未绑定家庭");
		RESULT_CODE_MAP.put("23208", ctx.getString(R.string.error_23208));
		RESULT_CODE_MAP.put("23401", ctx.getString(R.string.error_23401));
		RESULT_CODE_MAP.put("23901", ctx.getString(R.string.error_23901));
		RESULT_CODE_MAP.put("23902", ctx.getString(R.string.error_23902));
		//00000 请求成功
		RESULT_CODE_MAP.put("00000", ctx.getString(R.string.error_00000));
		// Short codes without leading zeros are keys separate from their zero-padded forms. For
		// example, 108 and 00108 both point at error_00108, but a lookup must match the string
		// exactly, so 0108 finds nothing.
		RESULT_CODE_MAP.put("99", ctx.getString(R.string.error_00099));
		RESULT_CODE_MAP.put("106", ctx.getString(R.string.error_00106));
		//107 非法的内容（如OTA升级包与目标平台、硬件不匹配；如更改远程域名时，域名或IP格式不合法，对设备进行无效操作等）
		RESULT_CODE_MAP.put("107", "非法的内容（如OTA升级包与目标平台、硬件不匹配；如更改远程域名时，域名或IP格式不合法，对设备进行无效操作等）");
		RESULT_CODE_MAP.put("108", ctx.getString(R.string.error_00108));
		RESULT_CODE_MAP.put("109", ctx.getString(R.string.error_00109));
		RESULT_CODE_MAP.put("200", ctx.getString(R.string.error_00200));
		// Only codes put in this method can be resolved by getErrorInfo; anything else falls back
		// to the caller's msg.
		RESULT_CODE_MAP.put("29001", ctx.getString(R.string.error_29001));
	}
	
	/**
	 * 获取相应的错误码信息
	 * @param code 后台错误码
	 * @param msg 错误码无对应信息时返回的提示
	 * @return 对应提示信息
	 */
	public static String getErrorInfo(String code, String msg) {
		String errorInfo = null;
		// A null code is turned into an empty string and logged under the login tag, so it then
		// takes the same branch as an empty code.
		if (code == null) {
			code = "";
			Log.i("login", "code=null");
		}
		// An empty code yields fixed unknown-error text without touching the map, so this case
		// works even before initialization, and msg is never returned for it.
		if (TextUtils.isEmpty(code)) {
			errorInfo = "未知错误";
		} else {
			// Exact string lookup; a code with no entry, such as 22115, gives null here.
			errorInfo = RESULT_CODE_MAP.get(code);
		}
		// Missing or empty text falls back to msg, which may itself be null. For example,
		// getErrorInfo("22115", null) returns null, while getErrorInfo("-2", "x") returns the
		// error_n2 text.
		if (TextUtils.isEmpty(errorInfo)) {
			errorInfo = msg;
		}
		return errorInfo;
	}
	
	
}
