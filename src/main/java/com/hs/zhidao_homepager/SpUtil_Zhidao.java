/*
 * Lazily created singleton over the private "user_info" SharedPreferences file, with one editor
 * kept in a static field. getInstance must run once before any other member is used, because only
 * its constructor fills the static fields. Writes use commit, which saves synchronously and
 * reports success.
 */
package com.hs.zhidao_homepager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户数据
 */
public class SpUtil_Zhidao {

	public final static String SHAREDPREFERENCES_USERINFO = "user_info";

	private static SpUtil_Zhidao spUserInfoUtils = null;
	private static SharedPreferences sharedPreferences = null;
	private static SharedPreferences.Editor mEditor = null;

	/**
	 * Synchronized, so concurrent first calls build only one instance. The context is used only on
	 * that first call.
	 */
	public synchronized static SpUtil_Zhidao getInstance(Context mContext) {
		if (spUserInfoUtils == null) {
			spUserInfoUtils = new SpUtil_Zhidao(mContext);
		}
		return spUserInfoUtils;
	}

	private SpUtil_Zhidao(Context mContext) {
		if (sharedPreferences == null) {
			sharedPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_USERINFO, Context.MODE_PRIVATE);
			mEditor = sharedPreferences.edit();
		}
	}


	/**
	 * Static, and it needs getInstance to have run once. It erases every key in the file, not only
	 * the homepage flag.
	 */
	public static void clearSpUserinfo() {
		mEditor.clear();
		mEditor.commit();
	}


	/**
	 * 设置是否显示知道首页
	 * @param on 是否显示
	 */
	public boolean setIsShowZhiDaoIndex(boolean on){
		mEditor.putBoolean(
				SpCnostant.IS_SHOW_ZHIDAO_INDEX, on);
		return mEditor.commit();
	}



	public boolean getIsShowZhiDaoIndex() {
		// Returns false when the flag has never been written.
		return sharedPreferences.getBoolean(SpCnostant.IS_SHOW_ZHIDAO_INDEX, false);
	}



}
