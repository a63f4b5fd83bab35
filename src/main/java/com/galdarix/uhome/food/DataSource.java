/*
 * Caches the food list in memory, backed by FridgeDBDAO: reads try the memory copy first, then the
 * database. Writes update both when the list is non-null.
 */
package com.galdarix.uhome.food;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galdarix.uhome.domain.food.FoodDomainlist;

import java.util.ArrayList;

public class DataSource {

	private final String PREFERENCE_NAME = "healthcare_preferences";
	private Context mContext;
	private SharedPreferences mPreference;
	private Gson mGson;
	FridgeDBDAO fridgeDBDAO = null;
	private FoodDomainlist mfooddomainlist;
	private ArrayList<String> mPicList;

	/**  存储健康菜单数据源对象*/
	public DataSource(Context context) {
		this.mContext = context;

		mPreference = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);

		fridgeDBDAO = FridgeDBDAO.getInstance(context);
		mGson       = new Gson();
	}

	public FoodDomainlist getFoodDomainlist() {
		if (mfooddomainlist != null) {
			return mfooddomainlist;
		} else if (fridgeDBDAO.getFood() != null) {
			mfooddomainlist = fridgeDBDAO.getFood();
			return mfooddomainlist;
		}
		// Callers get an empty object rather than null when neither memory nor the database has
		// data.
		return new FoodDomainlist(); // 需要为空的一个domain而不是null
	}

	public void setFoodDomainlist(FoodDomainlist mFooddomainlist) {
		if (mFooddomainlist != null) {
			mfooddomainlist = mFooddomainlist;
			fridgeDBDAO.saveFood(mFooddomainlist);
		} else {
			// A null clears only the memory copy; the database is untouched, so the next get
			// reloads from it.
			mfooddomainlist = mFooddomainlist;
		}
	}

}
