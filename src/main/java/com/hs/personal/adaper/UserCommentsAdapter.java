/*
 * Binds a user's comments into cards. Each card shows the comment text, a net vote count, the vote
 * icons, the first nested reply, and either pictures, video thumbnails or a voice duration. A vote
 * tap updates the bean in place, reports the comment id and direction to an
 * OnRaiseButtonClickListener, and rebinds the row. Taps on the card or on any grid cell go to an
 * OnCardClickListener. Both listeners come from the constructor, which also fixes the single
 * user_comment_item layout.
 */
package com.hs.personal.adaper;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.answer.bean.UserComments;
import com.hs.personal.R;
import com.hs.zhidao.comm.adapter.PicsAdapter;
import com.hs.zhidao.comm.utils.RaiseUtils;

import java.util.List;

public class UserCommentsAdapter extends RecyclerAdapter<UserComments.CommentsBean> {
    private OnCardClickListener mCardClickListener;
    private OnRaiseButtonClickListener mOnRaiseListener;

    public UserCommentsAdapter(OnCardClickListener onCardClickListener, OnRaiseButtonClickListener onRaiseButtonClickListener) {
        super(R.layout.user_comment_item);
        mCardClickListener = onCardClickListener;
        mOnRaiseListener = onRaiseButtonClickListener;
    }

