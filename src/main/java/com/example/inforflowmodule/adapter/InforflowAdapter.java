/*
 * Binds feed rows. onBind treats view type 0 as a post and -1 as a trailing row that asks for a
 * refresh. For a post it fills an optional video cover, a title with an optional column link,
 * either one image or a grid of up to three, the author, the time, the view count and the like
 * count. Every tap goes to the single OnMyItemClickListener, and taps do nothing until one is set.
 * As a ListItem, the adapter also reports what percent of an item view is on screen, measured with
 * getLocalVisibleRect into a shared Rect.
 */
package com.example.inforflowmodule.adapter;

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
import com.example.inforflowmodule.R;
import com.hs.life_main.view.SpanTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.image.RoundImageView;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.volokh.danylo.visibility_utils.items.ListItem;

import java.text.DecimalFormat;
import java.util.List;

public class InforflowAdapter extends RecyclerAdapter<FlowDetail> implements ListItem  {
    /**
     * Taken from a bound view on each post bind, and then used for resources and for the login
     * intent.
     */
    private Context mContext;
    /**
     * Holds the like count of the most recently bound post only. Each bind overwrites it.
     */
    private int likeNum ;
    private boolean setClickRefreshView;
    /**
     * Replaced on every post bind with that row's three grid image views, so it refers to the last
     * bound row.
     */
    public ImageView[] imgArray;
    /**
     * Reused by every getVisibilityPercents call instead of allocating a new Rect each time.
     */
    private final Rect mCurrentViewRect = new Rect();

    /**
     * Callbacks for the taps onBind wires up: the item body and title, likes from logged-in users,
     * the refresh row, and the author name.
     */
    public interface OnMyItemClickListener {//自定义监听接口

        void onItemClick(View view,View textLike, int pos,FlowDetail bean);

        void onItemTextLikeClick(View textLike, int pos,FlowDetail bean);

        void onClickedToAutoRefresh();
        void onHeadImageClick(View view,int position,String userId,String group);
    }

    private OnMyItemClickListener mOnItemClickListener = null;
    /**
     * Shared by single-image and grid loads: a loading icon as placeholder and error image, with
     * corners rounded by 5 dp.
     */
    private RequestOptions options = new RequestOptions();

