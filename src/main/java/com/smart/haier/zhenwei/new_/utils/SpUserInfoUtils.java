/*
 * Persists the user's profile, login tokens and location choices in the private preferences file
 * "user_info" and reads them back. One static SharedPreferences and its single Editor are opened
 * by the first constructor call that gets a Context, and every instance, including the singleton
 * from getInstance, shares them. Each setter puts one key and commits at once, returning commit's
 * success flag. Each getter falls back to a fixed default when its key is absent. resetUserInfo
 * blanks a chosen set of keys, while clearSpUserinfo empties the whole file.
 */
package com.smart.haier.zhenwei.new_.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SpUserInfoUtils {

    public final static String SHAREDPREFERENCES_USERINFO = "user_info";

    /**
     * These are static, so they outlive any instance. They stay null until a Context-taking
     * constructor runs, so an instance must have been built with a Context before any getter or
     * setter is called.
     */
    private  static SharedPreferences sharedPreferences = null;
    private static SharedPreferences.Editor mEditor = null;
    private static SpUserInfoUtils spUserInfoUtils = null;


    /**
     * Lazily creates one shared instance. It is synchronized so two threads calling it first at
     * the same moment cannot build two. Later calls ignore their context argument.
     */
    public static synchronized SpUserInfoUtils getInstance(Context context) {
        if (spUserInfoUtils == null) {
            spUserInfoUtils = new SpUserInfoUtils(context);
        }
        return spUserInfoUtils;
    }

    /**
     * Opens the file only when no earlier instance has done so, so every instance reads the file
     * opened first. The editor is taken once here and reused by all setters.
     */
    public SpUserInfoUtils(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context
                    .getSharedPreferences(SHAREDPREFERENCES_USERINFO,
                            Context.MODE_PRIVATE);
            mEditor = sharedPreferences.edit();
        }
    }

    /**
     * Builds an instance without touching the shared fields. It works only if a Context-taking
     * constructor has already opened the file.
     */
    public SpUserInfoUtils() {

    }

    /**
     * 清空用户信息
     */
    public void clearSpUserinfo(){
        // Removes every key in the file, not only the ones resetUserInfo blanks: this includes the
        // password, location choices and flags. The result of commit is discarded.
        mEditor.clear();
        mEditor.commit();
    }



    /*****************************************************用户数据保存 start********************************************************************/

    //用户真实姓名
    public boolean setRealName(String realname) {
        // Every setter follows this pattern. It puts one value on the shared editor, then commits
        // synchronously, returning true only when the write reached storage. Because commit
        // follows each put, no change stays pending in the editor for a later call.
        mEditor.putString(SpCnostant.SP_REAL_NAME, realname);
        return mEditor.commit();
    }
    public String getRealName() {
        // A missing key yields an empty string, which is also what resetUserInfo writes. Callers
        // therefore cannot tell a blanked value from one never set.
        return sharedPreferences.getString(SpCnostant.SP_REAL_NAME, "");
    }
    //用户昵称
    public boolean setNickName(String nickName) {
        mEditor.putString(SpCnostant.SP_USER_NICK_NAME, nickName);
        return mEditor.commit();
    }
    public String getNickName() {
        return sharedPreferences.getString(SpCnostant.SP_USER_NICK_NAME, "");
    }
    // 用户密码
    public boolean setPwd(String pwd) {
        mEditor.putString(SpCnostant.SP_PASSWORD, pwd);
        return mEditor.commit();
    }
    public String getPwd() {
        return sharedPreferences.getString(SpCnostant.SP_PASSWORD, "");
    }
    // 用户登录token
    public boolean setToken(String token) {
        mEditor.putString(SpCnostant.SP_ACCESS_TOKEN, token);
        return mEditor.commit();
    }
    public String getToken() {
        return sharedPreferences.getString(SpCnostant.SP_ACCESS_TOKEN, "");
    }
    // 用户登录sdtoken
    public boolean setSDToken(String token) {
        mEditor.putString(SpCnostant.SP_SDACCESS_TOKEN, token);
        return mEditor.commit();
    }
    public String getSDToken() {
        return sharedPreferences.getString(SpCnostant.SP_SDACCESS_TOKEN, "");
    }
    // 用户id
    public boolean setUserid(String userid) {
        mEditor.putString(SpCnostant.SP_USER_ID, userid);
        return mEditor.commit();
    }
    public String getUserid() {
        return sharedPreferences.getString(SpCnostant.SP_USER_ID, "");
    }
    //u开放平台
    public boolean setUOpenId(String uOpenId) {
        mEditor.putString(SpCnostant.SP_U_OPEN_ID, uOpenId);
        return mEditor.commit();
    }
    public String getUOpenId() {
        return sharedPreferences.getString(SpCnostant.SP_U_OPEN_ID, "");
    }
    //用户所在城市
    public boolean setCity(String city) {
        mEditor.putString(SpCnostant.SP_USER_CITY, city);
        return mEditor.commit();
    }
    public String getCity() {
        return sharedPreferences.getString(SpCnostant.SP_USER_CITY, "");
    }
    //用户性别
    public boolean setSex(String sex) {
        // Stores sex as an int code: "male" gives 1, "female" gives 2, and null, empty or any
        // other text gives 0. Matching is case-sensitive, so "Male" is stored as 0.
        if (TextUtils.isEmpty(sex)) {
            mEditor.putInt(SpCnostant.SP_USER_SEX, 0);
        } else {
            if (sex.equals("male")) {
                mEditor.putInt(SpCnostant.SP_USER_SEX, 1);
            } else if (sex.equals("female")) {
                mEditor.putInt(SpCnostant.SP_USER_SEX, 2);
            } else {
                mEditor.putInt(SpCnostant.SP_USER_SEX, 0);
            }
        }
        return mEditor.commit();
    }
    public int getSex() {
        // Returns 0 when nothing was stored, which is the same code as an unrecognised value.
        return sharedPreferences.getInt(SpCnostant.SP_USER_SEX, 0);
    }
    //用户生日
    public boolean setBirthday(String birthday) {
        mEditor.putString(SpCnostant.SP_USER_BIRTHDAY, birthday);
        return mEditor.commit();
    }
    public String getBirthday() {
        return sharedPreferences.getString(SpCnostant.SP_USER_BIRTHDAY, "");
    }
    //用户头像
    public boolean setHeadimg(String headImg) {
        mEditor.putString(SpCnostant.SP_USER_FACE_IMAGE, headImg);
        return mEditor.commit();
    }
    public String getHeadimg() {
        return sharedPreferences.getString(SpCnostant.SP_USER_FACE_IMAGE, "");
    }
    //是否记住密码
    public boolean setRemember(boolean flag) {
        mEditor.putBoolean(SpCnostant.SP_WHETHER_PWD_REMEMBER, flag);
        return mEditor.commit();
    }
    public boolean getRemember() {
        return sharedPreferences.getBoolean(SpCnostant.SP_WHETHER_PWD_REMEMBER, false);
    }
    //是否登录
    public boolean setLogin(boolean flag) {
        mEditor.putBoolean(SpCnostant.SP_IS_LOGIN, flag);
        return mEditor.commit();
    }
    public boolean getLogin() {
        return sharedPreferences.getBoolean(SpCnostant.SP_IS_LOGIN, false);
    }
    //当前选择城市的postion
    public boolean setCurCityPos(int pos){
        mEditor.putInt(SpCnostant.SP_USER_CURRENT_CITY_POS,pos);
        return mEditor.commit();
    }
    public int getCurCityPos(){
        // Position getters all default to 0, so an unset position reads the same as the first
        // entry.
        return sharedPreferences.getInt(SpCnostant.SP_USER_CURRENT_CITY_POS,0);
    }

    //当前选择城市
    public boolean setCurCity(String curcity){
        mEditor.putString(SpCnostant.SP_USER_CURRENT_CITY,curcity);
        return mEditor.commit();
    }

    public String getCurCity(){
        return sharedPreferences.getString(SpCnostant.SP_USER_CURRENT_CITY,"");
    }


    //定位城市的postion
    public boolean setLocaCityPos(int pos){
        mEditor.putInt(SpCnostant.SP_USER_LOCATION_CITY_POS,pos);
        return mEditor.commit();
    }
    public int getLocaCityPos(){
        return sharedPreferences.getInt(SpCnostant.SP_USER_LOCATION_CITY_POS,0);
    }

    //当前选择省份postion
    public boolean setCurProPos(int pos){
        mEditor.putInt(SpCnostant.SP_USER_CURRENT_PROVINCE_POS,pos);
        return mEditor.commit();
    }
    public int getCurProPos(){
        return sharedPreferences.getInt(SpCnostant.SP_USER_CURRENT_PROVINCE_POS,0);
    }

    //当前选择省份
    public boolean setCurPro(String curpro){
        mEditor.putString(SpCnostant.SP_USER_CURRENT_PROVINCE,curpro);
        return mEditor.commit();
    }

    public String getCurPro(){
        return sharedPreferences.getString(SpCnostant.SP_USER_CURRENT_PROVINCE,"");
    }


    //定位省份的postion
    public boolean setLocaProPos(int pos){
        mEditor.putInt(SpCnostant.SP_USER_LOCATION_PROVINCE_POS,pos);
        return mEditor.commit();
    }
    public int getLocaProPos(){
        return sharedPreferences.getInt(SpCnostant.SP_USER_LOCATION_PROVINCE_POS,0);
    }


    //切换城市或者省份
    public boolean setIsChangeCity(boolean flag) {
        mEditor.putBoolean(SpCnostant.SP_USER_IS_CHANGE_CITY, flag);
        return mEditor.commit();
    }
    public boolean getIsChangeCity() {
        return sharedPreferences.getBoolean(SpCnostant.SP_USER_IS_CHANGE_CITY, false);
    }
    //找回密码
    public boolean setRestSeconds(int seconds) {
        mEditor.putInt(SpCnostant.SP_SEND_RESET_PWD_REST_SECONDS, seconds);
        return mEditor.commit();
    }
    public int getRestSeconds() {
        return sharedPreferences.getInt(SpCnostant.SP_SEND_RESET_PWD_REST_SECONDS, 0);
    }

    public boolean setIsSend(boolean isSend) {
        mEditor.putBoolean(SpCnostant.SP_IS_SEND_RESET_PWD_CODE, isSend);
        return mEditor.commit();
    }
    public boolean getIsSend() {
        // Unlike the other boolean flags, this one defaults to true when the key is absent.
        return sharedPreferences.getBoolean(SpCnostant.SP_IS_SEND_RESET_PWD_CODE, true);
    }

    public boolean setResetRealName(String realname) {
        mEditor.putString(SpCnostant.SP_RESET_PWD_SEND_CODE_REALNAME, realname);
        return mEditor.commit();
    }
    public String getResetRealName() {
        return sharedPreferences.getString(SpCnostant.SP_RESET_PWD_SEND_CODE_REALNAME, "");
    }
    //微信账号
    public boolean setOpenId(String openId) {
        mEditor.putString(SpCnostant.SP_WX_OPENID, openId);
        return mEditor.commit();
    }
    public String getOpenId() {
        return sharedPreferences.getString(SpCnostant.SP_WX_OPENID, "");
    }
    //微信access
    public boolean setSocial_access_token(String wxtoken) {
        mEditor.putString(SpCnostant.SP_WX_ACCESS_TOKEN, wxtoken);
        return mEditor.commit();
    }
    public String getSocial_access_token() {
        return sharedPreferences.getString(SpCnostant.SP_WX_ACCESS_TOKEN, "");
    }
    //refresh_token
    public boolean setRefreshToken(String refresh_token) {
        mEditor.putString(SpCnostant.SP_REFRESH_TOKEN, refresh_token);
        return mEditor.commit();
    }
    public String getRefreshToken() {
        return sharedPreferences.getString(SpCnostant.SP_REFRESH_TOKEN, "");
    }

    /*****************************************************用户数据保存end********************************************************************/

    //重置用户信息
    public void resetUserInfo(){
        // Blanks identity and profile strings by writing empty strings rather than removing keys,
        // then marks the user logged out. Each call commits on its own, giving thirteen separate
        // writes, so a failure partway leaves the earlier ones applied. The password, social
        // access token, sex, province and position values, and the reset-password entries are
        // kept.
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
        setCurCity("");
        setHeadimg("");
        setLogin(false);
    }

}
