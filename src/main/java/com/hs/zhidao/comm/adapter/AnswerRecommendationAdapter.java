/*
 * Binds one recommended question post per list row: the author and honor badge, the first tag,
 * share, comment and vote counters, the vote icons, then a randomly picked best comment with its
 * media and a randomly picked reply to it. Clicks go to three listener interfaces passed to the
 * constructor. A vote first changes the post object in place and then asks for the row to be
 * rebound through notifyItemChanged, so the icons and counts are redrawn from the post data.
 * Comment pictures or video thumbnails are shown in a GridView through PicsAdapter, which is told
 * whether the strings are video thumbnails.
 */
package com.hs.zhidao.comm.adapter;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.answer.bean.UserPosts;
import com.hs.image.GlideUtil;
import com.hs.zhidao.comm.R;
import com.hs.zhidao.comm.utils.GradientUtils;
import com.hs.zhidao.comm.utils.RaiseUtils;

import java.util.List;
import java.util.Random;

public class AnswerRecommendationAdapter extends RecyclerAdapter<UserPosts.Posts> {
    /**
     * Receives the row position and the post when the row or one of its comment pictures is
     * tapped; when null, those taps are ignored.
     */
    private OnCardClickListener mCardClickListener;
    private OnShareClickListener mShareListener;
    /**
     * Told the post id and whether the vote is up or down; when null, the vote icons do nothing,
     * not even the local count change.
     */
    private OnRaiseButtonClickListener mOnRaiseListener;

    public AnswerRecommendationAdapter(OnCardClickListener cardListener,
                                       OnShareClickListener shareListener, OnRaiseButtonClickListener onRaiseListener) {
        // The base class is given the row layout, and every view id looked up in onBind must exist
        // in it.
        super(R.layout.answer_comm_recommendation_item);
        mCardClickListener = cardListener;
        mShareListener = shareListener;
        mOnRaiseListener = onRaiseListener;
    }

    @Override
    public void onBind(CommHolder holder, int position, int viewType, UserPosts.Posts data) {
        TextView userName = (TextView) holder.getView(R.id.tv_list_user_name);
        TextView userLevel = (TextView) holder.getView(R.id.tv_list_user_level);
        ImageView userLevelIcon = (ImageView) holder.getView(R.id.iv_list_user_level);
        TextView topicTitle = (TextView) holder.getView(R.id.tv_list_topic_title);
        TextView topicTag = (TextView) holder.getView(R.id.tv_list_topic_tag);
        TextView shareNum = (TextView) holder.getView(R.id.tv_list_question_share_num);
        TextView commentNum = (TextView) holder.getView(R.id.tv_list_question_comment_num);
        ImageView praiseIcon = (ImageView) holder.getView(R.id.iv_list_question_praise);
        TextView raiseNum = (TextView) holder.getView(R.id.tv_list_question_praise_num);
        ImageView unpraiseIcon = (ImageView) holder.getView(R.id.iv_list_question_unpraise);
        userName.setText(data.getUser_nickname());
        userLevel.setText(data.getHonor());
        GlideUtil.display(userLevelIcon.getContext(), userLevelIcon, data.getHonor_pic());
        // GradientDrawable.setColors needs API 16, so on older devices the honor label keeps its
        // layout background. The cast assumes that background is a GradientDrawable. mutate()
        // gives this view its own drawable state, so recoloring one row's label does not recolor
        // other views built from the same background resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int[] colors = GradientUtils.parseColors(data.getColor_gradients());
            if (colors != null) {
                GradientDrawable drawable = (GradientDrawable) userLevel.getBackground();
                if (drawable != null) {
                    drawable = (GradientDrawable) drawable.mutate();
                    drawable.setColors(colors);
                }
            }
        }
        topicTitle.setText(data.getContent());
        List<UserPosts.Posts.Tag> tags = data.getTags();
        // Only the first tag is shown; a null or empty list hides the view so a recycled row does
        // not keep an old tag.
        if (tags != null && tags.size() > 0) {
            topicTag.setVisibility(View.VISIBLE);
            topicTag.setText(tags.get(0).getName());
        } else {
            topicTag.setVisibility(View.GONE);
        }
        shareNum.setText(String.valueOf(data.getShared_num()));
        commentNum.setText(String.valueOf(data.getTotal_comments()));
        // The number shown is computed by RaiseUtils from both the up and down counts, not from
        // the up count alone.
        raiseNum.setText(String.valueOf(RaiseUtils.calcRaise(data.getThumbups(), data.getThumbdowns())));
        // As the icon choice shows, 0 means no vote yet, 1 an up-vote and 2 a down-vote; the
        // highlighted icon marks the chosen side. The value is captured here, so the click
        // handlers below see the status from this bind.
        final int currentStatus = data.getThumbupStatus();
        if (currentStatus == 0) {
            praiseIcon.setImageResource(R.drawable.ic_answer_praise_dark);
            unpraiseIcon.setImageResource(R.drawable.ic_answer_unpraise_dark);
        } else if (currentStatus == 1) {
            praiseIcon.setImageResource(R.drawable.ic_answer_praise);
            unpraiseIcon.setImageResource(R.drawable.ic_answer_unpraise_dark);
        } else if (currentStatus == 2) {
            praiseIcon.setImageResource(R.drawable.ic_answer_praise_dark);
            unpraiseIcon.setImageResource(R.drawable.ic_answer_unpraise);
        }

