/*
 * Defines the two sides of the feedback screen's view–presenter pairing: the presenter loads the
 * message list or sends a new message to a given url, and reports back to the view through
 * showLists or sendKefuSuccess with the server's full result.
 */
package com.galdarix.uhome.feedbacks.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.body.FeedBackGetBody;
import com.galdarix.uhome.feedbacks.body.SendKefuMsg;

import java.util.List;

public class FeedBacksContract {

    public interface IFeedBacksView extends IBaseView {

        void showLists(CommunityResult<OfficialBean<List<KeFuMsgBean>>> response);

        void sendKefuSuccess(CommunityResult response);

    }

    public interface IFeedBacksPresenter {

        void getMsgList(String url, FeedBackGetBody body);

        void sendKefuList(String url, SendKefuMsg msg);
    }
}
