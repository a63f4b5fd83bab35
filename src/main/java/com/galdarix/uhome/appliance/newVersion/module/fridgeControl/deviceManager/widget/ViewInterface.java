/*
 * Supplies function-type codes and a two-step init contract. SimpleLinearLayout and XTextView
 * implement it and call initDatas before initLayout.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.view.View;

/**
 * 界面接口，定义功能类型常量
 */
public interface ViewInterface {

    /**
     * As an interface field this is implicitly static and final, so it is always null.
     */
    View mView = null;

    String TAG = ViewInterface.class.getSimpleName();

    String FUNC_CASE0_HLHT = "hlht";
    String FUNC_CASE1_YCKZ = "yckz";// 遥控控制
    String FUNC_CASE2_JTSJ = "jtsj";
    String FUNC_CASE3_ZNCP = "zncp"; // 智能菜谱
    String FUNC_CASE4_CKSC = "cksc";

    /**
     * 初始化 View
     */
    void initLayout(Context context);

    /**
     * 初始化数据
     */
    void initDatas();

}