        setTouchDelegate(praiseIcon, 20, 10, 20, 10);
        setTouchDelegate(unpraiseIcon, 20, 10, 20, 10);
        // An up-vote is accepted only from status 0, so this row never lets a user vote twice or
        // switch sides. The post is changed before the listener is told, then the row is rebound
        // and the new bind captures status 1, so a second tap does nothing. Example: 5 up-votes
        // with status 0 become 6 with status 1.
        praiseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (currentStatus == 0) {
                    if (mOnRaiseListener != null) {
                        data.setThumbupStatus(1);
                        data.setThumbups(data.getThumbups() + 1);
                        mOnRaiseListener.onClick(data.getId(), true);
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                }
            }
        });

        // Mirrors the up-vote handler: from status 0 it sets status 2, adds one to the down count
        // and reports false to the listener.
        unpraiseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (currentStatus == 0) {
                    if (mOnRaiseListener != null) {
                        data.setThumbupStatus(2);
                        data.setThumbdowns(data.getThumbdowns() + 1);
                        mOnRaiseListener.onClick(data.getId(), false);
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                }
            }
        });


        // For sharing, only the share count text is clickable, and the whole post goes to the
        // listener.
        shareNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mShareListener != null) {
                    mShareListener.onClick(data);
                }
            }
        });

        // Passes the position given to onBind, whereas the picture grid below asks the holder for
        // its current layout position.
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

        View answerLayout = holder.getView(R.id.cv_list_answer);
        TextView userNameAnswer = (TextView) holder.getView(R.id.tv_list_answer_user_name);
        TextView userLevelAnswer = (TextView) holder.getView(R.id.tv_list_answer_user_level);
        ImageView userLevelIconAnswer = (ImageView) holder.getView(R.id.iv_list_answer_user_level);
        TextView contentAnswer = (TextView) holder.getView(R.id.tv_list_answer_content);
        GridView picsAnswerLayout = (GridView) holder.getView(R.id.gv_list_answer_pics);
        View voiceAnswerLayout = holder.getView(R.id.rl_list_answer_voice);
        TextView voiceAnswer = (TextView) holder.getView(R.id.tv_list_answer_voice);
        View replyLayout = holder.getView(R.id.ll_list_reply);
        TextView replyContent = (TextView) holder.getView(R.id.tv_list_reply_content);
        TextView replyPraiseNum = (TextView) holder.getView(R.id.tv_list_answer_praise_num);
        View replyIsBest = holder.getView(R.id.tv_list_reply_best);
        View replyIsBestIcon = holder.getView(R.id.iv_answer_best);
        picsAnswerLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any picture tap opens the card. The position passed is the row's current
                // position in the list.
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (mCardClickListener != null) {
                    mCardClickListener.onCardClick(holder.getLayoutPosition(), data);
                }
            }
        });
        // The comment block is shown only when the post has at least one best comment. One is
        // picked at random on every bind, so a rebind after a vote may show a different comment.
        List<UserPosts.Posts.BestComment> bestCommentList = data.getShenpinglun();
        if (bestCommentList != null && !bestCommentList.isEmpty()) {
            UserPosts.Posts.BestComment bestComment = bestCommentList.get(new Random().nextInt(bestCommentList.size()));
            UserPosts.Posts.BestComment bestReply = null;
            answerLayout.setVisibility(View.VISIBLE);
            userNameAnswer.setText(bestComment.getUser_nickname());
            userLevelAnswer.setText(bestComment.getHonor());
            GlideUtil.display(userLevelIconAnswer.getContext(), userLevelIconAnswer, bestComment.getHonor_pic());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int[] colors = GradientUtils.parseColors(bestComment.getColor_gradients());
                if (colors != null) {
                    GradientDrawable drawable = (GradientDrawable) userLevelAnswer.getBackground();
                    if (drawable != null) {
                        drawable = (GradientDrawable) drawable.mutate();
                        drawable.setColors(colors);
                    }
                }
            }
            // Setting an empty string for missing content clears text left over in a recycled row.
            if (!TextUtils.isEmpty(bestComment.getContent())) {
                contentAnswer.setText(bestComment.getContent());
            } else {
                contentAnswer.setText("");
            }
            replyIsBestIcon.setVisibility(bestComment.is_god_comment() ? View.VISIBLE : View.GONE);
            String pics = bestComment.getPic_url();
            List<UserPosts.Posts.BestComment.Video> videos = bestComment.getVideo();
            List<UserPosts.Posts.BestComment.Voice> voices = bestComment.getVoice();
            // Picture URLs take precedence over videos, and videos over voice; only one kind is
            // shown and the other container is hidden.
            if (!TextUtils.isEmpty(pics)) {
                picsAnswerLayout.setVisibility(View.VISIBLE);
                voiceAnswerLayout.setVisibility(View.GONE);
                // Comma-separated URLs, so "a,b" gives two cells. A value of only commas splits to
                // zero entries, and the grid is hidden.
                String[] picsLast = pics.split(",");
                if (picsLast.length > 0) {
                    picsAnswerLayout.setAdapter(new PicsAdapter(picsAnswerLayout.getContext(), picsLast, false));
                } else {
                    picsAnswerLayout.setVisibility(View.GONE);
                }
            } else if (videos != null && !videos.isEmpty()) {
                picsAnswerLayout.setVisibility(View.VISIBLE);
                voiceAnswerLayout.setVisibility(View.GONE);
                // Each video contributes its thumbnail URL, and the true flag makes PicsAdapter
                // draw a play icon on every cell.
                String[] picsLast = new String[videos.size()];
                for (int i = 0, size = picsLast.length; i < size; i++) {
                    picsLast[i] = videos.get(i).getThumbnail();
                }
                picsAnswerLayout.setAdapter(new PicsAdapter(picsAnswerLayout.getContext(), picsLast, true));
            } else if (voices != null && !voices.isEmpty()) {
                picsAnswerLayout.setVisibility(View.GONE);
                voiceAnswerLayout.setVisibility(View.VISIBLE);
                // Only the first voice clip's duration is shown, as a plain number.
                voiceAnswer.setText(String.valueOf(voices.get(0).getDuration()));
            } else {
                picsAnswerLayout.setVisibility(View.GONE);
                voiceAnswerLayout.setVisibility(View.GONE);
            }

            // A reply to the chosen comment is picked at random the same way; the reply's own
            // nested list is not read.
            List<UserPosts.Posts.BestComment> replyList = bestComment.getShenpinglun();
            if (replyList != null && !replyList.isEmpty()) {
                bestReply = replyList.get(new Random().nextInt(replyList.size()));
                replyLayout.setVisibility(View.VISIBLE);
                // Nickname and content are joined by a colon, so nickname A and content B show as
                // A:B.
                replyContent.setText(bestReply.getUser_nickname() + ":" + bestReply.getContent());
                replyIsBest.setVisibility(bestReply.is_god_comment() ? View.VISIBLE : View.GONE);
                // The reply's up-vote count is formatted into the txt_raise string resource.
                replyPraiseNum.setText(replyPraiseNum.getResources().getString(R.string.txt_raise, bestReply.getThumbups()));
            } else {
                replyLayout.setVisibility(View.GONE);
            }
        } else {
            // Hiding the whole block covers the comment, media and reply views at once.
            answerLayout.setVisibility(View.GONE);
        }
    }

    public interface OnShareClickListener {
        void onClick(UserPosts.Posts data);
    }

    public interface OnCardClickListener {
        void onCardClick(int position, UserPosts.Posts data);
    }

    /**
     * isPraise is true for an up-vote and false for a down-vote.
     */
    public interface OnRaiseButtonClickListener {
        void onClick(String postId, boolean isPraise);
    }


    /**
     * Enlarges the tappable area of targetView by the given pixels on each side, taken in the
     * order top, left, bottom, right. With 20, 10, 20, 10 a 48x48 pixel icon gets a hit area 68
     * wide and 88 tall.
     */
    private void setTouchDelegate(final View targetView, final int top, final int left,
                                  final int bottom, final int right) {
        // The target must already be attached to a parent that is a View; a null parent makes the
        // post call throw.
        final View parentView = (View) targetView.getParent();
        // Posted so that the hit rectangle is read after the parent has laid out the target;
        // before layout, getHitRect could give empty bounds.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                targetView.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A View holds a single TouchDelegate, so this replaces any delegate set earlier
                // on the same parent.
                parentView.setTouchDelegate(new TouchDelegate(bounds, targetView));
            }
        });
    }

}
