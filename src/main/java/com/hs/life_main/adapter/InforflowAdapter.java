/*
 * Binds feed posts into recycled rows, with view type 0 as a full post card and view type -1 as a
 * single tappable row that asks for a refresh; any other type is left untouched. For a post card,
 * onBind fills the video cover, the title with an optional column-tag link, either one image or up
 * to three images, the author, the reading count and the like count. Each tap is routed to the one
 * OnMyItemClickListener given by setOnMyItemClickListener, and a like tap from a logged-out user
 * starts a login screen instead. The class also acts as a ListItem, so a visibility tracker can
 * call getVisibilityPercents, which reuses mCurrentViewRect between calls.
 */
package com.hs.life_main.adapter;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.biz_inforflow.bean.FlowDetail;
import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.image.RoundImageView;
import com.hs.life_main.R;
import com.hs.life_main.view.SpanTextView;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.volokh.danylo.visibility_utils.items.ListItem;

import java.text.DecimalFormat;
import java.util.List;

public class InforflowAdapter extends RecyclerAdapter<FlowDetail> implements ListItem {
    /**
     * Taken from a row's own view during a type-0 bind, so it stays null until the first post card
     * is bound. It is later used to load the like drawable and to start the login activity.
     */
    private Context mContext;
    private boolean setClickRefreshView;
    private int likeNum;

    /**
     * Reused by every getVisibilityPercents call, which fills it with getLocalVisibleRect. The two
     * viewIsPartiallyHidden helpers read it, so they are only meaningful right after that fill.
     */
    private final Rect mCurrentViewRect = new Rect();

    /**
     * Shared options for single and multi-image loads. The constructor chains a loading icon as
     * both placeholder and error image, plus an optional 5dp rounded-corner transform, onto this
     * instance.
     */
    private RequestOptions options = new RequestOptions();

    /**
     * Stays null until setOnMyItemClickListener is called. Every tap handler checks it first, so
     * taps made before then are dropped silently.
     */
    private OnMyItemClickListener mOnItemClickListener = null;

    /// Mutil image item
    public ImageView[] imgArray;

    /**
     * onItemClick covers the card body, the title and the column-tag link. onHeadImageClick covers
     * the author name. onClickedToAutoRefresh covers the -1 row. onItemTextLikeClick covers like
     * taps, but only from a logged-in user.
     */
    public interface OnMyItemClickListener {
        void onItemClick(View view, View liketv, int position, FlowDetail flowDetail);
        void onHeadImageClick(View view, int position, String userId, String wxSubject);
        void onClickedToAutoRefresh();
        void onItemTextLikeClick(View view, int position, FlowDetail flowDetail);
    }

