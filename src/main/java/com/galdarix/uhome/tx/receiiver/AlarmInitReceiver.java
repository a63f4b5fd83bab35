/*
 * Reschedules the next alert from the stored alarms on every broadcast it receives, whatever the
 * intent's action is.
 */
package com.galdarix.uhome.tx.receiiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdarix.uhome.tx.domain.Alarms;

public class AlarmInitReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		Alarms.setNextAlert(context);
	}

}
