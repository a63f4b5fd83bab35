package com.hs.personal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz.answer.presenter.UserPostsPresenter;
import com.hs.personal.IUserProvider;
import com.hs.personal.R;
import com.hs.zhidao.comm.fragment.BaseQuizIndexFragment;

/**
 * The questions a user asked (the "提问" tab of the profile pages); the user comes from the
 * hosting activity.
 */
public class UserQuestionFragment extends BaseQuizIndexFragment {

    @Autowired
    private UserPostsPresenter mUserPostsPresenter;

    private String mUserId;

    public UserQuestionFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_quiz_list_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof IUserProvider) {
            mUserId = ((IUserProvider) getActivity()).userId();
            newData();
        }
    }

    @Override
    public void request() {
        mUserPostsPresenter.userPosts(mUserId);
    }
}
