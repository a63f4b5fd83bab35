/*
 * Binds each FlowDetail post into a feed card. The card can show a video cover with its duration,
 * a title prefixed by a #column# link, one large image or a row of up to three images, the
 * author's round avatar and name, a time label, and formatted view and like counts. Taps on the
 * card, avatar, name and like count are forwarded to the OnMyItemClickListener set through
 * setOnMyItemClickListener. A like tap while no user is logged in starts an activity through an
 * implicit intent instead. The adapter is also a ListItem that reports how much of a view is
 * visible, computed from its local visible rectangle.
 */
package com.hs.personal.adaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.personal.bean.FlowDetail;
import com.hs.personal.R;
import com.hs.life_main.view.SpanTextView;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.volokh.danylo.visibility_utils.items.ListItem;

import java.text.DecimalFormat;
import java.util.List;

public class ThemeAdapter extends RecyclerAdapter<FlowDetail> implements ListItem {
    /**
     * Reused by every getVisibilityPercents call and refilled by getLocalVisibleRect each time, so
     * it only holds the last measured view.
     */
    private final Rect mCurrentViewRect = new Rect();
    /**
     * Rebuilt on every bind, so it refers to the three image slots of the most recently bound
     * holder.
     */
    public ImageView[] imgArray;
    private OnMyItemClickListener mOnItemClickListener = null;
    private int likeNum;
    /**
     * Taken from the bound views on each onBind and later used for resources, Glide and starting
     * activities, so it stays null until the first bind.
     */
    private Context mContext;

    /**
     * Layout choice comes entirely from the given TypeSupport, such as ThemeType.
     */
    public ThemeAdapter(TypeSupport<FlowDetail> typeSupport) {
        super(typeSupport);

    }