    public InforflowAdapter(TypeSupport<FlowDetail> typeSupport) {
        super(typeSupport);
        options.error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading)
                .optionalTransform( new RoundedCorners(
                        DensityUtil.dp2px(5)));
    }

    @Override
    public void onBind(CommHolder commHolder, final int position, int viewType, final FlowDetail bean) {
        if (viewType == 0) {
            //内容区域，图片+文字
            LinearLayout llAll = commHolder.getView(R.id.ll_all);
            RelativeLayout rlVideoView = commHolder.getView(R.id.rl_videoview);
            ImageView imgCover = commHolder.getView(R.id.img_cover);
            ImageView imgTag = commHolder.getView(R.id.img_tag);
            TextView textVideoDuration = commHolder.getView(R.id.text_video_duration);
            RelativeLayout rlTextHead = commHolder.getView(R.id.rl_texthead);
            final TextView textIfhSticky = commHolder.getView(R.id.text_ifh_sticky);
            //文章标题(有可能包含链接)
            SpanTextView textIfhTitle = commHolder.getView(R.id.text_ifh_title);
            // Refreshed from the row's view on each bind, so resources and intents use that row's
            // context.
            mContext = textIfhSticky.getContext();
            //文章列表，只一张/多张/无图片
            ImageView oneImage = commHolder.getView(R.id.one_image);
            View vv = commHolder.getView(R.id.vv);
            FlexboxLayout mutiImage = commHolder.getView(R.id.muti_image);
            ImageView  img_0 = commHolder.getView(R.id.img_0);
            ImageView  img_1 = commHolder.getView(R.id.img_1);
            ImageView  img_2 = commHolder.getView(R.id.img_2);
            imgArray = new ImageView[]{img_0,img_1,img_2};
            TextView textIfhStickyFooter = commHolder.getView(R.id.text_ifh_sticky_footer);
            //头像
            RoundImageView imgIff = commHolder.getView(R.id.img_iff);
            //用户名
            TextView textIffName = commHolder.getView(R.id.text_iff_name);
            //发布时间
            TextView textIffTime = commHolder.getView(R.id.text_iff_time);
            //浏览量
            TextView textViewingCount = commHolder.getView(R.id.text_viewing_count);
            //点赞
            TextView textLikeCount = commHolder.getView(R.id.text_like_count);
            // The whole card, the title and the column link all call onItemClick. Each passes the
            // like-count view along with the position and the bean.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,textLikeCount, position, bean);
                    }
                }
            });

            // Post type 2 shows the video block. Its cover uses a local RequestOptions with
            // circleCrop, which shadows the shared rounded-corner options.
            if (bean.getPostType() == 2) {
                String postVideoUrl = bean.getPostVoidUrl();
                String postCoverUrl = bean.getPostCoverUrl();
                rlVideoView.setVisibility(View.VISIBLE);
                imgCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.hori_loding)
                        .centerCrop()
                        .circleCrop()
                        .priority(Priority.HIGH);
                Glide.with(rlVideoView.getContext().getApplicationContext())
                        .load(postCoverUrl)
                        .apply(options)
                        .into(imgCover);
                String time = bean.getVoidTime();
                textVideoDuration.setText(time);
            }else {
                // Hidden explicitly so that a holder previously bound to a video post does not
                // keep showing the block.
                rlVideoView.setVisibility(View.GONE);
            }

            String title = bean.getTitle();
            String columnTitle = bean.getPostColumnName();

            if (!TextUtils.isEmpty(columnTitle)){
                // For example, column "News" and title "Hello" give "#News#Hello". Only the
                // "#News#" part becomes a grey link, and clicking it goes to onItemClick like a
                // card tap.
                String columntTitleText = "#"+columnTitle+"#";
                textIfhTitle.setText(columntTitleText+title);
                textIfhTitle.setSpanLink(columntTitleText,"toColumnId",false, Color.parseColor("#666666"));

                textIfhTitle.setOnLinkClickListener(new SpanTextView.onLinkClickListener() {
                    @Override
                    public void onLinkClick(View v, String key, String linkUrl) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v,textLikeCount, position, bean);
                        }
                    }
                });
            }else {
                textIfhTitle.setText(title);
            }
            // Applied in both cases to color the title part black.
            textIfhTitle.setSpanTextColor(title,Color.BLACK);
            textIfhTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,textLikeCount, position, bean);
                    }
                }
            });

            // Exactly one resource URL shows the single large image and its divider vv. Any other
            // count hides both.
            if (bean.getResourceUrl()!=null&&bean.getResourceUrl().size()==1){
                String resourceUrl = bean.getResourceUrl().get(0).toString();
                Glide.with(rlVideoView.getContext().getApplicationContext())
                        .load(resourceUrl)
                        .apply(options)
                        .into(oneImage);
                oneImage.setVisibility(View.VISIBLE);
                vv.setVisibility(View.VISIBLE);
            }else {
               vv.setVisibility(View.GONE);
                oneImage.setVisibility(View.GONE);
            }

            // Two or more URLs show the grid, while a null, empty or single-URL list hides it. As
            // a result, at most one of the single image and the grid is visible.
            if (bean.getResourceUrl()!=null&&bean.getResourceUrl().size()>1){
                mutiImage.setVisibility(View.VISIBLE);
                //处理图片url
                final List<String>imgUrl = bean.getResourceUrl();
                if (imgUrl!=null){
                    // At most the first three URLs are loaded. Grid slots past the list size are
                    // hidden.
                    for (int i = 0; i <3 ; i++) {
                        if (i<imgUrl.size()){
                            imgArray[i].setVisibility(View.VISIBLE);
                            String image = imgUrl.get(i).toString();
                            Glide.with(rlVideoView.getContext().getApplicationContext())
                                    .load(image)
                                    .apply(options)
                                    .into(imgArray[i]);
                        }else {
                            imgArray[i].setVisibility(View.GONE);
                        }
                    }
                }
            }else {
                if (bean.getResourceUrl()!=null&&bean.getResourceUrl().size()==1){
                    mutiImage.setVisibility(View.GONE);
                }else {
                    mutiImage.setVisibility(View.GONE);
                }

                }

            // Captured as final strings for the name-click listener, which reports them as userId
            // and group.
            final String userId = ""+bean.getUserId();
            final String wxSubject = ""+bean.getWxSubject();
            textIffName.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onHeadImageClick(v,position,userId,wxSubject);
                    }
                }
            });

            //处理用户名
            String haierUserName = bean.getCreateUser();
            // The creator name takes precedence. The plain user name is shown only when the
            // creator name is null or empty.
            if (TextUtils.isEmpty(haierUserName)){
                textIffName.setText(bean.getUserName());
            }else {
                textIffName.setText(haierUserName);
            }

            //处理标签
            if (TextUtils.isEmpty(bean.getShowName())){
                // The tag view only toggles visibility, depending on whether the bean has a show
                // name.
                textIfhSticky.setVisibility(View.GONE);
            }else {
                textIfhSticky.setVisibility(View.VISIBLE);
            }
            //处理时间
            String timeText = bean.getTimeType();
            textIffTime.setText(timeText);

            //处理访问量
            String viewText = ""+(bean.getClickCount());
            if (TextUtils.isEmpty(viewText)){
                viewText = "0";
            }
            // Counts of 10000 or more are shown in units of ten thousand with one decimal. For
            // example, 12345 becomes 1.2345 and is formatted as "1.2万阅读", while 9999 stays
            // "9999阅读".
            float viewNumberFloat = Float.parseFloat(viewText);
            DecimalFormat format = new DecimalFormat("0.0") ;
            String viewTextNumber = null;
            if (viewNumberFloat>=10000){
                viewTextNumber = format.format((viewNumberFloat/10000))+"万阅读";
            }else {
                viewTextNumber = viewText+"阅读";
            }
            textViewingCount.setText(viewTextNumber);

            //处理点赞
            String likeText = ""+(bean.getSupportNumber());
            // Negative counts are shown as 0. For example, -3 becomes "0喜欢".
            if (TextUtils.isEmpty(likeText)||(!TextUtils.isEmpty(likeText)&&(Integer.parseInt(likeText)<0))){
                likeText = "0";
            }
            likeNum = Integer.parseInt(likeText);
            textLikeCount.setText(likeText+"喜欢");
            // The selector drawable is sized to 11 x 9 dp and placed to the right of the text. Its
            // appearance follows the selected state, which is set just below from isSupport == 1.
            Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.icon_like_selector);
            drawableLeft.setBounds(0, 0, DensityUtil.dp2px(11), DensityUtil.dp2px(9));
            textLikeCount.setCompoundDrawables(null,null, drawableLeft,null);
            if (bean.getIsSupport()==1){
                textLikeCount.setSelected(true);
            }else {
                textLikeCount.setSelected(false);
            }

            // Logged-in users trigger onItemTextLikeClick. Everyone else is sent to the login
            // action, and the listener is not called.
            textLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                        if (UserUtils.isUserLogined()){
                            if (mOnItemClickListener!=null){
                                mOnItemClickListener.onItemTextLikeClick(textLikeCount, position, bean);

                            }
                        }else {
                            Intent intent = new Intent();
                            intent.setAction("before.NewLoginMainActivity");
                            VdsAgent.startActivity(mContext,intent);
                        }
                }
            });

        } else if (viewType == -1) {
            // The trailing row only asks the listener to refresh. No data is bound to it.
            LinearLayout llLastPosition = commHolder.getView(R.id.ll_last_position);
            llLastPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClickedToAutoRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
    }

    @Override
    public void deactivate(View currentView, int position) {
    }

    /**
     * Returns 100 unless the view is clipped. If the top is clipped, the result is (height - top)
     * * 100 / height; height 200 with top 50 gives 75. If the bottom is clipped, the result is
     * bottom * 100 / height; bottom 120 gives 60. Integer division truncates.
     */
    @Override
    public int getVisibilityPercents(View view) {
        Log.v("GifHeaderParser", ">> getVisibilityPercents view "+view);
        int percents = 100;

        view.getLocalVisibleRect(mCurrentViewRect);
        Log.v("GifHeaderParser", "getVisibilityPercents mCurrentViewRect top " + mCurrentViewRect.top+", left "+mCurrentViewRect.left+", bottom "+mCurrentViewRect.bottom+", right "+mCurrentViewRect.right);
        int height = view.getHeight();
        Log.v("GifHeaderParser", "getVisibilityPercents height "+height);

        // Top clipping is tested first, so a view clipped on both edges is measured from the top
        // only.
        if(viewIsPartiallyHiddenTop()){
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if(viewIsPartiallyHiddenBottom(height)){
            percents = mCurrentViewRect.bottom * 100 / height;
        }
        Log.v("GifHeaderParser", "<< getVisibilityPercents, percents "+percents);
        return percents;
    }
    /**
     * A bottom strictly between 0 and the height means the lower part of the view is off screen.
     */
    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    /**
     * A positive local top means the rows above it are off screen.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    public void setClickRefreshView(boolean setClickRefreshView) {
        this.setClickRefreshView = setClickRefreshView;
    }

    //对外暴露 监听事件
    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
