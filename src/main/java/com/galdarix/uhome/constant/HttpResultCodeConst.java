/*
 * Maps result-code strings to text shown to the user, and turns a code plus a fallback message
 * into one string. initErrorResultCode builds the shared static map, mostly from the given
 * context's string resources and in a few cases from fixed Chinese text; getErrorInfo only reads
 * it. The map is null until initErrorResultCode has run, so calling getErrorInfo with a non-empty
 * code before then throws NullPointerException. Only some of the named code constants have a map
 * entry, and getErrorInfo returns the caller's message for the others.
 */
package com.galdarix.uhome.constant;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求结果代码常量
 */
public class HttpResultCodeConst {

	/**
	 * Shared table from code to message, looked up by exact string, so "108" and "00108" are
	 * different keys. It stays null until initErrorResultCode assigns it, and because it is public
	 * and not final, any code can replace it.
	 */
	public static Map<String,String> RESULT_CODE_MAP;

	/**
	 * 请求成功
	 */
	public static final String RESULT_CODE_OK = "00000";
	
	/**
	 * 链接超时
	 */
	public static final String RESULT_CODE_TIMEOUT = "-2";
	
	/**
	 * 网络连接错误，可能未正常联网
	 */
	public static final String RESULT_CODE_CONNECT_ERROR = "-3";	
	
	/**
	 * 构建请求地址错误
	 */
	public static final String RESULT_CODE_GET_XML_URL_ERROR= "-4";
	
	/**
	 * 解析返回的xml错误
	 */
	public static final String RESULT_CODE_GET_XML_DATA_ERROR= "-5";
	
	
	/**
	 * 参数错误,公共错误
	 */
	public static final String RESULT_PARAM_REEOR = "22100";

	/**
	 * 系统时间错误
	 */
	public static final String RESULT_SYSTEM_TIME_REEOR = "13601";
	
	/**
	 * 登录错误,公共登录错误
	 */
	public static final String RESULT_LOGIN_REEOR = "22108";
	
	/**
	 * 尚未激活
	 */
	public static final String RESULT_NOT_ACTIVE = "22113";
	
	/**
	 *你尚未注册,请先注册
	 */
	public static final String RESULT_REGIST_NOT_ACTIVE = "22115";
	
	/**
	 * 暂无激活码
	 */
	public static final String RESULT_NOT_HAS_ACTIVE_CODE = "22821";
	
		
	