    /**
     * Sets both the content and the visibility of every child view on each bind, in every branch,
     * because holders are recycled and would otherwise keep a previous post's state.
     */
    @Override
    public void onBind(CommHolder holder, final int position, int viewType, final FlowDetail flowDetail) {
        LinearLayout llAll = holder.getView(R.id.ll_all);
        RelativeLayout rlVideoView = holder.getView(R.id.rl_videoview);
        ImageView imgCover = holder.getView(R.id.img_cover);
        final ImageView imgTag = holder.getView(R.id.img_tag);
        TextView textVideoDuration = holder.getView(R.id.text_video_duration);
        TextView textIfHSticky = holder.getView(R.id.text_ifh_sticky);
        SpanTextView textIfhTitle = holder.getView(R.id.text_ifh_title);
        mContext = textIfHSticky.getContext();

        ImageView imgOne = holder.getView(R.id.one_image);
        View vV = holder.getView(R.id.vv);
        FlexboxLayout imgMore = holder.getView(R.id.muti_image);
        imgArray = new ImageView[3];
        imgArray[0] = holder.getView(R.id.img_0);
        imgArray[1] = holder.getView(R.id.img_1);
        imgArray[2] = holder.getView(R.id.img_2);

        TextView textIfHStickyFooter = (TextView) holder.getView(R.id.text_ifh_sticky_footer);
        final ImageView imgIff = (ImageView) holder.getView(R.id.img_iff);
        TextView textIffName = (TextView) holder.getView(R.id.text_iff_name);
        TextView textIffTime = (TextView) holder.getView(R.id.text_iff_time);
        TextView textViewingCount = (TextView) holder.getView(R.id.text_viewing_count);
        final TextView textLikeCount = (TextView) holder.getView(R.id.text_like_count);
        LinearLayout llLastPosition = (LinearLayout) holder.getView(R.id.ll_last_position);
        // The card tap passes the like-count TextView along with the post, so the receiver can
        // reach that view directly.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, textLikeCount, position, flowDetail);
                }
            }
        });

        // Post type 2 shows the video block, with a center-cropped, high-priority cover and the
        // duration text. Every other type hides the block.
        if (flowDetail.getPostType() == 2) {
            rlVideoView.setVisibility(View.VISIBLE);
            //视频地址
            String videoUrl = flowDetail.getPostVoidUrl();
            //封面地址
            String coverUrl = flowDetail.getPostCoverUrl();
            imgCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions imgOptions = new RequestOptions().centerCrop().placeholder(R.drawable.hori_loding).priority(Priority.HIGH);
            // Glide is given the application context, so the load is tied to the application
            // rather than to the hosting screen's lifecycle.
            Glide.with(rlVideoView.getContext().getApplicationContext()).load(coverUrl).apply(imgOptions).into(imgCover);
            textVideoDuration.setText(flowDetail.getVoidTime());
        } else {
            rlVideoView.setVisibility(View.GONE);
        }

        //文本标题加专栏
        String title = flowDetail.getTitle();
        String showName = flowDetail.getPostColumnName();
        // When there is a column name, it is wrapped in # marks and prepended to the title as a
        // gray link tagged "toColumnId". For example, column "Food" and title "Hi" give the text
        // "#Food#Hi", and "#Food#" is the link.
        if (!TextUtils.isEmpty(showName)) {
            String sts = "#" + showName + "#";
            textIfhTitle.setText(sts + title);
            textIfhTitle.setSpanLink(sts, "toColumnId", false, Color.parseColor("#666666"));
            textIfhTitle.setOnLinkClickListener(new SpanTextView.onLinkClickListener() {
                @Override
                public void onLinkClick(View view, String sharedId, String id) {
                    if (id.equals("toColumnId")) {
                    }

                }
            });

        } else {
            textIfhTitle.setText(title);
        }
        // Colors the title part black in both branches, after the text has been set.
        textIfhTitle.setSpanTextColor(title, Color.BLACK);
        //一张图
        if (flowDetail.getResourceUrl() != null && flowDetail.getResourceUrl().size() == 1) {
            RequestOptions imgOptions = new RequestOptions().centerCrop().placeholder(R.drawable.icon_loading).priority(Priority.HIGH);
            String url = flowDetail.getResourceUrl().get(0).toString();
            Glide.with(rlVideoView.getContext().getApplicationContext()).load(url).apply(imgOptions).into(imgOne);
            imgOne.setVisibility(View.VISIBLE);
            vV.setVisibility(View.VISIBLE);
        } else {
            vV.setVisibility(View.GONE);
            imgOne.setVisibility(View.GONE);
        }

        // 三张图
        if (flowDetail.getResourceUrl() != null && flowDetail.getResourceUrl().size() > 1) {
            imgMore.setVisibility(View.VISIBLE);
            List<String> imgThreeList = flowDetail.getResourceUrl();
            if (imgThreeList != null) {

                RequestOptions imgOptions1 = new RequestOptions().centerCrop().placeholder(R.drawable.icon_loading).priority(Priority.HIGH);

                for (int index = 0; index < 3; index++) {
                    if (index < imgThreeList.size()) {
                        //加载图片
                        String url = imgThreeList.get(index).toString();
                        imgArray[index].setVisibility(View.VISIBLE);
                        Glide.with(rlVideoView.getContext().getApplicationContext()).load(url).apply(imgOptions1).into(imgArray[index]);
                    } else {
                        Glide.with(rlVideoView.getContext().getApplicationContext()).clear(imgArray[index]);
                        imgArray[index].setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else if (flowDetail.getResourceUrl() != null && flowDetail.getResourceUrl().size() == 1) {
            imgMore.setVisibility(View.GONE);
        } else {
            imgMore.setVisibility(View.GONE);
        }

        RequestOptions headOptions = new RequestOptions().error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading).centerCrop().priority(Priority.HIGH);

        //圆形头像
        RequestOptions circleCrop = RequestOptions.circleCropTransform();
        // The avatar is loaded with a circle-crop transform and no placeholder.
        Glide.with(mContext.getApplicationContext()).load(flowDetail.getFaceImageId()).apply(circleCrop).into(imgIff);

        // Converted to strings once and captured by both the avatar and the name listeners, which
        // report the same head-image event.
        final String userId = flowDetail.getUserId() + "";
        final String wxSubject = flowDetail.getWxSubject() + "";
        imgIff.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onHeadImageClick(v, position, userId, wxSubject);
                }
            }
        });

        textIffName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onHeadImageClick(v, position, userId, wxSubject);
                }
            }
        });

        // Uses the creator nickname, falling back to the user name when the nickname is null or
        // empty.
        String nickname = flowDetail.getCreateUser();
        if (TextUtils.isEmpty(nickname)) {
            textIffName.setText(flowDetail.getUserName());
        } else {
            textIffName.setText(nickname);
        }

        // The sticky footer is shown only when the post has a show name. Its text is not set here.
        if (TextUtils.isEmpty(flowDetail.getShowName())) {
            textIfHStickyFooter.setVisibility(View.GONE);
        } else {
            textIfHStickyFooter.setVisibility(View.VISIBLE);
        }
        textIffTime.setText(flowDetail.getTimeType());
        // Counts from 1000 to 9999 become thousands with one decimal and a k suffix, and counts of
        // 10000 and up become ten-thousands with a w suffix. For example, 1500 gives 1.5k阅读 and
        // 23456 gives 2.3w阅读. Smaller counts keep their string form with 阅读 appended.
        String viewingCount = flowDetail.getClickCount() + "";
        if (TextUtils.isEmpty(viewingCount)) {
            viewingCount = "0";
        }
        float countNum = Float.parseFloat(viewingCount);
        DecimalFormat df = new DecimalFormat("0.0");
        if (countNum >= 1000 && countNum < 10000) {
            float k = countNum / 1000.0f;
            viewingCount = df.format(k) + "k阅读";
        } else if (countNum >= 10000) {
            float w = countNum / 10000.0f;
            viewingCount = df.format(w) + "w阅读";
        } else {
            viewingCount += "阅读";
        }

        textViewingCount.setText(viewingCount);
        // A negative like count is displayed as 0; for example, -3 shows 0喜欢. likeNum keeps the
        // value that is displayed.
        String likeCount = flowDetail.getSupportNumber() + "";
        if (TextUtils.isEmpty(likeCount) || !TextUtils.isEmpty(likeCount) && Integer.parseInt(likeCount) < 0) {
            likeCount = "0";
        }
        likeNum = Integer.parseInt(likeCount);
        textLikeCount.setText(likeCount + "喜欢");
        // setCompoundDrawables only draws a drawable whose bounds are set, so the selector is
        // sized to 11 by 9 dp and placed right of the text. Its selected state follows
        // getIsSupport() == 1.
        Drawable likeDrawable = mContext.getResources().getDrawable(R.drawable.personal_icon_like_selector);
        likeDrawable.setBounds(0, 0, DensityUtil.dp2px(11), DensityUtil.dp2px(9));
        textLikeCount.setCompoundDrawables(null, null, likeDrawable, null);
        textLikeCount.setSelected((flowDetail.getIsSupport() == 1));

        textLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a logged-in user's tap reaches the listener. Otherwise an activity is
                // started by the action string, using the context stored at the last bind.
                if(UserUtils.isUserLogined()){
                    // 点赞
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemTextLikeClick(textLikeCount, position, flowDetail);
                    }
                }else {
                    Intent intent=new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * getLocalVisibleRect fills the rect with the visible part of the view in its own coordinates.
     * A positive top therefore means the top is cut off, and a positive bottom below the height
     * means the bottom is cut off. For example, with height 200, top 50 gives (200-50)*100/200 =
     * 75, and bottom 120 gives 60. A fully visible view stays at 100.
     */
    @Override
    public int getVisibilityPercents(View view) {

        Log.v("GifHeaderParser", ">> getVisibilityPercents view " + view);
        int percents = 100;

        view.getLocalVisibleRect(mCurrentViewRect);
        Log.v("GifHeaderParser", "getVisibilityPercents mCurrentViewRect top " + mCurrentViewRect.top + ", left " + mCurrentViewRect.left + ", bottom " + mCurrentViewRect.bottom + ", right " + mCurrentViewRect.right);
        final int height = view.getHeight();

        Log.v("GifHeaderParser", "getVisibilityPercents height " + height);

        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;

        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;

        }
        Log.v("GifHeaderParser", "<< getVisibilityPercents, percents " + percents);
        return percents;
    }

    private boolean viewIsPartiallyHiddenBottom(final int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {


    }

    @Override
    public void deactivate(View currentView, int position) {

    }


    public void setOnMyItemClickListener(
            OnMyItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Callbacks for the card's taps. onClickedToAutoRefresh is not invoked by this adapter.
     */
    public interface OnMyItemClickListener {

        void onHeadImageClick(View v, int position, String userId, String wxSubjects);

        void onItemClick(View v, View textLikeCount, int position, FlowDetail flowDetail);

        void onItemTextLikeClick(View v, int position, FlowDetail flowDetail);

        void onClickedToAutoRefresh();

    }

}
