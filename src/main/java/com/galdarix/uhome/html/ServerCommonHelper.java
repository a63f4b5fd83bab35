/*
 * Checks network state and, only when it is not ready, shows a toast with the network-not-ready
 * string resource; otherwise it does nothing.
 */
package com.galdarix.uhome.html;

import android.content.Context;
import android.os.Handler;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.ShowToast;

public class ServerCommonHelper {
	public static void getServerDevice(Context mContext, Handler mHandler,int request, int mcmd) {
		boolean hasNet = NetUtil.isNetworkOk(mContext);
		if (!hasNet) {
			ShowToast.showToast(mContext.getResources().getString(R.string.network_not_ready_not_operation_of_refrigerator),
					mContext);
		}
	}

}
