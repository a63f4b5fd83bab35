/*
 * Shows one user's comments as a paged list. UserCommentsPresenter loads each page and
 * onGetCommentsSuccess hands it to the SupportRecyclerFragment base class. The user id comes from
 * the host activity, and loading starts only when that activity implements IUserProvider. Tapping
 * a card copies the row into a CommentsEntity and opens the sub-comments screen. The raise button
 * sends logged-out users to login and otherwise calls RaisePresenter.
 */
package com.hs.personal.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.base.list.refresh.IRefreshTool;
import com.hs.base.list.refresh.SmartRefreshTool;
import com.hs.biz.answer.bean.CommentsEntity;
import com.hs.biz.answer.bean.UserComments;
import com.hs.biz.answer.bean.VideoEntity;
import com.hs.biz.answer.bean.VoiceEntity;
import com.hs.biz.answer.presenter.RaisePresenter;
import com.hs.biz.answer.presenter.UserCommentsPresenter;
import com.hs.biz.answer.view.IUserCommentsView;
import com.hs.personal.IUserProvider;
import com.hs.personal.R;
import com.hs.personal.adaper.UserCommentsAdapter;
import com.hs.utils.App;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class MyZhidaoCommentFragment extends SupportRecyclerFragment<UserComments.CommentsBean>
        implements IUserCommentsView {
    /**
     * These fields are never assigned in this class; the constructor's AnnotionProcessor.of(this)
     * call is what request() and the raise handler depend on.
     */
    @Autowired
    private UserCommentsPresenter userCommentsPresenter;
    @Autowired
    private RaisePresenter mRaisePresenter;

    /**
     * Stays null until onActivityCreated; if the host activity is not an IUserProvider it stays
     * null and no load is started.
     */
    private String mUserId;

    public MyZhidaoCommentFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_quiz_list_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only an IUserProvider host can supply the id, so newData() is called only in that case;
        // other hosts get an empty list.
        if (getActivity() != null && getActivity() instanceof IUserProvider) {
            mUserId = ((IUserProvider) getActivity()).userId();
            newData();
        }
    }

    @Override
    public void request() {
        // Requests the base class's current page with a fixed page size of 10 rows.
        userCommentsPresenter.getUserComments(mUserId, getCurrentPage(), 10);
    }

    /**
     * Builds the adapter with two listeners: card taps open the sub-comments screen, and raise
     * taps go to login or to RaisePresenter.
     */
    @Override
    public RecyclerAdapter<UserComments.CommentsBean> generateAdapter() {
        UserCommentsAdapter.OnCardClickListener clickListener = new UserCommentsAdapter.OnCardClickListener() {
            @Override
            public void onCardClick(int pos, UserComments.CommentsBean commentsBean) {
                // startActivity needs an attached activity, so a tap that arrives after detaching
                // is ignored.
                if (getActivity() != null) {
                    CommentsEntity entity = new CommentsEntity();
                    entity.setComment_id(commentsBean.getComment_id());
                    entity.setUser_id(commentsBean.getUser_id());
                    entity.setUser_nickname(commentsBean.getUser_nickname());
                    entity.setContent(commentsBean.getContent());
                    entity.setCreate_time(commentsBean.getCreate_time());
                    entity.setThumbups(commentsBean.getThumbups());
                    entity.setThumbdowns(commentsBean.getThumbdowns());
                    entity.setPic_url(commentsBean.getPic_url());
                    List<UserComments.CommentsBean.VideoBeanX> videoList = commentsBean.getVideo();
                    // Video and voice lists are copied only when non-empty; a null or empty list
                    // leaves the entity's field unset.
                    if (videoList != null && videoList.size() > 0) {
                        List<VideoEntity> video = new ArrayList<VideoEntity>();
                        for (int i = 0; i < videoList.size(); i++) {
                            UserComments.CommentsBean.VideoBeanX videoBeanX = videoList.get(i);
                            VideoEntity videoEntity = new VideoEntity();
                            videoEntity.setThumbnail(videoBeanX.getThumbnail());
                            videoEntity.setUrl(videoBeanX.getUrl());
                            video.add(videoEntity);
                        }
                        entity.setVideo(video);
                    }
                    List<UserComments.CommentsBean.VoiceBeanX> voiceList = commentsBean.getVoice();
                    if (voiceList != null && voiceList.size() > 0) {
                        List<VoiceEntity> voice = new ArrayList<VoiceEntity>();
                        for (int i = 0; i < voiceList.size(); i++) {
                            UserComments.CommentsBean.VoiceBeanX voiceBeanX = voiceList.get(i);
                            VoiceEntity voiceEntity = new VoiceEntity();
                            voiceEntity.setUrl(voiceBeanX.getUrl());
                            voiceEntity.setDuration(voiceBeanX.getDuration());
                            voice.add(voiceEntity);
                        }
                        entity.setVoice(voice);
                    }
                    entity.setAvatar(commentsBean.getAvatar());
                    entity.setThumbupStatus(commentsBean.getThumbupStatus());
                    // The server flag is an int: 0 maps to false and any other value, e.g. 2, maps
                    // to true.
                    if (commentsBean.getIs_god_comment() == 0)
                        entity.setIs_god_comment(false);
                    else
                        entity.setIs_god_comment(true);
                    entity.setHonor(commentsBean.getHonor());
                    entity.setHonor_pic(commentsBean.getHonor_pic());
                    entity.setColor_gradients(commentsBean.getColor_gradients());
                    // Implicit intent by action; the receiving screen must read the keys post_id
                    // (the quiz id) and CommentsEntity.
                    Intent intent = new Intent("hs.act.subcomments");
                    intent.putExtra("post_id", commentsBean.getQuiz_id());
                    intent.putExtra("CommentsEntity", entity);
                    startActivity(intent);
                }
            }
        };
        UserCommentsAdapter.OnRaiseButtonClickListener buttonClickListener=new UserCommentsAdapter.OnRaiseButtonClickListener() {
            @Override
            public void onClick(String id, boolean isRaise) {
                //是否登录
                if(!UserUtils.isUserLogined())
                {
                    startLoginActivity();
                }
                else
                {
                    // True is sent as 1 and false as 2.
                    mRaisePresenter.raise(id, isRaise?1:2);
                }
            }
        };
        return new UserCommentsAdapter(clickListener,buttonClickListener);
    }

    @Override
    public IRefreshTool generateRefreshTool() {
        return new SmartRefreshTool();
    }

    /**
     * Draws ic_list_divider between the vertical rows, using the application context from
     * App.get().
     */
    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_list_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(App.get(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        return dividerItemDecoration;
    }

    @Override
    public void onGetCommentsSuccess(String msg, int page, List<UserComments.CommentsBean> commentsBeans) {
        // The message argument is not used; only the page number and the rows go to the base
        // class.
        onSuccess(page, commentsBeans);
    }

    @Override
    public void onGetCommentsEmpty() {

    }

    @Override
    public void onGetCommentsFailed(String error) {

    }

    /**
     * Protected so subclasses can send users to a different login screen; the screen is opened by
     * action name through the base class's startActivity(String).
     */
    protected void startLoginActivity()
    {
        //启动登录界面
        startActivity("before.NewLoginMainActivity");
    }
}
