/*
 * Caches one FoodDomainlist in memory and writes each non-null list to the database through
 * FridgeDBDAO, loading it back from the database on the first read.
 */
package com.galdarix.food;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

public class DataSource {

	private SharedPreferences mPreference;

	private Gson mGson;

	private final String PREFERENCE_NAME = "healthcare_preferences";

	private Context mContext;

	private FoodDomainlist mfooddomainlist;

	FridgeDBDAO fridgeDBDAO = null;

	public DataSource(Context context) {
		mContext = context;
		mPreference = mContext.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	fridgeDBDAO = FridgeDBDAO.getInstance(context);
		mGson = new Gson();
	}

	public FoodDomainlist getFoodDomainlist() {
		FoodDomainlist result = mfooddomainlist;
		// On a cache miss the database is queried twice, once to test and once to keep the result;
		// when it has nothing, a new empty list is returned without being cached, so the next call
		// queries again.
		if (mfooddomainlist == null) {
			if (fridgeDBDAO.getFood() != null) {
				mfooddomainlist = fridgeDBDAO.getFood();
				result = mfooddomainlist;
			} else {
				result = new FoodDomainlist();
			}
		}
		return result;
	}

	public void setFoodDomainlist(FoodDomainlist mfooddomainlist) {
		if (mfooddomainlist != null) {
			this.mfooddomainlist = mfooddomainlist;
			fridgeDBDAO.saveFood(mfooddomainlist);
		} else {
			// A null argument clears only the memory cache and leaves the database untouched, so
			// the next read reloads the saved list.
			this.mfooddomainlist = mfooddomainlist;
		}
	}


	private ArrayList<String> mPicList;

}
