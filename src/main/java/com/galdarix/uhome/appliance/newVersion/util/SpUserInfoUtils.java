/*
 * Stores the logged-in user's profile, tokens, login flag, city and province choices and
 * password-reset state in one private SharedPreferences file named user_info. The
 * SharedPreferences and its Editor are held in static fields, so every instance, whether from
 * getInstance or from a constructor, reads and writes the same file. Each setter puts one key and
 * commits at once, returning the result of commit. Each getter returns the stored value or a fixed
 * default. resetUserInfo blanks the account fields and leaves the other keys alone, while
 * clearSpUserinfo wipes the whole file.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galdarix.uhome.constant.SpCnostant;

/**
 * 用户登录信息配置文件
 */
public class SpUserInfoUtils {

	public static final String SHAREDPREFERENCES_USERINFO = "user_info";
	/**
	 * Static, so the file is opened once per process. It stays null until the Context constructor
	 * runs, so every getter and setter needs getInstance or that constructor to have been called
	 * first.
	 */
	private static SharedPreferences sharedPreferences = null;
	/**
	 * One editor is shared by all setters. Because each setter commits right after its put, each
	 * commit carries only the change made by that same call.
	 */
	private static SharedPreferences.Editor mEditor = null;
	private static SpUserInfoUtils spUserInfoUtils = null;

	/**
	 * Creates the shared instance on the first call. Only the first caller's Context is used to
	 * open the file; Contexts passed on later calls are ignored.
	 */
	public static synchronized SpUserInfoUtils getInstance(Context context) {
		if (spUserInfoUtils == null) {

			spUserInfoUtils = new SpUserInfoUtils(context);
		}
		return spUserInfoUtils;
	}

	/**
	 * Opens the file only if no earlier instance already did. When the file is already open, the
	 * given Context is not used at all.
	 */
	public SpUserInfoUtils(Context context) {
		if (sharedPreferences == null) {
			sharedPreferences = context.getSharedPreferences(SHAREDPREFERENCES_USERINFO, Context.MODE_PRIVATE);
			mEditor = sharedPreferences.edit();
		}
	}

	/**
	 * Leaves the static fields untouched, so an instance made this way works only after the
	 * Context path has opened the file.
	 */
	public SpUserInfoUtils() {
	}

	// 清空保存的用户信息
	public void clearSpUserinfo(){
		// Removes every key in the file, not only account data; app version, sex, positions and
		// the remember flag go too.
		mEditor.clear();
		mEditor.commit();
	}

	// 保存APP的版本信息
	public boolean setAppVersion(String value) {
		mEditor.putString(SpCnostant.SP_USER_APP_VERSION, value);
		// commit writes synchronously and returns false if the write fails. Every setter below
		// returns this same value.
		return mEditor.commit();
	}

	// 获取保存APP的版本信息
	public String getAppVersion() {
		// A missing key reads as an empty string; the other String getters below use the same
		// default.
		return sharedPreferences.getString(SpCnostant.SP_USER_APP_VERSION, "");
	}
	
	//保存是否绑定过 true 绑定过
	public boolean setHasBinded(boolean hasBinded){
		mEditor.putBoolean(SpCnostant.SP_HAS_BINDED, hasBinded);
		return mEditor.commit();
	}
	//获取是否绑定过
	public boolean getHasBinded(){
		return sharedPreferences.getBoolean(SpCnostant.SP_HAS_BINDED, false);
	}

	// 保存真实用户名
	public boolean setRealName(String value) {
		mEditor.putString(SpCnostant.SP_REAL_NAME, value);
		return mEditor.commit();
	}

	// 获取真实用户名
	public String getRealName() {
		return sharedPreferences.getString(SpCnostant.SP_REAL_NAME, "");
	}

	// 保存用户昵称
	public boolean setNickName(String value) {
		mEditor.putString(SpCnostant.SP_USER_NICK_NAME, value);
		return mEditor.commit();
	}

	// 获取用户昵称
	public String getNickName() {
		return sharedPreferences.getString(SpCnostant.SP_USER_NICK_NAME, "");
	}

	// 保存UDG OpenId，同时设为统计用户ID
	public boolean setUDGOpenId(String value) {
		mEditor.putString(SpCnostant.SP_UDG_OPEN_ID, value);
		// The same value goes to GrowingIO as its user id before the commit. GrowingIO therefore
		// gets the id even if the commit fails, and it also gets the empty value sent by
		// resetUserInfo.
		GrowingIO.getInstance().setUserId(value);
		return mEditor.commit();
	}

	// 获取UDG OpenId
	public String getUDGOpenId() {
		return sharedPreferences.getString(SpCnostant.SP_UDG_OPEN_ID, "");
	}

	// 保存用户密码
	public boolean setPwd(String value) {
		mEditor.putString(SpCnostant.SP_PASSWORD, value);
		return mEditor.commit();
	}

	// 获取用户密码
	public String getPwd() {
		return sharedPreferences.getString(SpCnostant.SP_PASSWORD, "");
	}

