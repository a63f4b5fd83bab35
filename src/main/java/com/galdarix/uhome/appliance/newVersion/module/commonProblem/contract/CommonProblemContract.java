/*
 * Groups the category codes used by the common-problem screens, an event key string, and the
 * presenter contract. The first two codes are strings and the rest are ints, so each set fits a
 * different parameter type. The presenter takes a base URL and a request body for the fetch.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.contract;

import com.galdarix.uhome.appliance.newVersion.module.commonProblem.body.CommonProblemBody;

public class CommonProblemContract {
    /*通用问题常见列表*/
    public static final String COMMON_PROBLEM = "1";
    /*群资讯列表*/
    public static final String GROUP_NEWS = "2";
    /*冰箱*/
    public static final int REFRIGERATOR_FAQ=3;
    /*常见问题列表*/
    public static final int COMMON_COMMON_PROBLEM=4;

    /*卡萨尔特问题锦集*/
    public static final int KASARTE_POBIJI_FAQ = 5;
    /*热水器*/
    public static final int KETTLE_FAQ = 6;
    /*冷柜*/
    public static final int FREEZER_FAQ = 7;
    /*智能烤箱问题锦集*/
    public static final int XCOOK_POBIJI_FAQ = 8;

    public static final String UPDATE_LIST_VIEW_HEIGHT = "update list view height";

    public interface ICommonProblemPresenter {
        void getCommonProblems(String CommonProblemUrl, CommonProblemBody commonProblemBody);
    }
}
