/*
 * Fetches one community topic for the topic-detail view. getTopicDetail subscribes to the data
 * manager's stream and keeps the subscription in the inherited composite. It forwards the wrapped
 * CommunityResult to the view, or the error to onFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.TopicDetailBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.contract.TopicDetailContract;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * <p>
 * presenter层，需要调用相应的model的操作
 */

public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.ITopicDetailView>
        implements TopicDetailContract.ITopicDtailPresenter {
    /**
     * Empty, so a refresh request has no effect; topic data arrives only through getTopicDetail.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void getTopicDetail(String userId, TopicDetailBody data) {
        mCompositeSubscription.add(mDataManager.getTopicDetail(userId , data)
                .subscribe(new Subscriber<CommunityResult<BBSSubjectDto>>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getTopicDetail======onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===getTopicDetail======onError==" + e.getMessage());
                        // Failures are logged with their message, then reported through the view's
                        // generic onFailure.
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(CommunityResult<BBSSubjectDto> result) {
                        // The presenter reads none of the result's fields, including its return
                        // code. The view receives the whole wrapper.
                        getBaseView().showTopicDetail(result);
                    }
                }));
    }
}
