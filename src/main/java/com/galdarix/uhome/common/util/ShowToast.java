package com.galdarix.uhome.common.util;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * @Description :显示Toast的工具
 * 
 */
public class ShowToast {
	/**
	 * One Toast is reused, so rapid calls replace the text instead of queueing new toasts. The
	 * application Context of the first call is kept.
	 */
	private static Toast mToast = null;

	public static void showToast(String str, Context context) {
		if (mToast == null) {
			mToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(str);
		}
		VdsAgent.showToast(mToast);
	}
	public static void showToast(int stringId, Context context) {
		String str = context.getResources().getString(stringId);
		if (mToast == null) {
			mToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(str);
		}
		VdsAgent.showToast(mToast);
	}
}
