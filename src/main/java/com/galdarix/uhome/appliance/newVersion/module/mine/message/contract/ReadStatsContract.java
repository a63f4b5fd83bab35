/*
 * Lets a view report reply, support and official read status. Each presenter method sends its body
 * to the given url, and the reply comes back through the view's status callback of the same kind.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialReadBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ReadStatusBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

public class ReadStatsContract {
    /**
     * V 层接口
     */
    public interface IReadStatusView extends IBaseView {
        void showReplyStatus(CommunityResult result);
        void showSupportStatus(CommunityResult result);
        void showOfficialStatus(CommunityResult result);
    }

    /**
     * P 层接口
     */
    public interface IReadStatusPresenter {
        void reportReply(String url,ReadStatusBody body);
        void reportSupport(String url,ReadStatusBody body);
        /**
         * Official reports use OfficialReadBody, while reply and support reports share
         * ReadStatusBody.
         */
        void reportOfficial(String url,OfficialReadBody body);
    }
}
