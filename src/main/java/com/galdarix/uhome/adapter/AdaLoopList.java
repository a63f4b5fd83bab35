/*
 * Shows forum posts in a RecyclerView below one header row, with pinned posts first and an
 * empty-state type used when there are no posts. Position 0 is always the header, and every other
 * position p reads mLists index p - 1. mLists holds the pinned posts at its front, while mListTop
 * mirrors them so that getItemViewType can mark the first mListTop.size() positions after the
 * header as pinned. The mutators keep that offset by notifying index + 1. onBindViewHolder fills
 * each row from its bean and wires taps to the item listener, the support listener or mHandler
 * messages, and setCreateTime turns a post timestamp into a relative label.
 */
package com.galdarix.uhome.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.base.Preconditions;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.CreateUserDto;
import com.jakewharton.rxbinding.view.RxView;
import com.smart.haier.zhenwei.utils.GlideApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdaLoopList extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Receives taps from both normal and pinned rows; while null, those taps do nothing.
     */
    private IOnItemClickListenerForAdaLoopList mListener;

    private Context mContext;
    private Resources mResources;
    /**
     * Holds every post shown after the header, with pinned ones first; adapter position p reads
     * index p - 1.
     */
    private List<BBSSubjectDto> mLists;
    /**
     * Read for its size in getItemViewType, addTopData and addDataFirst; its posts are also stored
     * at the front of mLists.
     */
    private List<BBSSubjectDto> mListTop = null;
    /**
     * Once this is non-null, getItemCount adds one row for the header. It is set by setHeaderView
     * or when the header holder is inflated.
     */
    private View mHeaderView;

    private static final int TYPE_HEADER = 0;  // 说明是带有Header的
    private static final int TYPE_EMPTY = -2;  // 空数据提示
    public static final int TYPE_NORMAL = 2; // 说明是不带有header和footer的
    private static final int TYPE_TOP = -1;

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        // Notifies an insertion at position 0, the slot getItemViewType always gives to the
        // header.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    private AdaImage.IOnItemClickListenerForAdaImage mListenerFroAdaImage;

    public AdaLoopList(Context context, Handler handler) {
        mContext = context;
        this.mHandler = handler;
        mLists = new ArrayList<BBSSubjectDto>();
        mListTop = new ArrayList<>();
        mResources = mContext.getResources();
    }

    /**
     * setCareListener sends empty messages here when header views are tapped, so it must be
     * non-null before such a tap.
     */
    Handler mHandler;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            // Keeping the inflated header in mHeaderView also makes getItemCount include the
            // header slot from then on.
            mHeaderView = inflater.inflate(R.layout.title_loop_list, parent, false);
            holder = new HeaderHolder(mHeaderView);
        } else if (viewType == TYPE_TOP) {
            View view = inflater.inflate(R.layout.item_top_loop_list, parent, false);
            holder = new MyTopViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            holder = new MyEmptyViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_loop_list, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Header and empty rows take this branch; only a HeaderHolder receives data, and the empty
        // row stays as inflated.
        if (getItemViewType(position) != TYPE_NORMAL
                && getItemViewType(position) != TYPE_TOP) {// 如果是header或空数据
            if (viewHolder instanceof HeaderHolder) {
                // Until setHeadData supplies data, the header keeps its layout text but still gets
                // its click listeners.
                if (headData != null) {
                    ((HeaderHolder) viewHolder).tv_moduleInfo.setText(headData.getDescription());
                    ((HeaderHolder) viewHolder).tv_numAttention.setText(headData.getAttentionNum() + "");
                    ((HeaderHolder) viewHolder).tv_numPosts.setText(headData.getCountSubjects() + "");
                    // Status 0 selects the attention_0 label, and any other status selects the
                    // attention label.
                    if (headData.getStatus() == 0) {
                        ((HeaderHolder) viewHolder).btn_attention.setText(mContext.getString(R.string.attention_0));
                    } else {
                        ((HeaderHolder) viewHolder).btn_attention.setText(mContext.getString(R.string.attention));
                    }
                }
                setCareListener((HeaderHolder) viewHolder);
            }
            return;
        }
        // Guards the p - 1 lookup: with 3 posts, positions 1 to 3 read indexes 0 to 2, and
        // position 4 returns here.
        if (position > mLists.size())
            return;
        // Pinned rows also read from mLists, because addTopData stores pinned posts at its front.
        final BBSSubjectDto listBean = mLists.get(position - 1);
        if (viewHolder instanceof MyViewHolder) {
            // When the profile has an avatar URL, it is loaded with full disk caching. Otherwise
            // the loading drawable itself is loaded, which replaces any avatar a recycled row
            // still shows.
            if (listBean.getCreateUserDto() != null && listBean.getCreateUserDto().getUserProfile() != null && !TextUtils.isEmpty(listBean.getCreateUserDto().getUserProfile().avater))
                GlideApp.with(mContext).load(listBean.getCreateUserDto().getUserProfile().avater)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_image_loading)
                        .into(((MyViewHolder) viewHolder).iv_userHeder);
            else {
                GlideApp.with(mContext).load(R.drawable.ic_image_loading)
                        .into(((MyViewHolder) viewHolder).iv_userHeder);
            }
            // Counts above 999 are capped for display; for example, 1500 shows "999+".
            if (listBean.getReplyNumber() > 999)
                ((MyViewHolder) viewHolder).tv_replynumber.setText("999+");
            else
                ((MyViewHolder) viewHolder).tv_replynumber.setText(String.valueOf(listBean.getReplyNumber()));
            ((MyViewHolder) viewHolder).tv_title.setText(listBean.getTitle());
            TextView tv_content = (((MyViewHolder) viewHolder).tv_content);
            // Posts whose createFrom is "1" show no body text. Setting null also clears text left
            // over from a recycled row.
            if ("1".equals(listBean.getCreateFrom()))
                tv_content.setText(null);
            else
                tv_content.setText(listBean.getContent());
            setSupport((MyViewHolder) viewHolder, listBean);
            // A post with no creator gets the same fixed "未命名" name that setCreateUserName uses
            // for a missing or empty nickname.
            if (listBean.getCreateUserDto() == null) {
                ((MyViewHolder) viewHolder).tv_userName.setText("未命名");
            } else {
                setCreateUserName((MyViewHolder) viewHolder, listBean.getCreateUserDto());
            }
            setCreateTime((MyViewHolder) viewHolder, listBean.getCreateTime());
            if (listBean.getResourceUrl() != null)
                setPhotos(((MyViewHolder) viewHolder).rv_photos, Arrays.asList(listBean.getResourceUrl()));
            // Listeners are set again on every bind, so each tap captures the bean this row shows
            // now.
            setListener((MyViewHolder) viewHolder, listBean);
            setSupportListener((MyViewHolder) viewHolder, listBean);
        } else if (viewHolder instanceof MyTopViewHolder) {

            ((MyTopViewHolder) viewHolder).tv_topTitle.setText(listBean.getTitle());
            ((MyTopViewHolder) viewHolder).view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(listBean);
                }
            });
        }
    }

    /**
     * 改变点赞状态
     */
    private void setSupport(MyViewHolder holder, BBSSubjectDto itemBean) {
        // Applies the same 999+ cap as the reply count; for example, 1200 supports show "999+".
        int support = itemBean.getSupportNumber();
        if (support > 999) {
            holder.tv_support.setText("999+");
        } else {
            holder.tv_support.setText(String.valueOf(support));

        }
        // Without support the row shows the outline icon and the dark line colour; with support it
        // shows the filled icon in red.
        if (!itemBean.isSupportStatus()) {
            holder.iv_support.setImageResource(R.drawable.favourate_);
            holder.tv_support.setTextColor(mContext.getResources().getColor(com.hs.biz.personal.R.color.color_line_dark));
        } else {
            holder.iv_support.setImageResource(R.drawable.favourate_pre);
            holder.tv_support.setTextColor(mContext.getResources().getColor(R.color.color_red));
        }
    }

    /**
     * 从新绑定数据
     */
    public void updateSupport(long subjectid, int support, boolean isSupport) {
        LogUtil.i("AdaLoopList - updateSupport: subjectId = " + subjectid + " | support" + support);
        // Matches posts by id, not by position.
        for (int index = 0; index < mLists.size(); index++) {
            BBSSubjectDto itemsBean = mLists.get(index);
            if (itemsBean.getId() == subjectid) {
                // Negative support values are ignored and leave the row unchanged.
                if (support >= 0) {
                    itemsBean.setSupportNumber(support);
                    itemsBean.setSupportStatus(isSupport);
                    // Adds 1 for the header row, so index 0 refreshes adapter position 1.
                    notifyItemChanged(index + 1);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 pinned posts, position 0 is the header, positions 1 and 2 are TYPE_TOP, and
        // positions 3 and later are TYPE_NORMAL. Past the header and pinned rows, the type is
        // TYPE_EMPTY only when mLists is empty.
        return position == 0 ? TYPE_HEADER : (mListTop.size() > 0 && position <= mListTop.size()) ? TYPE_TOP : mLists.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }

    private void setListener(MyViewHolder viewHolder, final BBSSubjectDto listBean) {
        viewHolder.view.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(listBean);
            }
        });
    }

    public void setOnItemClickListener(IOnItemClickListenerForAdaLoopList listener) {
        mListener = listener;
    }

    public void setImageOnItemClickListener(AdaImage.IOnItemClickListenerForAdaImage listener) {
        mListenerFroAdaImage = listener;
    }

    public void setOperateSupportListener(IOperateSupportListener listener) {
        mIOperateSupportListener = listener;
    }

    private void setSupportListener(MyViewHolder viewHolder, final BBSSubjectDto listBean) {
        // throttleFirst passes the first tap and drops further taps for one second, so rapid
        // tapping produces one callback. That callback carries the status, id and count the bean
        // holds at the time of the tap.
        RxView.clicks(viewHolder.ll_support)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mIOperateSupportListener != null)
                        mIOperateSupportListener.operateSupport(listBean.isSupportStatus(), listBean.getId(), listBean.getSupportNumber());
                });

    }

    private void setCareListener(HeaderHolder viewHolder) {
        // The attention button sends message 8080 and the description text sends message 80 to
        // mHandler. Each is throttled to one per second, and the handler decides what they mean.
        RxView.clicks(viewHolder.btn_attention)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mHandler.sendEmptyMessage(8080);
                });
        RxView.clicks(viewHolder.tv_moduleInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mHandler.sendEmptyMessage(80);
                });
    }

    private IOperateSupportListener mIOperateSupportListener;

    public interface IOperateSupportListener {
        /**
         * Receives the support status, post id and support count that the bean held when it was
         * tapped.
         */
        void operateSupport(boolean isSupport, long id, int support);
    }

    public interface IOnAttentionListener {
        void onAttention(int status);
    }

    private IOnAttentionListener mIOnAttentionListener;

    @Override
    public int getItemCount() {
        // Without a header view the count is mLists.size(); with one it is that plus 1. A null
        // mLists counts as empty, although the constructor always creates it.
        return mHeaderView == null ? (mLists == null ? 0 : mLists.size()) : (mLists == null ? 1 : mLists.size() + 1);
    }

    private void setCreateUserName(MyViewHolder viewHolder, CreateUserDto createUserDto) {
        // Falls back to "未命名" when the profile is missing or its nickname is null or empty.
        String name = (createUserDto == null || createUserDto.getUserProfile() == null || createUserDto.getUserProfile().nickName == null || createUserDto.getUserProfile().nickName.equals("")) ?
                "未命名" : createUserDto.getUserProfile().nickName;
        viewHolder.tv_userName.setText(name);
    }

    /**
     * 发帖时间创建
     */
    public void setCreateTime(MyViewHolder viewHolder, String createTime) {
        // Both times are formatted to the minute and parsed back, so seconds are dropped before
        // the difference is taken.
        long currentTimestamp = System.currentTimeMillis();//获取系统当前时间
        // Throws NumberFormatException for a null or non-numeric createTime. This happens outside
        // the try block, so the exception reaches the caller.
        long longCreateTime = Long.valueOf(createTime);
        long diff = 0;
        long days = 0;
        long hours = 0;
        long minutes = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            String curTime = setResolveTime(currentTimestamp);
            Date curDate = simpleDateFormat.parse(curTime);
            String createTimeTmep = setResolveTime(longCreateTime);
            Date createTimeTmepDate = simpleDateFormat.parse(createTimeTmep);
            diff = curDate.getTime() - createTimeTmepDate.getTime();
            // Splits diff into whole days, leftover hours and leftover minutes; for example, 2 h 7
            // min gives days 0, hours 2 and minutes 7.
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Under a day, 0 to 5 minutes shows create_time_just, 6 to 59 minutes shows
        // create_time_min with the count, and 1 to 23 hours shows create_time_hour. At a day or
        // more, the full yyyy-MM-dd HH:mm creation time is shown.
        if (days == 0) {
            if (hours == 0) {
                if (minutes <= 5) {
                    viewHolder.tv_createTime.setText(mResources.getString(R.string.create_time_just));
                } else {
                    viewHolder.tv_createTime.setText(mResources.getString(R.string.create_time_min, minutes));
                }
            } else {
                viewHolder.tv_createTime.setText(mResources.getString(R.string.create_time_hour, hours));
            }
        } else {
            viewHolder.tv_createTime.setText(setResolveTime(longCreateTime));
        }

    }

    private String setResolveTime(long longTime) {
        //格式化时间
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(longTime);
    }

    public void clearAll() {
        // Clears both lists together, so the pinned count never points past the posts in mLists.
        mLists.clear();
        mListTop.clear();
        notifyDataSetChanged();
    }

    CommunityCategoryBean headData;

    public void setHeadData(CommunityCategoryBean data) {
        // Rebinds every row, including the header at position 0 that shows this data.
        headData = data;
        notifyDataSetChanged();
    }

    public void addData(BBSSubjectDto data) {
        Preconditions.checkNotNull(data, "AdaLoopList - addData");
        // Appends at the end; the new row's adapter position is its index plus 1 for the header.
        int before = mLists.size();
        mLists.add(before, data);
        notifyItemInserted(before + 1);
    }

    public void addDataFirst(BBSSubjectDto data) {
        Preconditions.checkNotNull(data, "AdaLoopList - addData");
        // Inserts just after the pinned posts, as the first normal post; with 2 pinned posts it
        // goes to index 2, which is adapter position 3. mListTop is left unchanged.
        int before = mListTop.size();
        mLists.add(before, data);
        LogUtil.i(getClass().getName() + " addData | mLists.size()=" + mLists.size());
        notifyDataSetChanged();
    }

    public void addData(List<BBSSubjectDto> lists) {
        Preconditions.checkNotNull(lists, "AdaLoopList - addData");
        // Appends the whole batch and then redraws the full list.
        int before = mLists.size();
        mLists.addAll(before, lists);
        LogUtil.i(getClass().getName() + " addData | mLists.size()=" + mLists.size());
        notifyDataSetChanged();
    }

    public void delDataById(long id) {
        for (int i = 0; i < mLists.size(); i++) {
            // Removes a post with the given id and notifies position i + 1 to account for the
            // header.
            if (mLists.get(i).getId() == id) {
                mLists.remove(i);
                notifyItemRemoved(i + 1);
            }
        }
    }

    public void addTopData(List<BBSSubjectDto> lists) {
        LogUtil.i(getClass().getName() + " addTopData | mLists.size()=" + mLists.size());
        Preconditions.checkNotNull(lists, "AdaLoopList - addData");
        // New pinned posts go into mLists after the earlier pinned ones and are also recorded in
        // mListTop. With 2 pinned and 3 new, they take indexes 2 to 4, which are adapter positions
        // 3 to 5.
        int before = mListTop.size();
        mLists.addAll(before, lists);
        mListTop.addAll(lists);
        LogUtil.i(getClass().getName() + " addTopData | mLists.size()=" + mLists.size());
        notifyItemRangeInserted(before + 1, lists.size());
    }

    public BBSSubjectDto getItemSource(int position) {
        // Indexes mLists directly, without the header offset that adapter positions carry.
        return mLists.get(position);
    }

    private void setPhotos(RecyclerView rv_photo, List<String> imgList) {

        // Each bind creates a fresh AdaImage in a 3-column grid and passes the image tap listener
        // on to it. With an empty list the grid keeps an empty adapter.
        AdaImage adaImage = new AdaImage(mContext);
        adaImage.setOnItemClickListener(mListenerFroAdaImage);
        rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_photo.setAdapter(adaImage);
        if (imgList == null || imgList.size() <= 0)
            return;
        adaImage.updateData(imgList);
    }

    public class MyViewHolder extends ViewHolder {
        ImageView iv_userHeder;
        TextView tv_userName;
        TextView tv_createTime;
        TextView tv_replynumber;
        TextView tv_support;
        TextView tv_title;
        TextView tv_content;
        RecyclerView rv_photos;
        ImageView iv_support;
        LinearLayout ll_support;

        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are found with findViewById; tv_title and tv_content use ids from a different
            // module's R class.
            iv_userHeder = (ImageView) itemView.findViewById(R.id.iv_userHeder);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_userName);
            tv_createTime = (TextView) itemView.findViewById(R.id.tv_createTime);
            tv_replynumber = (TextView) itemView.findViewById(R.id.tv_replynumber);
            tv_support = (TextView) itemView.findViewById(R.id.tv_support);
            tv_title = (TextView) itemView.findViewById(com.hs.personal.R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(com.hs.personal.R.id.tv_content);
            rv_photos = (RecyclerView) itemView.findViewById(R.id.rv_photos);
            iv_support = (ImageView) itemView.findViewById(R.id.iv_support);
            ll_support = (LinearLayout) itemView.findViewById(R.id.ll_support);
            view = itemView;
        }
    }

    /**
     * 带Header的ViewHolder
     */
    public class HeaderHolder extends ViewHolder {
        @BindView(R.id.tv_numAttention)
        TextView tv_numAttention;
        @BindView(R.id.tv_numPosts)
        TextView tv_numPosts;
        @BindView(R.id.tv_moduleInfo)
        TextView tv_moduleInfo;
        @BindView(R.id.button_attention)
        Button btn_attention;

        View view;

        public HeaderHolder(View headerView) {
            super(headerView);
            // Fills the @BindView fields through the header's view binder.
            ButterKnife.bind(this, headerView);
            view = headerView;
        }
    }

    public class MyTopViewHolder extends ViewHolder {
        @BindView(R.id.tv_topTitle)
        TextView tv_topTitle;
        View view;

        public MyTopViewHolder(View itemView) {
            super(itemView);
            // Fills tv_topTitle through the pinned row's view binder.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

    public class MyEmptyViewHolder extends ViewHolder {
        /**
         * Holds the empty-state layout; onBindViewHolder binds nothing to it.
         */
        public MyEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 侦听论坛每一帖子点击事件
     */
    public interface IOnItemClickListenerForAdaLoopList {
        /**
         * Called with the tapped post from both normal and pinned rows.
         */
        void onItemClick(BBSSubjectDto itemsBean);
    }
}
