/*
 * Fetches health data over HTTP and stores successful results in the app's shared DataSource. Each
 * loader calls one Http2Service endpoint. It treats the reply as a success only when it is
 * non-null and its retCode is "00000". On success it hands the payload to DataSource and returns
 * true; otherwise it returns false and leaves DataSource unchanged.
 */
package com.welrerio.haier.refrigerator.domain.health.data;

import android.content.Context;
import android.util.Log;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.health.HttpFood;
import com.welrerio.haier.refrigerator.domain.health.HttpMagaDomain;
import com.welrerio.haier.refrigerator.domain.health.Sections;
import com.welrerio.haier.refrigerator.domain.health.Users;
import com.welrerio.haier.refrigerator.domain.http.service.HttpHealthUserDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpSceneListDomain;

import java.util.ArrayList;

public class DataService {

    private String mMac;
    HaierApp haierApp;
    Context ctx;
    CommDBDAO commDBDAO = null;
    private DataSource mDataSource;

    public DataService(HaierApp app) {
        haierApp = app;
        ctx = haierApp.getApplicationContext();
        commDBDAO = CommDBDAO.getInstance(ctx);
        mDataSource = app.getDataSource();
    }

    /**
     * Resolves the device MAC for the cached user name, keeps it in mMac, and requests that
     * device's users.
     */
    public boolean loadUsers() {
        boolean ret = false;
        // getDeviceInfo must return a record here, because a null result throws at the next line
        // when its mac is read.
        DeviceDomain di = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(ctx));
        mMac = di.mac;

        HttpHealthUserDomain http = Http2Service.getUsers(mMac);
        if (http != null && http.retCode.equals("00000")) {
            Users users = http.getData();
            mDataSource.setUsers(users.users);
            ret = true;
        }
        return ret;
    }

    public boolean loadScenes() {
        boolean ret = false;
        HttpSceneListDomain http = Http2Service.getSceneList();
        if (http != null && "00000".equals(http.retCode)) {
            Sections s = http.getData();
            mDataSource.setScenes(s.getSections());
            ret = true;
        }
        return ret;
    }

    public boolean loadHttpmagazine(){
        boolean ret = false;
        HttpMagaDomain http = Http2Service.getMagaList();
        // Logs the payload whenever a reply arrives, before the status check, so failed replies
        // are logged too.
        if(http != null){
            Log.d("DataService","-----------------------------"+http.getData());
        }
        if(http != null && "00000".equals(http.retCode)){
            ArrayList<String> pics = http.getData();
            mDataSource.setPics(pics);
            ret = true;
        }
        return ret;
    }

    /**
     * Passes foods and size straight to the search call; a successful result replaces the previous
     * FoodSearch held in DataSource.
     */
    public boolean loadHttpFood(ArrayList<String> foods, String size){
        boolean ret = false;
        HttpFood http = Http2Service.search(foods, size);
        if(http != null){
            Log.d("DataService","-----------------------------"+http.getData());
        }
        if(http != null && "00000".equals(http.retCode)){
            HttpFood.FoodSearch foodSearch = http.getData();
            mDataSource.setmFoodSearch(foodSearch);
            ret = true;
        }
        return ret;
    }

}
