/*
 * Keeps a list of users in memory, falling back to the database access object when none has been
 * set, and stores member id and status lists as JSON strings in private shared preferences. Both
 * preference lists go through one Gson instance. Status lists read back are padded with false up
 * to five entries.
 */
package com.galdarix.bridge.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrerio.haier.refrigerator.domain.health.User;

import java.util.ArrayList;
import java.util.List;

public class DataSource {

	private SharedPreferences mPreference;

	private final String PREFERENCE_NAME = "healthcare_preferences";

	private Context mContext;

	private List<User> users;

    CommDBDAO commDBDAO = null;
    private Gson mGson;
	
	public DataSource(Context context) {
		mContext = context;
		mPreference = mContext.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	commDBDAO = CommDBDAO.getInstance(context);
    mGson = new Gson();

		
	}
	/**
	 * Returns the held list itself when one is set; otherwise asks the DAO on every call without
	 * caching the answer, and gives an empty list only when there is no DAO.
	 */
	public List<User> getUsers() {
		
	         if(users!=null){
	        	 return users;
	         }else{
	        	 if(commDBDAO!=null){
	        		 return commDBDAO.getUsers();
	        	 }else{
	        		 return new ArrayList<User>();
	        	 }	        	 
	         }
	}
	/**
	 * Copies the caller's elements into a list this object owns, so later changes to the caller's
	 * list do not show here; passing null clears it, so getUsers falls back to the DAO again.
	 */
	public void setUsers( List<User> users) {
		 if(users!=null){
			 if(this.users==null){
				 this.users = new ArrayList<User>();
			 }
			 this.users.clear();
			 this.users.addAll(users);
         }else{
        	 this.users = users;
         }
	}
	 private List<String> mPicList;
	    public List<String> getmUids() {
	    	 // A missing key reads as an empty string, so nothing stored gives null rather than an
	    	 // empty list.
	    	 String  json= mPreference.getString("uids", "");
				List<String> list1 = null;
					if (!TextUtils.isEmpty(json)) {
						list1 = mGson.fromJson(json,
								new TypeToken<List<String>>() {
								}.getType());
	            }
				return list1;
		}
		public void setmUids(List<String> mUids) {
			SharedPreferences.Editor editor = mPreference.edit();
			// With a null argument the editor is never committed, so the removal is not applied
			// and the stored ids stay as they were.
			editor.remove("uids");
			if (mUids != null) {
				editor.putString("uids", mGson.toJson(mUids));
				editor.commit();
			}
		}
		public void setmMemberStatus(List<Boolean> mMemberStatus) {

			SharedPreferences.Editor editor = mPreference.edit();
			editor.remove("mMemberStatus");
			if (mMemberStatus != null) {
				editor.putString("mMemberStatus", mGson.toJson(mMemberStatus));
				editor.commit();
			}
		}
		public List<Boolean> getmMemberStatus() {
			String  json= mPreference.getString("mMemberStatus", "");
			List<Boolean> list = null;
			
				if (!TextUtils.isEmpty(json)) {
					list = mGson.fromJson(json,
							new TypeToken<List<Boolean>>() {
							}.getType());
                if(list!=null){
                	// pad the stored status list up to five entries
                	if(list.size()<5){
    				 // Appends false at the end until there are five entries, e.g. a stored [true,
    				 // false] comes back as [true, false, false, false, false]; lists of five or
    				 // more are returned unchanged.
    				 for(int i=list.size();i<5;i++){
    					 list.add(i, false);
    				 }
                	}
                }
		 }

		return list;
	}


   
}
