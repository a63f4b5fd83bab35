package com.galdarix.uhome.common.dialog;

/**
 * Dialog的监听事件
 */
public interface OnclickResultListener {
    /**
     * 点击确定，返回相应的输入框中的内容
     */
    void comfireclick(String result);

    /**
     * 点击取消，返回相应的输入框中的内容
     */
    void cancleClick(String result);

}
