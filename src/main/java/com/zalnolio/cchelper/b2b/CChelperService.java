package com.zalnolio.cchelper.b2b;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by ControlledBrokerImpl when a session connects and stopped when it ends, so the process
 * keeps running as a started service for the length of the session. It offers no binding.
 */
public class CChelperService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
