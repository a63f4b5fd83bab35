package com.welrerio.haier.refrigerator.ui.dialog;

/**
 * Receives a result string when the confirm or cancel action happens.
 */
public interface OnclickResultListener {
	/**
	 * comfire res string
	 * 
	 * @param res
	 */
	void comfireclick(String res);

	/**
	 * cancle res string
	 * 
	 * @param res
	 */
	void cancleClick(String res);
}
