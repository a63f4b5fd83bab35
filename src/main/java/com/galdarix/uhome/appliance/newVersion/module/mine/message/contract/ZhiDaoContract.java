/*
 * Pairs a view and a presenter for ZhiDao messages: getZhiDaoMessage posts a BjDataBody to the url
 * and delivers a HomeResult wrapping ZhiDaoMessageBean, where the other message contracts use
 * CommunityResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.ZhiDaoMessageBean;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

public class ZhiDaoContract {
    /**
     * V 层接口
     */
    public interface IZhiDaoMessageView extends IBaseView {
        void showZhiDaoMessage(HomeResult<ZhiDaoMessageBean> message);
        /**
         * Takes no result argument, so the view learns only that clearing finished, not the
         * server's reply.
         */
        void clearZhiDaoMessageSuccess();
    }

    /**
     * P 层接口
     */
    public interface IZhiDaoMessagePresenter {
        void getZhiDaoMessage(String url,BjDataBody body);
        void clearZhiDaoMessage(String url);
    }
}