	/**
	 * Resolves every text from the context's resources at the moment of the call, so entries
	 * follow the language that context has then; the method must be called again to pick up a
	 * later change. Each call starts a new HashMap, so entries added to the old map from outside
	 * are dropped. Puts run in order, and a later put with an existing key replaces the earlier
	 * value.
	 */
	public static void initErrorResultCode(Context context){
		// The new map is assigned before it is filled, so until this method returns,
		// RESULT_CODE_MAP holds only the entries put so far.
		RESULT_CODE_MAP = new HashMap<String, String>();
		
		// "-1" has no named constant and maps to the Unknown_error resource, but getErrorInfo
		// never uses this entry for a null or empty code.
		RESULT_CODE_MAP.put("-1", context.getString(R.string.Unknown_error));
		// Codes -2 to -5 are keyed by their named constants, so each key always equals its
		// constant's value.
		RESULT_CODE_MAP.put(RESULT_CODE_TIMEOUT, context.getString(R.string.error_n2));
		RESULT_CODE_MAP.put(RESULT_CODE_CONNECT_ERROR, context.getString(R.string.error_n3));
		RESULT_CODE_MAP.put(RESULT_CODE_GET_XML_URL_ERROR, context.getString(R.string.error_n4));
		RESULT_CODE_MAP.put(RESULT_CODE_GET_XML_DATA_ERROR, context.getString(R.string.error_n5));		
		
		// "00003" is put again further down with the same resource, so that second put leaves the
		// value unchanged.
		RESULT_CODE_MAP.put("00003", context.getString(R.string.error_00003));	
		RESULT_CODE_MAP.put("13000", context.getString(R.string.error_13000));
		RESULT_CODE_MAP.put("10001", context.getString(R.string.error_10001));
		RESULT_CODE_MAP.put("10002", context.getString(R.string.error_10002));
		RESULT_CODE_MAP.put("10003", context.getString(R.string.error_10003));
		RESULT_CODE_MAP.put("10004", context.getString(R.string.error_10004));
		RESULT_CODE_MAP.put("10005", context.getString(R.string.error_10005));
		RESULT_CODE_MAP.put("10006", context.getString(R.string.error_10006));
		RESULT_CODE_MAP.put("10007", context.getString(R.string.error_10007));
		RESULT_CODE_MAP.put("10008", context.getString(R.string.error_10008));
		RESULT_CODE_MAP.put("10009", context.getString(R.string.error_10009));
		RESULT_CODE_MAP.put("10010", context.getString(R.string.error_10010));
		RESULT_CODE_MAP.put("10011", context.getString(R.string.error_10011));
		RESULT_CODE_MAP.put("10012", context.getString(R.string.error_10012));
		// "00010" and "00011" first get the 10010 and 10011 texts. The puts in the later block
		// replace them with error_00010 and error_00011, and those are what lookups return.
		RESULT_CODE_MAP.put("00010", context.getString(R.string.error_10010));
		RESULT_CODE_MAP.put("00011", context.getString(R.string.error_10011));	
		RESULT_CODE_MAP.put("10013", context.getString(R.string.error_10013));
		RESULT_CODE_MAP.put("10015", context.getString(R.string.error_10015));
		RESULT_CODE_MAP.put("10016", context.getString(R.string.error_10016));
		RESULT_CODE_MAP.put("13500", context.getString(R.string.error_13500));
		RESULT_CODE_MAP.put("10018", context.getString(R.string.error_10018));
		RESULT_CODE_MAP.put("13501", context.getString(R.string.error_13501));
		RESULT_CODE_MAP.put("13502", context.getString(R.string.error_13502));
		RESULT_CODE_MAP.put("13602", context.getString(R.string.error_13602));
		RESULT_CODE_MAP.put("10017", context.getString(R.string.error_10017));
		RESULT_CODE_MAP.put("10019", context.getString(R.string.error_10019));
		RESULT_CODE_MAP.put("10020", context.getString(R.string.error_10020));
		RESULT_CODE_MAP.put("10021", context.getString(R.string.error_10021));
		RESULT_CODE_MAP.put("10024", context.getString(R.string.error_10024));
		RESULT_CODE_MAP.put("10025", context.getString(R.string.error_10025));
		RESULT_CODE_MAP.put("10026", context.getString(R.string.error_10026));
		RESULT_CODE_MAP.put("10027", context.getString(R.string.error_10027));
		RESULT_CODE_MAP.put("10028", context.getString(R.string.error_10028));
		RESULT_CODE_MAP.put("10029", context.getString(R.string.error_10029));
		RESULT_CODE_MAP.put("20001", context.getString(R.string.error_20001));
		RESULT_CODE_MAP.put("20002", context.getString(R.string.error_20002));
		RESULT_CODE_MAP.put("20003", context.getString(R.string.error_20003));
		RESULT_CODE_MAP.put("20101", context.getString(R.string.error_20101));
		RESULT_CODE_MAP.put("20201", context.getString(R.string.error_20201));
		RESULT_CODE_MAP.put("20202", context.getString(R.string.error_20202));
		RESULT_CODE_MAP.put("20301", context.getString(R.string.error_20301));
		RESULT_CODE_MAP.put("21001", context.getString(R.string.error_21001));
		RESULT_CODE_MAP.put("21002", context.getString(R.string.error_21002));
		RESULT_CODE_MAP.put("21003", context.getString(R.string.error_21003));
		RESULT_CODE_MAP.put("22001", context.getString(R.string.error_22001));
		RESULT_CODE_MAP.put("22101", context.getString(R.string.error_22101));
		RESULT_CODE_MAP.put("22102", context.getString(R.string.error_22102));	
		RESULT_CODE_MAP.put("22103", context.getString(R.string.error_22103));
		RESULT_CODE_MAP.put("22104", context.getString(R.string.error_22104));	
		RESULT_CODE_MAP.put("22105", context.getString(R.string.error_22105));
		RESULT_CODE_MAP.put("22106", context.getString(R.string.error_22106));	
		RESULT_CODE_MAP.put("22107", context.getString(R.string.error_22107));
		RESULT_CODE_MAP.put("22109", context.getString(R.string.error_22109));	
		RESULT_CODE_MAP.put("22800", context.getString(R.string.error_22800));
		RESULT_CODE_MAP.put("22802", context.getString(R.string.error_22802));
		RESULT_CODE_MAP.put("22803", context.getString(R.string.error_22803));
		RESULT_CODE_MAP.put("22804", context.getString(R.string.error_22804));
		RESULT_CODE_MAP.put("22805", context.getString(R.string.error_22805));
		RESULT_CODE_MAP.put("22806", context.getString(R.string.error_22806));
		RESULT_CODE_MAP.put("22807", context.getString(R.string.error_22807));
		RESULT_CODE_MAP.put("22820", context.getString(R.string.error_22820));
		// Keyed by the constant for 22821. RESULT_NOT_ACTIVE's code, 22113, is put a few lines
		// below as a literal key.
		RESULT_CODE_MAP.put(RESULT_NOT_HAS_ACTIVE_CODE, context.getString(R.string.error_22821));
		RESULT_CODE_MAP.put("22822", context.getString(R.string.error_22822));
		RESULT_CODE_MAP.put("22823", context.getString(R.string.error_22823));
		RESULT_CODE_MAP.put("22824", context.getString(R.string.error_22824));
		RESULT_CODE_MAP.put("22110", context.getString(R.string.error_22110));
		RESULT_CODE_MAP.put("22111", context.getString(R.string.error_22111));
		RESULT_CODE_MAP.put("22112", context.getString(R.string.error_22112));
		// Same key as RESULT_NOT_ACTIVE. The codes of RESULT_PARAM_REEOR (22100),
		// RESULT_SYSTEM_TIME_REEOR (13601), RESULT_LOGIN_REEOR (22108) and
		// RESULT_REGIST_NOT_ACTIVE (22115) have no entry anywhere in the method, so getErrorInfo
		// returns the caller's message for them.
		RESULT_CODE_MAP.put("22113", context.getString(R.string.error_22113));
		RESULT_CODE_MAP.put("22114", context.getString(R.string.error_22114));
		RESULT_CODE_MAP.put("22116", context.getString(R.string.error_22116));
		RESULT_CODE_MAP.put("22117", context.getString(R.string.error_22117));
		RESULT_CODE_MAP.put("22118", context.getString(R.string.error_22118));
		RESULT_CODE_MAP.put("22119", context.getString(R.string.error_22119));
		RESULT_CODE_MAP.put("22120", context.getString(R.string.error_22120));
		RESULT_CODE_MAP.put("22121", context.getString(R.string.error_22121));
		RESULT_CODE_MAP.put("22122", context.getString(R.string.error_22122));
		RESULT_CODE_MAP.put("22123", context.getString(R.string.error_22123));
		RESULT_CODE_MAP.put("22124", context.getString(R.string.error_22124));
		RESULT_CODE_MAP.put("22125", context.getString(R.string.error_22125));
		RESULT_CODE_MAP.put("22126", context.getString(R.string.error_22126));
		RESULT_CODE_MAP.put("22127", context.getString(R.string.error_22127));
		RESULT_CODE_MAP.put("22128", context.getString(R.string.error_22128));
		RESULT_CODE_MAP.put("22130", context.getString(R.string.error_22130));
		RESULT_CODE_MAP.put("22131", context.getString(R.string.error_22131));
		RESULT_CODE_MAP.put("22132", context.getString(R.string.error_22132));
		RESULT_CODE_MAP.put("22133", context.getString(R.string.error_22133));
		RESULT_CODE_MAP.put("22200", context.getString(R.string.error_22200));
		RESULT_CODE_MAP.put("22201", context.getString(R.string.error_22201));
		RESULT_CODE_MAP.put("22202", context.getString(R.string.error_22202));
		RESULT_CODE_MAP.put("22203", context.getString(R.string.error_22203));
		RESULT_CODE_MAP.put("22301", context.getString(R.string.error_22301));
		RESULT_CODE_MAP.put("22302", context.getString(R.string.error_22302));
		RESULT_CODE_MAP.put("22303", context.getString(R.string.error_22303));
		RESULT_CODE_MAP.put("22309", context.getString(R.string.error_22309));
		RESULT_CODE_MAP.put("22310", context.getString(R.string.error_22310));
		RESULT_CODE_MAP.put("22312", context.getString(R.string.error_22312));
		RESULT_CODE_MAP.put("22313", context.getString(R.string.error_22313));
		RESULT_CODE_MAP.put("22314", context.getString(R.string.error_22314));
		RESULT_CODE_MAP.put("22315", context.getString(R.string.error_22315));
		RESULT_CODE_MAP.put("22316", context.getString(R.string.error_22316));
		RESULT_CODE_MAP.put("22320", context.getString(R.string.error_22320));
		RESULT_CODE_MAP.put("22321", context.getString(R.string.error_22321));
		RESULT_CODE_MAP.put("22322", context.getString(R.string.error_22322));
		RESULT_CODE_MAP.put("22323", context.getString(R.string.error_22323));
		RESULT_CODE_MAP.put("22324", context.getString(R.string.error_22324));
		RESULT_CODE_MAP.put("22327", context.getString(R.string.error_22327));
		RESULT_CODE_MAP.put("22328", context.getString(R.string.error_22328));
		RESULT_CODE_MAP.put("22339", context.getString(R.string.error_22339));
		RESULT_CODE_MAP.put("22340", context.getString(R.string.error_22340));
		RESULT_CODE_MAP.put("22344", context.getString(R.string.error_22344));
		RESULT_CODE_MAP.put("22351", context.getString(R.string.error_22351));
		RESULT_CODE_MAP.put("22352", context.getString(R.string.error_22352));
		RESULT_CODE_MAP.put("22353", context.getString(R.string.error_22353));
		RESULT_CODE_MAP.put("22354", context.getString(R.string.error_22354));
		RESULT_CODE_MAP.put("22364", context.getString(R.string.error_22364));
		RESULT_CODE_MAP.put("22365", context.getString(R.string.error_22365));
		RESULT_CODE_MAP.put("22366", context.getString(R.string.error_22366));
		
		// This block keeps leading zeros in its keys and repeats "00003", "00010" and "00011".
		// Because it runs later, its values are the ones that remain.
		RESULT_CODE_MAP.put("00001", context.getString(R.string.error_00001));
		RESULT_CODE_MAP.put("00002", context.getString(R.string.error_00002));
		RESULT_CODE_MAP.put("00003", context.getString(R.string.error_00003));
		// Overwrites the error_10010 value set earlier; the next line does the same for "00011"
		// with error_00011.
		RESULT_CODE_MAP.put("00010", context.getString(R.string.error_00010));
		RESULT_CODE_MAP.put("00011", context.getString(R.string.error_00011));
		RESULT_CODE_MAP.put("00108", context.getString(R.string.error_00108));
		RESULT_CODE_MAP.put("00109", context.getString(R.string.error_00109));
		RESULT_CODE_MAP.put("01001", context.getString(R.string.error_01001));
		RESULT_CODE_MAP.put("01002", context.getString(R.string.error_01002));
		RESULT_CODE_MAP.put("01003", context.getString(R.string.error_01003));
		RESULT_CODE_MAP.put("01004", context.getString(R.string.error_01004));
		RESULT_CODE_MAP.put("01005", context.getString(R.string.error_01005));
		RESULT_CODE_MAP.put("02001", context.getString(R.string.error_02001));
		RESULT_CODE_MAP.put("02002", context.getString(R.string.error_02002));
		RESULT_CODE_MAP.put("03001", context.getString(R.string.error_03001));
		RESULT_CODE_MAP.put("03002", context.getString(R.string.error_03002));
		RESULT_CODE_MAP.put("03003", context.getString(R.string.error_03003));
		RESULT_CODE_MAP.put("03004", context.getString(R.string.error_03004));
		RESULT_CODE_MAP.put("03005", context.getString(R.string.error_03005));
		RESULT_CODE_MAP.put("23101", context.getString(R.string.error_23101));

		//家庭
		RESULT_CODE_MAP.put("23201", "家庭已创建");
		// The family codes from 23201 (the line above) to 23207, and "107" further down, map to
		// fixed Chinese text instead of resources, so they do not change with the context's
		// language. 23208 goes back to a resource.
		RESULT_CODE_MAP.put("23202", "家庭名称已存在");
		RESULT_CODE_MAP.put("23203", "家庭ID不存在");
		RESULT_CODE_MAP.put("23204", "用户已绑定家庭");
		RESULT_CODE_MAP.put("23205", "用户未绑定家庭");
		RESULT_CODE_MAP.put("23206", "设备已绑定家庭");
		RESULT_CODE_MAP.put("23207", "设备未绑定家庭");
		RESULT_CODE_MAP.put("23208", context.getString(R.string.error_23208));

		RESULT_CODE_MAP.put("23401", context.getString(R.string.error_23401));

		RESULT_CODE_MAP.put("23901", context.getString(R.string.error_23901));
		RESULT_CODE_MAP.put("23902", context.getString(R.string.error_23902));

		// The success code RESULT_CODE_OK has an entry too, so getErrorInfo("00000", message)
		// returns this text instead of message.
		RESULT_CODE_MAP.put("00000", context.getString(R.string.error_00000));
		// "99" and "106" to "109" are keyed without leading zeros. "108" and "109" reuse the same
		// resources as "00108" and "00109", so both spellings of those codes give the same text.
		RESULT_CODE_MAP.put("99", context.getString(R.string.error_00099));
		RESULT_CODE_MAP.put("106", context.getString(R.string.error_00106));
		RESULT_CODE_MAP.put("107", "非法的内容（如OTA升级包与目标平台、硬件不匹配；如更改远程域名时，域名或IP格式不合法，对设备进行无效操作等）");
		RESULT_CODE_MAP.put("108", context.getString(R.string.error_00108));
		RESULT_CODE_MAP.put("109", context.getString(R.string.error_00109));

		RESULT_CODE_MAP.put("200", context.getString(R.string.error_00200));
		RESULT_CODE_MAP.put("29001", context.getString(R.string.error_29001));
	}
	
	/**
	 * 根据错误代码得到错误字符串
	 * @param code 错误代码
	 * @param message 其他错误的提示信息
	 * @return 错误字符串
	 */
	public static String getErrorInfo(String code,String message){
		// A null code is turned into an empty one and logged, so from here it takes the same path
		// as an empty code.
		if(code==null){
			code="";
			LogUtil.i("HttpResultCodeConst", "code=null");
		}
		String str = "";
		// An empty code never reaches the map, so this branch works even before
		// initErrorResultCode has run. It returns this fixed text, not the Unknown_error resource
		// stored under "-1", and message is ignored.
		if(TextUtils.isEmpty(code)){
			str = "未知错误";
		}else{
			// An unknown key gives null; if RESULT_CODE_MAP has not been built yet, this line
			// throws NullPointerException.
			str = RESULT_CODE_MAP.get(code);
		}		
		// Falls back to message when the lookup gave null or an empty string. For example, code
		// "-2" returns the error_n2 text, while code "12345" has no entry and returns message,
		// which may itself be null or empty.
		if(!TextUtils.isEmpty(str)){
			return str;
		}else{
			return message;
		}
		
	}
}
