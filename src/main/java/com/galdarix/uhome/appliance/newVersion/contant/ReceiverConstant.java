/*
 * Defines string constants used as broadcast action names, per the existing comments. They cover
 * login and logout, mall refresh, topic publish, follow, like and delete, and recipe and
 * ingredient screen updates. The class has no methods, so a sender and a receiver only need to use
 * the same constant for their broadcast to connect.
 */
package com.galdarix.uhome.appliance.newVersion.contant;

public class ReceiverConstant {
    public static final String ACTION_LOGIN_SUCCESS = "com.galdarix.uhome.appliance.login.call";
    //MALL中我的商城刷新界面的广播
    public static final String ACTION_MALL = "com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver";

    //发布话题时候刷新列表的广播
    public static final String ACTION_PUBLISH_LOOP = "com.galdarix.uhome.appliance.publish.loop";

    //添加关注广播
    public static final String ACTION_CATEGORY_ATTENTION = "com.galdarix.uhome.appliance.operate.category.attention";
    //点赞广播
    public static final String ACTION_SUPPORT_LOOP = "com.galdarix.uhome.appliance.operate.support.loop";

    //添加热门浏览筛序条件
    public static final String ACTION_LOOP_LIST_CORDINATOR = "com.galdarix.uhome.appliance.loop.list.coordinator";
    //删除话题广播
    public static final String ACTION_DELETE_LOOP = "com.galdarix.uhome.appliance.delete.loop";
    public static final String ACTION_EMPTY = "com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver.Empty";
    public static final String ACTION_CANCLE = "com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver.Cancle";
    /**
     * This value is also the prefix of ACTION_EMPTY, ACTION_CANCLE and ACTION_BACK_. Intent
     * actions are compared as whole strings, though, so each of the four is a separate action, and
     * a receiver filtering on this one does not get the other three.
     */
    public static final String ACTION_FOOD_DELETE = "com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver";
    //    刷新全食谱页面的广播
    public static final String ACTION_BACK_ = "com.galdarix.uhome.appliance.newVersion.module.food.WholefoodFragment.Receiver.Refresh";
//    接食材管理界面广播
    public static final String ACTION_FOODManageReciver = "com.galdarix.uhome.appliance.newVersion.module.food.foodManager.Receiver";

    public static final String ACTION_LOGIN_OUT = "com.galdarix.uhome.appliance.loginout";
}
