/*
 * Holds health data for the app. Users, scenes, pictures and food search results are kept in
 * memory and set by DataService. The uid list and member status flags are stored as Gson JSON
 * under the "uids" and "mMemberStatus" keys of a private SharedPreferences file, so they outlast
 * the process. CommDBDAO supplies users before any list is set and receives scenes on later
 * updates.
 */
package com.welrerio.haier.refrigerator.domain.health.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.health.HttpFood;
import com.welrerio.haier.refrigerator.domain.health.SectionType;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
    private final String PREFERENCE_NAME = "healthcare_preferences";
    private Context mContext;
    private List<User> users;
    private List<SectionType> scenes;
    private List<String> mPicList;
    private HttpFood.FoodSearch mFoodSearch;
    CommDBDAO commDBDAO = null;
    private SharedPreferences mPreference;
    private Gson mGson;

    public DataSource(Context applicationContext) {
        mContext = applicationContext;
        mPreference = mContext.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        commDBDAO = CommDBDAO.getInstance(applicationContext);
        mGson = new Gson();
    }

    /**
     * Lookup order is the in-memory list, then the database, then a fresh empty list that is not
     * stored.
     */
    public List<User> getUsers() {
            if (users != null)
                return users;
            if (commDBDAO != null) {
                return commDBDAO.getUsers();
            }
            return new ArrayList<User>();
    }

    /**
     * When both lists exist, the contents are copied into the current list, so callers holding
     * that reference see the update. Otherwise the reference is replaced, and null makes getUsers
     * fall back to the database.
     */
    public void setUsers(List<User> users) {
        if (this.users != null && users != null) {
            this.users.clear();
            this.users.addAll(users);
        }
        else{
            this.users = users;
        }
    }

    public List<SectionType> getScenes() {
        if (scenes != null)
            return scenes;

        return new ArrayList<SectionType>();
    }

    /**
     * Scenes are saved to the database only when a list is already held, so the first call just
     * keeps the reference. Once a list exists, the argument must be non-null for the loop.
     */
    public void setScenes(List<SectionType> scenes) {
        if (this.scenes != null) {
            for (SectionType st : scenes) {
                commDBDAO.saveScenes(st);
            }
            this.scenes.clear();
            this.scenes.addAll(scenes);
        }else{
            this.scenes = scenes;
        }
    }

    public List<String> getPics() {
        return mPicList;
    }

    public void setPics(List<String> pics) {
        this.mPicList = pics;
    }

    public HttpFood.FoodSearch getmFoodSearch() {
        return mFoodSearch;
    }

    public void setmFoodSearch(HttpFood.FoodSearch mFoodSearch) {
        this.mFoodSearch = mFoodSearch;
    }

    /**
     * Returns null when the key is missing or empty, not an empty list.
     */
    public List<String> getmUids() {
        List<String> uids = null;
        String uidStr = mPreference.getString("uids","");
        if(!TextUtils.isEmpty(uidStr)){
            uids = mGson.fromJson(uidStr, new TypeToken<List<String>>(){}.getType());
        }
        return uids;
    }

    /**
     * The edits, including the removal, are committed only when mUids is non-null.
     */
    public void setmUids(List<String> mUids) {
        Editor editor = mPreference.edit();
        editor.remove("uids");
        if (mUids != null){
            editor.putString("uids", mGson.toJson(mUids));
            editor.commit();
        }
    }

    public void setmMemberStatus(List<Boolean> status){
        Editor editor = mPreference.edit();
        editor.remove("mMemberStatus");
        if (status != null){
            editor.putString("mMemberStatus", mGson.toJson(status));
            editor.commit();
        }
    }

    /**
     * Returns null when nothing is stored. A stored list of [true, false] is padded to [true,
     * false, false, false, false]; a list of five or more comes back unchanged.
     */
    public List<Boolean> getmMemberStatus(){
        List<Boolean> statusList = null;
        String status = mPreference.getString("mMemberStatus","");
        List<Boolean> statusList1 = new ArrayList<Boolean>();
        if(!TextUtils.isEmpty(status)){
            statusList = mGson.fromJson(status, new TypeToken<List<Boolean>>(){}.getType());
            if(statusList != null) {
                // pad the stored status list to five entries
                if (statusList.size() < 5) {
                    for (int i = statusList.size(); i < 5; i++) {
                        statusList.add(i, false);
                    }
                }
            }
        }
        return statusList;
    }

}
