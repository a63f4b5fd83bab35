/*
 * Sends the session summary built by AnswerCompleteHelper to the upload presenter and passes the
 * outcome on to a listener. The constructor runs the annotation processor, which fills the
 * @Autowired presenter. upload() reads the bundle and keeps the unanswered and error counts, and
 * onUploadSuccess hands those counts to the listener with the result.
 */
package com.hs.answer.helper;

import android.os.Bundle;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz.answer.bean.UploadResult;
import com.hs.biz.answer.presenter.UploadAnswerPresenter;
import com.hs.biz.answer.view.IUploadAnswerView;
import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.UserUtils;

public class UploadScoreHelper implements IUploadAnswerView {
    @Autowired
    private UploadAnswerPresenter mUploadPresenter;
    private Listener mListener;

    /**
     * Kept from the last upload() so the success callback can report them. A second upload before
     * the first one returns replaces them.
     */
    private int mUnAnswerCount;
    private int mErrCount;

    public UploadScoreHelper(Listener listener) {
        AnnotionProcessor.of(this);
        mListener = listener;
    }

    public void upload(Bundle bundle) {
        // The bundle must hold a card, because a missing one makes card null and the presenter
        // call throws. Missing counts and a missing duration default to 0. The user's nickname,
        // header and id come from UserUtils.
        MotifRankListBean card = (MotifRankListBean) bundle.getSerializable("card");
        String questionIds = bundle.getString("questions");
        String errors = bundle.getString("error_questions");
        int rightCount = bundle.getInt("star_count", 0);
        int errorCount = bundle.getInt("error_count", 0);
        long duration = bundle.getLong("duration", 0);
        int rankType = bundle.getInt("rank_type", 0);
        mUnAnswerCount = bundle.getInt("unanswer_count", 0);
        mErrCount = errorCount;
        mUploadPresenter.upload(String.valueOf(card.getMotifId()), questionIds, errors,
                String.valueOf(card.getLevel()), rightCount, errorCount, UserUtils.nickName(), UserUtils.userHeader(), UserUtils.userId(),
                duration, rankType);
    }

    @Override
    public void onUploadSuccess(UploadResult result) {
        if (mListener != null) {
            mListener.uploadSuccess(result, mUnAnswerCount, mErrCount);
        }
    }

    @Override
    public void onUploadFailed() {
        if (mListener != null) {
            mListener.uploadFailed();
        }
    }

    @Override
    public String getIdentifier() {
        return getClass().getName();
    }

    public void onDestory() {
        mUploadPresenter.onDestory();
    }

    public interface Listener {
        void uploadSuccess(UploadResult result, int unanswerCount, int errorCount);
        void uploadFailed();
    }
}
