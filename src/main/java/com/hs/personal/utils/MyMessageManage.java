package com.hs.personal.utils;

import com.hs.biz.item.ItemOfficial;
import com.hs.biz.item.ItemRelayMessage;
import com.hs.biz.personal.presenter.PullOfficialPresenter;
import com.hs.biz.personal.presenter.PullReplysPresenter;
import com.hs.biz.personal.presenter.PullSupportsPresenter;
import com.hs.biz.personal.view.IPullOfficialdomView;
import com.hs.biz.personal.view.IPullRelayView;

import java.util.List;

/**
 * Asks for the user's official messages, replies and likes, and tells the page whether there are
 * any (hasM with the three counts) or none (noM) once all three have answered.
 */
public class MyMessageManage {

    private final String mUserId;
    private IMessage mView;
    private final long mCurrentMs = System.currentTimeMillis();
    private final PullOfficialPresenter mOfficialPresenter = new PullOfficialPresenter();
    private final PullReplysPresenter mReplysPresenter = new PullReplysPresenter();
    private final PullSupportsPresenter mSupportsPresenter = new PullSupportsPresenter();
    private int mOffNum, mReplyNum, mSupportNum;
    private int mAnswered;

    public MyMessageManage(String userId, IMessage view) {
        mUserId = userId;
        mView = view;
        mOfficialPresenter.onCreate(new IPullOfficialdomView() {
            @Override
            public void onSuccess(List<ItemOfficial> list) {
                mOffNum = list == null ? 0 : list.size();
                answered();
            }

            @Override
            public void onFail(String msg) {
                answered();
            }

            @Override
            public String getIdentifier() {
                return MyMessageManage.this.getIdentifier();
            }
        });
        mReplysPresenter.onCreate(new RelayView() {
            @Override
            public void onSuccess(List<ItemRelayMessage> list) {
                mReplyNum = list == null ? 0 : list.size();
                answered();
            }
        });
        mSupportsPresenter.onCreate(new RelayView() {
            @Override
            public void onSuccess(List<ItemRelayMessage> list) {
                mSupportNum = list == null ? 0 : list.size();
                answered();
            }
        });
    }

    public void onStart() {
        mAnswered = 0;
        mOffNum = mReplyNum = mSupportNum = 0;
        mOfficialPresenter.pullOfficial(mUserId);
        mReplysPresenter.pullReplys(mUserId);
        mSupportsPresenter.pullSupports(mUserId);
    }

    public void onDestory() {
        mOfficialPresenter.onDestory();
        mReplysPresenter.onDestory();
        mSupportsPresenter.onDestory();
        mView = null;
    }

    private String getIdentifier() {
        return getClass().getName() + mCurrentMs;
    }

    private void answered() {
        if (++mAnswered < 3 || mView == null) {
            return;
        }
        if (mOffNum + mReplyNum + mSupportNum > 0) {
            mView.hasM(mOffNum, mReplyNum, mSupportNum);
        } else {
            mView.noM();
        }
    }

    private abstract class RelayView implements IPullRelayView {
        @Override
        public void onFail(String msg) {
            answered();
        }

        @Override
        public String getIdentifier() {
            return MyMessageManage.this.getIdentifier();
        }
    }

    public interface IMessage {
        void hasM(int offNum, int replyNum, int supportNum);

        void noM();
    }
}
