/*
 * Holds the activities list for one instance: the setter stores it in memory, and the getter
 * returns the stored list or else reads it from FridgeDBDAO and keeps it. Each instance keeps its
 * own copy, so a list set on one DataSource is not seen through another, which instead falls back
 * to the database.
 */
package com.galdarix.fridge.activities.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.fridge.dao.FridgeDBDAO;
import com.galdarix.fridge.http.FridgeActivitieslist;

import java.util.ArrayList;

public class DataSource {
	final private String PREFERENCE_NAME = "healthcare_preferences";
	private Context mContext;
	private SharedPreferences mPreference;
	private Gson mGson;
	private FridgeActivitieslist mfridgeactivitieslist;
	private ArrayList<String> mPicList;
	FridgeDBDAO fridgeDBDAO = null;

	public DataSource(Context context) {
		mContext = context;
		mPreference = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		fridgeDBDAO = FridgeDBDAO.getInstance(context);
		mGson = new Gson();
	}

	public FridgeActivitieslist getFridgeActivitieslist() {
		if (mfridgeactivitieslist != null) {
			return mfridgeactivitieslist;
		} else {
			// getActivities is called once to test for null and again to keep the result; null is
			// returned when neither memory nor database has a list.
			if (null != fridgeDBDAO.getActivities()) {
				Log.e("datasource", "#############getFridgeActivitieslist111##################");
				mfridgeactivitieslist = fridgeDBDAO.getActivities();
				return mfridgeactivitieslist;
			} else {
				Log.e("datasource", "#############getFridgeActivitieslist222##################");
				return null;
			}
		}
	}

	/**
	 * Both branches store the argument, so passing null clears the memory copy and the next get
	 * reads the database again.
	 */
	public void setFridgeActivitieslist(FridgeActivitieslist fridgeactivitieslist) {
		if (null != fridgeactivitieslist) {
			Log.e("Datasource", "&&&&&&&&&&&&&&&&&&&&null != setFridgeActivitieslist");
			mfridgeactivitieslist = fridgeactivitieslist;
		} else {
			Log.e("Datasource", "$$$$$$$$$$$$$$$$$$$$null ===== setFridgeActivitieslist");
			mfridgeactivitieslist = fridgeactivitieslist;
		}

	}

}