    /**
     * The type support decides which layout and view type each FlowDetail gets; here the
     * constructor only configures the shared image options.
     */
    public InforflowAdapter(TypeSupport<FlowDetail> typeSupport) {
        super(typeSupport);
        options.error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading)
                .optionalTransform(new RoundedCorners(DensityUtil.dp2px(5)));
    }

    @Override
    public void onBind(CommHolder holder, int position, int viewType, FlowDetail flowDetail) {
        // Type 0 is a full post card; every view in it is looked up on each bind because the
        // holder may have shown a different post before.
        if (viewType == 0) {
            //所有的
            LinearLayout ll_all = (LinearLayout) holder.getView(R.id.ll_all);
            //视频的
            RelativeLayout rl_videoview = (RelativeLayout) holder.getView(R.id.rl_videoview);
            ImageView img_cover = (ImageView) holder.getView(R.id.img_cover);
            ImageView img_tag = (ImageView) holder.getView(R.id.img_tag);
            TextView text_video_duration = (TextView) holder.getView(R.id.text_video_duration);
            RelativeLayout rl_texthead = (RelativeLayout) holder.getView(R.id.rl_texthead);
            TextView text_ifh_sticky = (TextView) holder.getView(R.id.text_ifh_sticky);
            SpanTextView text_ifh_title = (SpanTextView) holder.getView(R.id.text_ifh_title);
            mContext = text_ifh_sticky.getContext();
            ImageView one_image = (ImageView) holder.getView(R.id.one_image);
            View v_v = holder.getView(R.id.vv);
            FlexboxLayout flexboxLayout = (FlexboxLayout) holder.getView(R.id.muti_image);
            // A new array is built on each bind from this holder's three slots, so the public
            // field always refers to the row bound most recently.
            imgArray = new ImageView[3];
            imgArray[0] = (ImageView) holder.getView(R.id.img_0);
            imgArray[1] = (ImageView) holder.getView(R.id.img_1);
            imgArray[2] = (ImageView) holder.getView(R.id.img_2);
            TextView text_ifh_sticky_footer = (TextView) holder.getView(R.id.text_ifh_sticky_footer);
            RoundImageView img_iff = (RoundImageView) holder.getView(R.id.img_iff);
            TextView text_iff_name = (TextView) holder.getView(R.id.text_iff_name);
            TextView text_iff_time = (TextView) holder.getView(R.id.text_iff_time);
            TextView text_viewing_count = (TextView) holder.getView(R.id.text_viewing_count);
            TextView text_like_count = (TextView) holder.getView(R.id.text_like_count);//点赞数量
            /// 点击事件
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The like-count view is passed along so the listener can update that view
                    // directly after opening the detail.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, text_like_count, position, flowDetail);
                    }
                }
            });

            // Post type 2 is a video post. For it, the cover block is shown and the duration text
            // is set; for every other type the cover block is hidden.
            if (flowDetail.getPostType() == 2) {
                rl_videoview.setVisibility(View.VISIBLE);
                String videoUrl = flowDetail.getPostVoidUrl();
                String coverUrl = flowDetail.getPostCoverUrl();
                img_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // This local options object shadows the field: the cover is center-cropped and
                // then circle-cropped at high priority, and it does not get the rounded corners.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.hori_loding)  //设置加载图
                        .centerCrop()  // 平铺样式 图片被填满，可能会被剪切
                        .circleCrop()  //圆形
                        .priority(Priority.HIGH);  //设置优先级
                // The application context is used, so these loads are not tied to the lifecycle of
                // the hosting screen.
                Glide.with(rl_videoview.getContext().getApplicationContext())
                        .load(coverUrl)
                        .apply(options)
                        .into(img_cover);
                text_video_duration.setText(flowDetail.getVoidTime());
            } else {
                rl_videoview.setVisibility(View.GONE);
            }

            /*标题*/
            String postTitle = flowDetail.getTitle();
            String tagName = flowDetail.getPostColumnName();


            // With a column tag, the shown text is the tag wrapped in '#' followed by the title.
            // For example, tag "Food" and title "Soup" give "#Food#Soup", and "#Food#" becomes a
            // gray link whose tap calls onItemClick just as the card does.
            if (!TextUtils.isEmpty(tagName)) {
                String html = "#" + tagName + "#";
                String txtTitle = html + postTitle;

                text_ifh_title.setText(txtTitle);
                //spanLink
                text_ifh_title.setSpanLink(html, "toColumnId", false, Color.parseColor("#666666"));
                text_ifh_title.setOnLinkClickListener(new SpanTextView.onLinkClickListener() {
                    @Override
                    public void onLinkClick(View view, String text, String id) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(view, text_like_count, position, flowDetail);
                        }
                    }
                });
            } else {
                text_ifh_title.setText(postTitle);
            }

            // This is applied in both branches, after the text is set, so the title part is
            // colored black whether or not a tag prefix is present.
            text_ifh_title.setSpanTextColor(postTitle, Color.BLACK);

            text_ifh_title.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, text_like_count, position, flowDetail);
                    }
                }
            });

            // Exactly one resource URL shows the single large image together with the vv view; any
            // other count hides both.
            if (flowDetail.getResourceUrl() != null && flowDetail.getResourceUrl().size() == 1) {
                String imgUrl = flowDetail.getResourceUrl().get(0).toString();
                Glide.with(rl_videoview.getContext().getApplicationContext())
                        .load(imgUrl)
                        .apply(options)
                        .into(one_image);
                one_image.setVisibility(View.VISIBLE);
                v_v.setVisibility(View.VISIBLE);
            } else {
                v_v.setVisibility(View.GONE);
                one_image.setVisibility(View.GONE);
            }

            // More than one URL fills the three flexbox slots in order. For example, 5 URLs show
            // img_0 to img_2 and ignore the rest, while 2 URLs show img_0 and img_1 and set img_2
            // to GONE. Unused slots must be hidden because a recycled holder may still show images
            // from an earlier post.
            if (flowDetail.getResourceUrl() != null && flowDetail.getResourceUrl().size() > 1) {
                flexboxLayout.setVisibility(View.VISIBLE);
                List imageUrls = (List) flowDetail.getResourceUrl();
                if (imageUrls != null) {
                    for (int i = 0; i < 3; i++) {
                        if (i < imageUrls.size()) {
                            imgArray[i].setVisibility(View.VISIBLE);
                            String imgUrl = imageUrls.get(i).toString();

                            Glide.with(rl_videoview.getContext().getApplicationContext())
                                    .load(imgUrl)
                                    .apply(options)
                                    .into(imgArray[i]);
                        } else {
                            imgArray[i].setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                if (flowDetail.getResourceUrl() != null && flowDetail.getResourceUrl().size() == 1) {
                    flexboxLayout.setVisibility(View.GONE);
                } else {
                    flexboxLayout.setVisibility(View.GONE);
                }
            }
            // String concatenation fixes these values at bind time for the name-tap closure; a
            // null from either getter would become the text "null".
            final String userId = "" + flowDetail.getUserId();
            final String wxSubject = "" + flowDetail.getWxSubject();
            text_iff_name.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onHeadImageClick(view, position, userId, wxSubject);
                    }
                }
            });

            // createUser is preferred as the display name, and userName is used only when
            // createUser is null or empty.
            String userName = flowDetail.getCreateUser();
            if (TextUtils.isEmpty(userName)) {
                text_iff_name.setText(flowDetail.getUserName());
            } else {
                text_iff_name.setText(userName);
            }

            //获取专栏
            String columnName = flowDetail.getShowName();
            // The sticky label is only shown or hidden here, based on showName; its text comes
            // from the layout.
            if (TextUtils.isEmpty(columnName)) {
                text_ifh_sticky.setVisibility(View.GONE);
            } else {
                text_ifh_sticky.setVisibility(View.VISIBLE);
            }
            String timeType = flowDetail.getTimeType();
            text_iff_time.setText(timeType);
            String readingNum = "" + flowDetail.getClickCount();
            if (TextUtils.isEmpty(readingNum)) {
                readingNum = "0";
            }
            // Counts of 10000 or more are shown in units of 万 with one decimal. For example, 12345
            // becomes 1.2345, which formats as "1.2万阅读". A count of 9999 stays as "9999阅读".
            float banks = Float.parseFloat(readingNum);
            DecimalFormat dcmFmt = new DecimalFormat("0.0");
            String display = null;
            if (banks >= 10000) {
                display = dcmFmt.format(banks / 10000) + "万阅读";
            } else {
                display = readingNum + "阅读";
            }
            text_viewing_count.setText(display);//浏览数量

            String supportNum = "" + flowDetail.getSupportNumber();
            // Negative like counts are clamped, so -3 is shown as "0喜欢".
            if (TextUtils.isEmpty(supportNum) || (!TextUtils.isEmpty(supportNum) && Integer.parseInt(supportNum) < 0)) {
                supportNum = "0";
            }
            likeNum = Integer.parseInt(supportNum);

            text_like_count.setText(supportNum + "喜欢");

            Drawable drawable = mContext.getResources()
                    .getDrawable(R.drawable.icon_like_selector);
            // The like selector is sized to 11x9 dp and placed to the right of the count. Its
            // selected state is true only when getIsSupport() returns 1.
            drawable.setBounds(0, 0, DensityUtil.dp2px(11), DensityUtil.dp2px(9));
            text_like_count.setCompoundDrawables(null, null, drawable, null);
            text_like_count.setSelected(flowDetail.getIsSupport() == 1);
            text_like_count.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A logged-in user's tap goes to onItemTextLikeClick. Otherwise an implicit
                    // intent with the action "before.NewLoginMainActivity" is started from the
                    // row's context.
                    if (UserUtils.isUserLogined()) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemTextLikeClick(text_like_count, position, flowDetail);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("before.NewLoginMainActivity");
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (viewType == -1) {
            LinearLayout ll_last_position = (LinearLayout) holder.getView(R.id.ll_last_position);

            ll_last_position.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClickedToAutoRefresh();
                    }
                }
            });
        }
    }

    /**
     * The percentage is built from the locally visible rect and the view height. A fully visible
     * view keeps 100. With height 200 and a visible top of 50, the result is (200-50)*100/200 =
     * 75. With the top at 0 and a visible bottom of 120, the result is 120*100/200 = 60.
     */
    @Override
    public int getVisibilityPercents(View currentView) {
        Log.v("GifHeaderParser", ">> getVisibilityPercents view " + currentView);

        int percents = 100;

        currentView.getLocalVisibleRect(mCurrentViewRect);
        Log.v("GifHeaderParser", "getVisibilityPercents mCurrentViewRect top " + mCurrentViewRect.top + ", left " + mCurrentViewRect.left + ", bottom " + mCurrentViewRect.bottom + ", right " + mCurrentViewRect.right);

        final int height = currentView.getHeight();
        Log.v("GifHeaderParser", "getVisibilityPercents height " + height);

        // The top check wins: when both edges are clipped, only the top clip is used.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        }
        Log.v("GifHeaderParser", "<< getVisibilityPercents, percents " + percents);
        return percents;
    }


    /**
     * Activation is a no-op here; the list item only reports its visibility.
     */
    @Override
    public void setActive(View view, int pos) {
    }

    @Override
    public void deactivate(View view, int pos) {
    }

    /**
     * A positive local top means some rows at the top of the view lie outside the visible area.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * The bottom counts as clipped only when it lies strictly between 0 and the full height.
     */
    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    /**
     * 设置是否点击刷新
     */
    public void setClickRefreshView(boolean b) {
        setClickRefreshView = b;
    }

    /**
     * Replaces any earlier listener; passing null turns off every forwarded tap.
     */
    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
