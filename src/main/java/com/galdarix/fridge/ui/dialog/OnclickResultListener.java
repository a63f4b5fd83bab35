/*
 * Dialog callback adding confirm and cancel handlers to the common listener.
 */
package com.galdarix.fridge.ui.dialog;

public interface OnclickResultListener extends com.galdarix.uhome.common.dialog.OnclickResultListener {

	//确认按钮
	public void comfireclick(String content);
	//cancle  按钮
	public void cancleClick(String title);
}
