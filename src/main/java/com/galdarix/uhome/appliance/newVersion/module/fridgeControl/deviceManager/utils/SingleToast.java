package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class SingleToast {
 
	/**
	 * Both methods share one Toast, built on the first call with that call's text; later calls
	 * set the new text before showing it.
	 */
	private static Toast mToast = null;
	private static boolean isDebug = true;
	public static void showToastInDev(Context context, String resId) {
		if (mToast == null){
			synchronized (SingleToast.class) {
				mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
			}
		} else {
			mToast.setText(resId);
		}
		// isDebug is never changed, so this shows just like showToastInProduce.
		if (isDebug){
			VdsAgent.showToast(mToast);
		}
	}
	
	public static void showToastInProduce(Context context, String resId) {
		if (mToast == null){
			synchronized (SingleToast.class) {
				mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
			}
		} else {
			mToast.setText(resId);
		}
		VdsAgent.showToast(mToast);
	}
}