	// 保存Token
	public boolean setToken(String value) {
		mEditor.putString(SpCnostant.SP_ACCESS_TOKEN, value);
		return mEditor.commit();
	}

	// 获取Token
	public String getToken() {
		return sharedPreferences.getString(SpCnostant.SP_ACCESS_TOKEN, "");
	}

	// 保存SDToken
	public boolean setSDToken(String value) {
		mEditor.putString(SpCnostant.SP_SDACCESS_TOKEN, value);
		return mEditor.commit();
	}

	// 获取SDToken
	public String getSDToken() {
		return sharedPreferences.getString(SpCnostant.SP_SDACCESS_TOKEN, "");
	}

	// 保存UserId
	public boolean setUserid(String value) {
		mEditor.putString(SpCnostant.SP_USER_ID, value);
		return mEditor.commit();
	}

	// 获取UserId
	public String getUserid() {
		return sharedPreferences.getString(SpCnostant.SP_USER_ID, "");
	}

	// 保存Uopenid
	public boolean setUOpenId(String value) {
		mEditor.putString(SpCnostant.SP_U_OPEN_ID, value);
		return mEditor.commit();
	}

	// 获取Uopenid
	public String getUOpenId() {
		return sharedPreferences.getString(SpCnostant.SP_U_OPEN_ID, "");
	}

	// 保存城市
	public boolean setCity(String value) {
		mEditor.putString(SpCnostant.SP_USER_CITY, value);
		return mEditor.commit();
	}

	// 获取城市
	public String getCity() {
		return sharedPreferences.getString(SpCnostant.SP_USER_CITY, "");
	}

	// 保存性别
	public boolean setSex(String sex) {
		// Stores a code rather than the text. Null or empty gives 0, "male" gives 1, "female"
		// gives 2. Any other text also gives 0, including "Male", because equals is
		// case-sensitive.
		if (TextUtils.isEmpty(sex)) {
			mEditor.putInt(SpCnostant.SP_USER_SEX, 0);
		} else if (sex.equals("male")) {
			mEditor.putInt(SpCnostant.SP_USER_SEX, 1);
		} else if (sex.equals("female")) {
			mEditor.putInt(SpCnostant.SP_USER_SEX, 2);
		} else {
			mEditor.putInt(SpCnostant.SP_USER_SEX, 0);
		}
		return mEditor.commit();
	}

	// 获取性别
	public int getSex() {
		// Returns the 0, 1 or 2 code written by setSex, or 0 if it was never set.
		return sharedPreferences.getInt(SpCnostant.SP_USER_SEX, 0);
	}

	// 保存生日
	public boolean setBirthday(String value) {
		mEditor.putString(SpCnostant.SP_USER_BIRTHDAY, value);
		return mEditor.commit();
	}

	// 获取生日
	public String getBirthday() {
		return sharedPreferences.getString(SpCnostant.SP_USER_BIRTHDAY, "");
	}

	// 保存头像
	public boolean setHeadimg(String value) {
		mEditor.putString(SpCnostant.SP_USER_FACE_IMAGE, value);
		return mEditor.commit();
	}

	// 获取头像
	public String getHeadimg() {
		return sharedPreferences.getString(SpCnostant.SP_USER_FACE_IMAGE, "");
	}

	// 保存密码记住
	public boolean setRemember(boolean Remember) {
		mEditor.putBoolean(SpCnostant.SP_WHETHER_PWD_REMEMBER, Remember);
		return mEditor.commit();
	}

	// 获取密码记住
	public boolean getRemember() {
		return sharedPreferences.getBoolean(SpCnostant.SP_WHETHER_PWD_REMEMBER, false);
	}

	//  保存登录信息
	public boolean setLogin(boolean isLogin) {
		mEditor.putBoolean(SpCnostant.SP_IS_LOGIN, isLogin);
		return mEditor.commit();
	}

	//  获取登录信息
	public boolean getLogin() {

		return sharedPreferences.getBoolean(SpCnostant.SP_IS_LOGIN, false);
	}

	//  保存当前选择城市Pos
	public boolean setCurCityPos(int value) {
		mEditor.putInt(SpCnostant.SP_USER_CURRENT_CITY_POS, value);
		return mEditor.commit();
	}

	//  获取当前选择城市Pos
	public int getCurCityPos() {

		// Positions default to 0, so an unset choice looks the same as the first entry.
		return sharedPreferences.getInt(SpCnostant.SP_USER_CURRENT_CITY_POS, 0);
	}

//  保存当前选择城市
	public boolean setCurCity(String value) {
		mEditor.putString(SpCnostant.SP_USER_CURRENT_CITY, value);
		return mEditor.commit();
	}

	//  获取当前选择城市
	public String getCurCity() {

		return sharedPreferences.getString(SpCnostant.SP_USER_CURRENT_CITY,"");
	}
	//  保存定位城市Pos
	public boolean setLocaCityPos(int value) {
		mEditor.putInt(SpCnostant.SP_USER_LOCATION_CITY_POS, value);
		return mEditor.commit();
	}


