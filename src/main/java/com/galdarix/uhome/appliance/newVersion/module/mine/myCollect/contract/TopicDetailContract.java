/*
 * Pairs a view that receives a community topic result with a presenter that requests it by user id
 * and TopicDetailBody. The view receives the result through showTopicDetail.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.TopicDetailBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

/**
 * <p>
 * 根据契约文件（contract文件）来管理具体界面
 */
public class TopicDetailContract {

    public interface ITopicDetailView extends IBaseView {
        void showTopicDetail(CommunityResult<BBSSubjectDto> result);
    }

    public interface ITopicDtailPresenter {
       void  getTopicDetail(String userId, TopicDetailBody data);
    }
}
