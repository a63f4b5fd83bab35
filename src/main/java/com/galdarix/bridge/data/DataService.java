/*
 * Holds the application context, the shared database access object and the data source that the
 * application object supplies, all looked up once in the constructor.
 */
package com.galdarix.bridge.data;

import android.content.Context;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.galdarix.fridge.app.HaierApp;

public class DataService {

	Context ctx;
    CommDBDAO commDBDAO = null;
    HaierApp haierApp;

	private DataSource mDataSource;
	private String mMac;

	public DataService(HaierApp haierApp) {
		this.haierApp = haierApp;
		ctx = haierApp.getApplicationContext();
		this.commDBDAO = CommDBDAO.getInstance(ctx);	
		this.mDataSource = haierApp.getDataSource();
	}


}
