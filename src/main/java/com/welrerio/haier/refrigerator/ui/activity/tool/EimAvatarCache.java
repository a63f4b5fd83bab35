/*
 * Keeps one process-wide cache of avatar bitmaps keyed by string, with a default bitmap for keys
 * that have no entry. The instance is created on the first getInstance call and keeps that call's
 * context. Callers fill it with putHolder and drop entries with removeHolder or destory.
 */
package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galdarix.uhome.appliance.R;

import java.util.HashMap;

public class EimAvatarCache {

	private static EimAvatarCache eimAvatarCache;
	private HashMap<String, Bitmap> mCachedAvatars = new HashMap<String, Bitmap>();
	private HashMap<String, Boolean> mStaffGender = null;
	private Context context;
	private Bitmap temp_Avatar,boy_Avatar,girl_Avatar;
	
	
	private EimAvatarCache(Context context){
		this.context = context;
		boy_Avatar =BitmapFactory.decodeResource(context.getResources(), R.drawable.health_ic_head_member);
		girl_Avatar=BitmapFactory.decodeResource(context.getResources(),R.drawable.health_ic_head_member);
	}
	
	public static synchronized EimAvatarCache getInstance(Context context) {
		if(eimAvatarCache ==null){
			eimAvatarCache=new EimAvatarCache(context);
		}
		return eimAvatarCache;
	}
	
	/**
	 * Returns the cached bitmap for the key, or boy_Avatar when there is none. A null key also
	 * gets the default, because putHolder never stores one.
	 */
	public Bitmap getAvatarBitmap(String staffNo){
		temp_Avatar=boy_Avatar;
		Bitmap bitmap = mCachedAvatars.get(staffNo);
		if(bitmap!=null){
			temp_Avatar=bitmap;
		}
		return temp_Avatar;
	}
	
	public void putHolder(String key, Bitmap value) {
		if (key != null)
			mCachedAvatars.put(key, value);
	}

	public void removeHolder(String key) {
		if (key != null && mCachedAvatars.containsKey(key))
			mCachedAvatars.remove(key);
	}

	/**
	 * Only the cached entries are cleared; the default bitmaps and the singleton itself stay
	 * alive.
	 */
	public void destory() {
		mCachedAvatars.clear();
		mStaffGender = null;
	}
	
}