	//  获取定位城市Pos
	public int getLocaCityPos() {

		return sharedPreferences.getInt(SpCnostant.SP_USER_LOCATION_CITY_POS, 0);
	}

	//  保存当前选择Province Pos
	public boolean setCurProPos(int value) {
		mEditor.putInt(SpCnostant.SP_USER_CURRENT_PROVINCE_POS, value);
		return mEditor.commit();
	}

	//  获取当前选择Province Pos
	public int getCurProPos() {

		return sharedPreferences.getInt(SpCnostant.SP_USER_CURRENT_PROVINCE_POS, 0);
	}

	//  保存当前选择Province
	public boolean setCurPro(String value) {
		mEditor.putString(SpCnostant.SP_USER_CURRENT_PROVINCE, value);
		return mEditor.commit();
	}

	//  获取当前选择Province
	public String getCurPro() {

		return sharedPreferences.getString(SpCnostant.SP_USER_CURRENT_PROVINCE,"");
	}

	//  保存定位province
	public boolean setLocaProPos(int value) {
		mEditor.putInt(SpCnostant.SP_USER_LOCATION_PROVINCE_POS, value);
		return mEditor.commit();
	}

	//  获取定位province
	public int getLocaProPos() {

		return sharedPreferences.getInt(SpCnostant.SP_USER_LOCATION_PROVINCE_POS, 0);
	}

	//  保存是否更改所在城市
	public boolean setIsChangeCity(boolean value) {
		mEditor.putBoolean(SpCnostant.SP_USER_IS_CHANGE_CITY, value);
		return mEditor.commit();
	}

	//  获取是否更改所在城市
	public boolean getIsChangeCity() {

		return sharedPreferences.getBoolean(SpCnostant.SP_USER_IS_CHANGE_CITY, false);
	}

	//  保存个人重设验证码剩余秒数
	public boolean setRestSeconds(int value) {
		mEditor.putInt(SpCnostant.SP_SEND_RESET_PWD_REST_SECONDS, value);
		return mEditor.commit();
	}
	//  获取个人重设验证码剩余秒数
	public int getRestSeconds() {

		// Returns 0 when no countdown has been saved.
		return sharedPreferences.getInt(SpCnostant.SP_SEND_RESET_PWD_REST_SECONDS, 0);
	}

	//  是否发送完毕
	public boolean setIsSend(boolean value) {
		mEditor.putBoolean(SpCnostant.SP_IS_SEND_RESET_PWD_CODE, value);
		return mEditor.commit();
	}
	//  是否发送完毕
	public boolean getIsSend() {

		// Defaults to true, unlike the other boolean getters, so it reports true until setIsSend
		// stores a value.
		return sharedPreferences.getBoolean(SpCnostant.SP_IS_SEND_RESET_PWD_CODE, true);
	}

	//  重设密码发送验证码真实姓名
	public boolean setResetRealName(String value) {
		mEditor.putString(SpCnostant.SP_RESET_PWD_SEND_CODE_REALNAME, value);
		return mEditor.commit();
	}
	//  重设密码发送验证码真实姓名
	public String getResetRealName() {

		return sharedPreferences.getString(SpCnostant.SP_RESET_PWD_SEND_CODE_REALNAME, "");
	}

	//保存WX OPENID
	public boolean setOpenId(String value) {
		mEditor.putString(SpCnostant.SP_WX_OPENID, value);
		return mEditor.commit();
	}

	//  获取WX OPENID
	public String getOpenId() {

		return sharedPreferences.getString(SpCnostant.SP_WX_OPENID, "");
	}

	//保存WX ACCESS_TOKEN
	public boolean setSocial_access_token(String value) {
		mEditor.putString(SpCnostant.SP_WX_ACCESS_TOKEN, value);
		return mEditor.commit();
	}

	//  获取WX ACCESS_TOKEN
	public String getSocial_access_token() {

		return sharedPreferences.getString(SpCnostant.SP_WX_ACCESS_TOKEN, "");
	}

	//保存refresh_token
	public boolean setRefreshToken(String value) {
		mEditor.putString(SpCnostant.SP_REFRESH_TOKEN, value);
		return mEditor.commit();
	}

	//  获取refresh_token
	public String getRefreshToken() {

		return sharedPreferences.getString(SpCnostant.SP_REFRESH_TOKEN, "");
	}

	//  重置保存用户信息
	public void resetUserInfo() {
		// Each of these 14 calls commits on its own, so a failure partway leaves the earlier
		// fields already blanked. Fields are set to "" rather than removed, and the getters return
		// "" either way. The password, remember flag, sex, app version, bound flag, position
		// indices, province, change-city flag, social access token and reset-password values are
		// not touched.
		setToken("");
		setSDToken("");
		setRefreshToken("");
		setUserid("");
		setUOpenId("");
		setOpenId("");
		setNickName("");
		setRealName("");
		setBirthday("");
		setCity("");
		setUDGOpenId("");
		setCurCity("");
		setHeadimg("");
		setLogin(false);
	}

	public void setUserOpenId(String userOpenId) {
	}

}
