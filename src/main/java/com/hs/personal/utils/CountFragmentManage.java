package com.hs.personal.utils;

import com.hs.biz.personal.bean.Count;
import com.hs.biz.personal.presenter.PullAllCountPresenter;
import com.hs.biz.personal.view.IPullCountView;

/**
 * Fetches a user's counts for the tab titles of the profile pages and hands them to the page.
 */
public class CountFragmentManage implements IPullCountView {

    private final String mUserId;
    private IUpdateFragmentView mView;
    private final PullAllCountPresenter mPresenter = new PullAllCountPresenter();
    private final long mCurrentMs = System.currentTimeMillis();

    public CountFragmentManage(String userId, IUpdateFragmentView view) {
        mUserId = userId;
        mView = view;
        mPresenter.onCreate(this);
    }

    public void onStart() {
        mPresenter.pullCount(mUserId);
    }

    public void onDestory() {
        mPresenter.onDestory();
        mView = null;
    }

    @Override
    public void onSuccess(Count count) {
        if (mView != null) {
            mView.updateCount(count.getArticleCount(), count.getGoodsCount(), count.getTopicCount());
        }
    }

    @Override
    public void onFail(String msg) {
        if (mView != null) {
            mView.updateCountFailed();
        }
    }

    @Override
    public String getIdentifier() {
        return getClass().getName() + mCurrentMs;
    }

    public interface IUpdateFragmentView {
        void updateCount(int article, int goods, int topic);

        void updateCountFailed();
    }
}
