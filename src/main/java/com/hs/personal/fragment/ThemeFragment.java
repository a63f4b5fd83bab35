package com.hs.personal.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.biz.personal.bean.FlowDetail;
import com.hs.biz.personal.bean.InformationFlow;
import com.hs.biz.personal.presenter.PullMySubjects;
import com.hs.biz.personal.view.IPullSubjectView;
import com.hs.personal.IUserProvider;
import com.hs.personal.R;
import com.hs.personal.adaper.ThemeAdapter;
import com.hs.personal.adaper.ThemeType;
import com.hs.utils.App;
import com.hs.utils.ToastUtil;

/**
 * The posts of a user (the "帖子" tab of the profile pages); the user comes from the hosting
 * activity. A tap opens the post, a tap on the avatar the author's page.
 */
public class ThemeFragment extends SupportRecyclerFragment<FlowDetail> implements IPullSubjectView {

    private static final int PAGE_SIZE = 10;

    @Autowired
    private PullMySubjects mPullMySubjects;

    private String mUserId;

    public ThemeFragment() {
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
        mPullMySubjects.pull(mUserId, getCurrentPage(), PAGE_SIZE);
    }

    @Override
    public RecyclerAdapter<FlowDetail> generateAdapter() {
        ThemeAdapter adapter = new ThemeAdapter(new ThemeType());
        adapter.setOnMyItemClickListener(new ThemeAdapter.OnMyItemClickListener() {
            @Override
            public void onHeadImageClick(View v, int position, String userId, String wxSubjects) {
                Intent intent = new Intent("com.galdarix.other");
                intent.putExtra("userId", userId);
                intent.putExtra("wxSubject", wxSubjects);
                startActivity(intent);
            }

            @Override
            public void onItemClick(View v, View textLikeCount, int position, FlowDetail flowDetail) {
                Intent intent = new Intent();
                if (flowDetail.getPostType() == 2 || flowDetail.getPostType() == -2) {
                    intent.setAction("com.galdarix.video");
                    intent.putExtra("id", flowDetail.getId());
                    intent.putExtra("pos", position);
                } else {
                    intent.setAction("com.galdarix.detail");
                    intent.putExtra("title", flowDetail.getTitle());
                    intent.putExtra("subject_id", (long) flowDetail.getId());
                    intent.putExtra("wx_subject", flowDetail.getWxSubject());
                    intent.putExtra("pos", position);
                }
                startActivity(intent);
            }

            @Override
            public void onItemTextLikeClick(View v, int position, FlowDetail flowDetail) {
            }

            @Override
            public void onClickedToAutoRefresh() {
                newData();
            }
        });
        return adapter;
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_list_divider);
        DividerItemDecoration decoration = new DividerItemDecoration(App.get(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(drawable);
        return decoration;
    }

    @Override
    public void onSuccess(InformationFlow infoFlow) {
        InformationFlow.RetResultBean result = infoFlow.getRetResult();
        onSuccess(result == null ? 0 : result.getPageCount(), result == null ? null : result.getResults());
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.showShort(msg);
        onFailed(msg);
    }
}