    @Override
    public void onBind(CommHolder holder, final int position, int viewType, final UserComments.CommentsBean data) {
        TextView tvTime = holder.getView(R.id.tv_list_comment_time);
        TextView tvReplyUsername = holder.getView(R.id.tv_list_comment_reply_username);
        LinearLayout llReply = holder.getView(R.id.ll_list_comment_reply);
        ImageView ivPraise = holder.getView(R.id.iv_list_comment_praise);
        TextView tvPraiseNum = holder.getView(R.id.tv_list_comment_praise_num);
        ImageView ivUnpraise = holder.getView(R.id.iv_list_comment_unpraise);
        TextView tvContent = holder.getView(R.id.tv_list_comment_content);
        GridView gvPics = holder.getView(R.id.gv_list_comment_pics);
        View rlVoicePanel = holder.getView(R.id.rl_list_comment_voice);
        TextView tvVoice = holder.getView(R.id.tv_list_comment_voice);
        TextView tvReplyContent = holder.getView(R.id.tv_list_comment_reply_content);
        // Only the first nested reply is shown. The reply block is hidden when there is none, so a
        // recycled row never keeps an old reply.
        UserComments.CommentsBean.ShenpinglunBean shenpinglunBean = getShenpinglunBean(data);
        if (shenpinglunBean == null) {
            llReply.setVisibility(View.GONE);
        } else {
            llReply.setVisibility(View.VISIBLE);
            tvReplyUsername.setText(shenpinglunBean.getUser_nickname());
            tvReplyContent.setText(shenpinglunBean.getContent());
        }
        // A null bean leaves every view except the reply block as the recycled row had it.
        if (data != null) {
            tvContent.setText(data.getContent());
            int raiseNumber = RaiseUtils.calcRaise(data.getThumbups(), data.getThumbdowns());
            tvPraiseNum.setText(String.valueOf(raiseNumber));
            // Status 0 shows both icons dark, 1 lights the praise icon, and 2 lights the unpraise
            // icon. Any other value leaves the icons from the previous bind.
            final int currentStatus = data.getThumbupStatus();
            if (currentStatus == 0) {
                ivPraise.setImageResource(R.drawable.ic_answer_praise_dark);
                ivUnpraise.setImageResource(R.drawable.ic_answer_unpraise_dark);
            } else if (currentStatus == 1) {
                ivPraise.setImageResource(R.drawable.ic_answer_praise);
                ivUnpraise.setImageResource(R.drawable.ic_answer_unpraise_dark);
            } else if (currentStatus == 2) {
                ivPraise.setImageResource(R.drawable.ic_answer_praise_dark);
                ivUnpraise.setImageResource(R.drawable.ic_answer_unpraise);
            }
            // The listener keeps the status read at bind time and acts only while that status is
            // 0. It then sets status 1, adds one thumbs-up, reports the comment id with true, and
            // calls notifyItemChanged so the row rebinds with the new icon and count. After that
            // rebind the kept status is 1, so further taps on either icon do nothing. Nothing
            // changes if no raise listener was given.
            ivPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (currentStatus == 0) {
                        if (mOnRaiseListener != null) {
                            data.setThumbupStatus(1);
                            data.setThumbups(data.getThumbups() + 1);
                            mOnRaiseListener.onClick(String.valueOf(data.getComment_id()), true);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
            // Mirrors the praise tap: it sets status 2, adds one thumbs-down, and reports false.
            ivUnpraise.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (currentStatus == 0) {
                        if (mOnRaiseListener != null) {
                            data.setThumbupStatus(2);
                            data.setThumbdowns(data.getThumbdowns() + 1);
                            mOnRaiseListener.onClick(String.valueOf(data.getComment_id()), false);
                            notifyItemChanged(position);
                        }
                    }
                }
            });
            // Media are chosen in order: picture URLs first, then videos, then voice. Only the
            // first non-empty kind is shown, and the grid and voice panel are shown or hidden to
            // match.
            String picUrlListStr = data.getPic_url();
            List<UserComments.CommentsBean.VideoBeanX> videoList = data.getVideo();
            List<UserComments.CommentsBean.VoiceBeanX> voiceList = data.getVoice();
            if (!TextUtils.isEmpty(picUrlListStr)) {
                gvPics.setVisibility(View.VISIBLE);
                rlVoicePanel.setVisibility(View.GONE);
                // Picture URLs arrive as one comma-separated string, so "a.jpg,b.jpg" yields two
                // cells. PicsAdapter gets false here and true for video thumbnails.
                String[] picUrlList = picUrlListStr.split(",");
                int size = picUrlList.length;
                if (size > 0) {
                    PicsAdapter picAdapter = new PicsAdapter(gvPics.getContext(), picUrlList, false);
                    gvPics.setAdapter(picAdapter);
                } else {
                    gvPics.setVisibility(View.GONE);
                }
            } else if (videoList != null && !videoList.isEmpty()) {
                gvPics.setVisibility(View.VISIBLE);
                rlVoicePanel.setVisibility(View.GONE);
                int size = videoList.size();
                String[] videoThumbnails = new String[size];
                for (int i = 0; i < size; i++) {
                    videoThumbnails[i] = videoList.get(i).getThumbnail();
                }
                PicsAdapter picAdapter = new PicsAdapter(gvPics.getContext(), videoThumbnails, true);
                gvPics.setAdapter(picAdapter);
            } else if (voiceList != null && !voiceList.isEmpty()) {
                gvPics.setVisibility(View.GONE);
                rlVoicePanel.setVisibility(View.VISIBLE);
                // Only the first voice clip's duration is shown, as a plain number.
                tvVoice.setText(String.valueOf(voiceList.get(0).getDuration()));
            } else {
                gvPics.setVisibility(View.GONE);
                rlVoicePanel.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mCardClickListener != null) {
                        mCardClickListener.onCardClick(position, data);
                    }
                }
            });
            // A tap on any grid cell reports the same card as a tap on the row, regardless of
            // which cell was hit.
            gvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int cellPosition, long id) {
                    VdsAgent.onItemClick(this, parent, view, cellPosition, id);
                    if (mCardClickListener != null) {
                        mCardClickListener.onCardClick(position, data);
                    }
                }
            });
        }
    }

    /**
     * Returns the first nested reply, or null when the bean is null or its reply list is null or
     * empty.
     */
    public UserComments.CommentsBean.ShenpinglunBean getShenpinglunBean(UserComments.CommentsBean data) {
        if (data != null && data.getShenpinglun() != null && data.getShenpinglun().size() > 0) {
            return data.getShenpinglun().get(0);
        } else {
            return null;
        }
    }


    public interface OnCardClickListener {
        void onCardClick(int position, UserComments.CommentsBean data);
    }

    public interface OnRaiseButtonClickListener {
        void onClick(String commentId, boolean isPraise);
    }
}
