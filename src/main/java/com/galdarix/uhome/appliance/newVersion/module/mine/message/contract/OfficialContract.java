/*
 * Pairs a view and a presenter for official messages. getOfficials sends an OfficialBody and hands
 * the resulting OfficialBean of OfficialItem entries to showOffical, while clearOfficials sends a
 * ClearOfficialBody and reports the reply through clearOfficalSuccess.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import java.util.List;

public class OfficialContract {
    /**
     * V 层接口
     */
    public interface IOfficialView extends IBaseView {
        void showOffical(OfficialBean<List<OfficialItem>> officials);
        /**
         * Receives the raw CommunityResult, so checking whether the clear succeeded is left to the
         * view.
         */
        void clearOfficalSuccess(CommunityResult result);
    }

    /**
     * P 层接口
     */
    public interface IOfficialPresenter {
        void getOfficials(String url,OfficialBody body);
        void clearOfficials(String url,ClearOfficialBody body);
    }
}
