/*
 * Wraps one FlowDetail post as a playable video row. playNewVideo hands the post's video URL to
 * the shared player manager. update binds the post into a VisibilityItem holder: it resets the
 * player controls, loads the cover, avatar and name, and wires clicks for the profile, likes,
 * sharing, the challenge tip and comments. Likes, comments and browse counts are sent as HTTP
 * requests. Like results are written back into the FlowDetail and shown only if the holder is
 * still bound to this post. The first row's like state and new comments are also posted on
 * EventBus.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.items;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoFragmentNew;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.VisibilityItem;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.CommentText;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.FlowDetail;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.IsLike;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.SendComment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.FlowUtil;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.ShareUtil;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.MyVideoPlayerView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.DisplayImageUtils;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ImageConfigGlide;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.Utils;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DirectLinkVideoItem extends BaseVideoItem<VisibilityItem> {

    /**
     * May be null. In that case update does nothing, setActive does not notify, and sendComment
     * returns early.
     */
    FlowDetail mData;
    public DirectLinkVideoItem(FlowDetail mData) {
        this.mData = mData;
    }

    @Override
    public void playNewVideo(MetaData currentVideoMetaData, VideoPlayerView player, VideoPlayerManager<MetaData> videoPlayerManager) {
        // The player manager streams the post's video URL into the given player view.
        videoPlayerManager.playNewVideo(currentVideoMetaData, player, mData.getPostVoidUrl());
    }

    @Override
    public void stopPlayback(VideoPlayerManager videoPlayerManager) {
        // Stops whatever the manager is playing, not only this item's video.
        videoPlayerManager.stopAnyPlayback();
    }

    public FlowDetail getData() {
        return mData;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // Activation is reported only for items that carry data.
        if (mData != null) {
            super.setActive(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public void update(final int position, final VisibilityItem view) {
        if (null == mData) return;

        // Captured once so the click listeners below can start activities.
        final Context context = view.itemView.getContext();

        //初始化页面
        view.videoPlayer.currentScreen = 0;
        // Puts the player back in its normal-size state: enlarge icon, no back button, hidden
        // tiny-window back image and normal start-button size. A reused holder therefore starts
        // from the normal layout.
        view.videoPlayer.fullscreenButton.setImageResource(R.drawable.jc_enlarge);
        view.videoPlayer.backButton.setVisibility(View.GONE);
        view.videoPlayer.tinyBackImageView.setVisibility(View.INVISIBLE);
        Resources res = view.videoPlayer.getContext().getResources();
        int size = (int) res.getDimension(R.dimen.jc_start_button_w_h_normal);
        view.videoPlayer.changeStartButtonSize(size);

        // 个人头像
        view.imgHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen gets the author id and the post's wxSubject as strings, with
                // an empty middle argument.
                OtherPersonCenterActivity.startActivity(context, String.valueOf(mData.getUserId()),
                        "",String.valueOf(mData.getWxSubject()));
            }
        });
        // 个人名称
        view.textName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherPersonCenterActivity.startActivity(context, String.valueOf(mData.getUserId()),
                        "",String.valueOf(mData.getWxSubject()));
            }
        });

        // 设置封面
        DisplayImageUtils.displayImage(mData.getPostCoverUrl(), view.imageCover, ImageConfigGlide.builder()
                                      .placeholder(0)
                                      .build());
        // 设置头像
        DisplayImageUtils.displayImage(mData.getFaceImageId(), view.imgHeadIcon, ImageConfigGlide.builder()
                                      .circle(true).build());
        // 设置名称
        if (TextUtils.isEmpty(mData.getCreateUser())) {
            view.textName.setText(mData.getUserName());
        } else {
            view.textName.setText(mData.getCreateUser());
        }

        // 设置点赞数
        if (mData.getSupportNumber() <= 0) {
            view.textLikeCount.setText(Utils.Int2String(0));
        } else {
            view.textLikeCount.setText(Utils.Int2String(mData.getSupportNumber()));
        }
        // 设置支持
        view.imgLike.setSelected(mData.getIsSupport() == 1);
        // The tag marks which post this holder currently shows. requestLike compares it with mData
        // when a response arrives, so a holder rebound to another post is not changed.
        view.textLikeCount.setTag(mData);
        view.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking requires a login. Otherwise the login screen opens and no request is
                // sent.
                if (UserLoginConstant.isLogin()) {
                    requestLike(view, position);
                } else {
                    context.startActivity(new Intent(context, NewLoginMainActivity.class));
                }
            }
        });
        view.textLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginConstant.isLogin()) {
                    requestLike(view, position);
                } else {
                    context.startActivity(new Intent(context, NewLoginMainActivity.class));
                }
            }
        });
        // 分享
        view.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String iconUrl = mData.getPostCoverUrl();
                // Title and content both come from the post title, with the same fixed fallback
                // text when the title is empty.
                String title = TextUtils.isEmpty(mData.getTitle()) ? "馨小厨" : mData.getTitle();
                String content = TextUtils.isEmpty(mData.getTitle()) ? "馨小厨" : mData.getTitle();
                // The share link carries the post id as its id parameter.
                String url = "https://api.example/community/challenge.html?id=" + mData.getId();
                new ShareUtil().showShareDialog(context, title, content,
                        iconUrl, url);
            }
        });

        // 挑战赛提示关闭
        view.imageTipClose.setVisibility(View.GONE);
        view.imageTipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.isTipClose = true;
                view.imageTipClose.setVisibility(View.GONE);
            }
        });

        // 挑战赛提示显示
        view.videoPlayer.setOnVideoStateListener(new MyVideoPlayerView.VideoStateSimple() {
            @Override
            public void onVideoPlaying() {
                super.onVideoPlaying();
                // A browse request is sent each time the player reports that playback has started.
                requestAddBrowse();
                if (!mData.isTipClose && mData.getIsChallenge() == 1) {
                    view.imageTipClose.setVisibility(View.VISIBLE);
                }
            }
        });

        //发表评论
        view.textSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginConstant.isLogin()) {
                    // The send button acts only while it is selected, and only when the text is
                    // non-empty.
                    if (view.textSend.isSelected()) {
                        String content = view.editComment.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            // The comment is posted over EventBus with this row's position before
                            // the network call, and the input is cleared. The reply's result is
                            // not checked.
                            EventBus.getDefault().post(new InformationFlowVideoFragmentNew.CommentsPosition(position,
                                    new CommentText(content, true)));
                            view.editComment.setText("");
                            sendComment(content);
                        }
                    }
                } else {
                    view.videoPlayer.getContext().startActivity(new Intent(view.videoPlayer.getContext(), NewLoginMainActivity.class));
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.information_flow_video;
    }

    @Override
    public VisibilityItem createViewHolder(View view) {
        VisibilityItem item = new VisibilityItem(view);
        int width = DensityUtil.getScreenWidth();
        ViewGroup.LayoutParams params = item.videoParent.getLayoutParams();
        // The video container's height is 65% of the screen width, for example 1080 × 0.65 = 702
        // pixels.
        params.height = (int) (width * 0.65);
        return item;
    }

    /**
     * 文章浏览量
     */
    private void requestAddBrowse() {
        // Reports one view of the post by its id. Both callbacks are empty, so a failure is
        // silent.
        HttpUtils.uploadJson("http://api.example/content/addPostBrowse",
                HttpUtils.params().put("subjectId", mData.getId()).build(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }


                });
    }

    private void sendComment(String content) {
        if (mData == null)
            return;
        // Creates a reply from the logged-in user's id, the post id, the comment text and the
        // post's wxSubject.
        HttpUtils.uploadJson("http://api.example/reply/createReply",
                HttpUtils.params()
                        .put("bbsUserId", UserLoginConstant.getNew_userid())
                        .put("bbsSubjectId", mData.getId())
                        .put("content", content)
                        .put("wxSubject", mData.getWxSubject())
                        .build(), new OkHttpResultCallback<SendComment>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);

                    }

                    @Override
                    public void onResponse(SendComment response, int id) {

                    }
                });
    }


    /**
     * 动态评论点赞
     *
     * @param holder
     */
    private void requestLike(final VisibilityItem holder, final int position) {
        // Disabled until the requestLike callback runs. Both its error and success paths re-enable
        // the button, which prevents overlapping toggles.
        holder.imgLike.setEnabled(false);

        // Sends -1 when the button is already selected, which undoes the like, and 1 otherwise.
        // This request's result is ignored.
        FlowUtil.requestFavorite(holder.imgLike.isSelected() ? -1 : 1, mData.getId(), mData.getWxSubject(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });

        // Only a response with an OK retCode changes the stored like state and count.
        FlowUtil.requestLike(mData.getId(), mData.getWxSubject(), new OkHttpResultCallback<IsLike>() {


            @Override
            public boolean showTimeOutToast() {
                return true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                holder.imgLike.setEnabled(true);
            }

            @Override
            public void onResponse(IsLike response, int id) {
                if (HttpUtils.isResponseOk(response.getRetCode())) {
                    //新点赞状态
                    boolean isSelected = mData.getIsSupport() == 1;
                    // The data is always updated, but the holder's views change only if the
                    // holder's tag is still this post.
                    boolean bound = holder.textLikeCount.getTag() == mData;
                    if (bound) {
                        holder.imgLike.setSelected(!isSelected);
                    }

                    //更新点赞数据
                    mData.setIsSupport(!isSelected ? 1 : 0);

                    //更新数字
                    int likeCount = mData.getSupportNumber();
                    if (!isSelected) {
                        likeCount++;
                    } else {
                        likeCount--;
                    }
                    mData.setSupportNumber(likeCount);
                    if (likeCount <= 0) {
                        likeCount = 0;
                    }
                    if (bound) {
                        holder.
                                textLikeCount.setText(String.valueOf(likeCount));
                    }

                    // For the row at position 0, the new count and like state are also posted over
                    // EventBus.
                    if (position == 0) {
                        EventBus.getDefault().post(new InformationFlowVideoFragmentNew.OnlyFirstPosition(likeCount, !isSelected));
                    }
                    // A new like on a challenge post also triggers requestLotterAuth.
                    if (!isSelected && mData.getIsChallenge() == 1) {
                        FlowUtil.requestLotterAuth();
                    }
                }
                // Re-enabled whether or not the retCode was OK.
                holder.imgLike.setEnabled(true);
            }
        });
    }

}
