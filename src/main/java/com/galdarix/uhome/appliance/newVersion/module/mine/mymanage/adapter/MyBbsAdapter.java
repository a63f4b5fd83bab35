/*
 * Backs a list of collected forum topics, turning each BBSSubjectDto into a row with the category
 * image, the title shown twice, the formatted creation time, like and reply counts and a grid of
 * attached pictures. Rows are recycled through ViewHolder, whose views ButterKnife binds. In edit
 * mode each row shows a checkbox, and tapping the row toggles its subject in the public
 * removeTopicList and writes the list's size into MyCollectActivity.collect_dele_num. The owner
 * switches modes with setTopicEdit and setAllSelect and may replace selectMap, which drives the
 * checkboxes only while all-select is on.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.MyCollectActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter.TopicPicAdapter;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.CreateUserDto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：bbs收藏adapter
 */
public class MyBbsAdapter extends BaseAdapter {
    private String TAG = MyBbsAdapter.class.getSimpleName();
    private Context mContext;
    private List<BBSSubjectDto> cooklist;
    /**
     * isTopicEdit shows the checkboxes; isAllSelect switches their state source from
     * removeTopicList to selectMap.
     */
    private boolean isTopicEdit, isAllSelect;
    /**
     * Checked state per list position, read only under all-select; its Boolean values are unboxed,
     * so every shown position needs an entry.
     */
    private HashMap<Integer, Boolean> selectMap;
    private String avaterimg;
    private String nickname;
    private DisplayImageOptions imageOptions;
    /**
     * Subjects the user has ticked for removal; read by the owning screen and kept across setList
     * calls.
     */
    public List<BBSSubjectDto> removeTopicList;

    public MyBbsAdapter() {

    }

    public MyBbsAdapter(Context mContext, List<BBSSubjectDto> cookbookDetails, boolean isEdit, String nickname, String img) {
        this.mContext = mContext;
        this.cooklist = cookbookDetails;
        setTopicEdit(isEdit);
        selectMap = new HashMap<Integer, Boolean>();

        this.nickname = nickname;
        this.avaterimg = img;
        // Adds one false entry per initial item; a null list leaves selectMap empty.
        if (this.cooklist != null) {
            for (int i = 0; i < this.cooklist.size(); i++) {
                getSelectMap().put(i, false);
            }
        }

        // Every load state falls back to the same head-photo drawable; images are cached in memory
        // and on disk, follow EXIF orientation and are drawn with rounded corners of radius 65.
        imageOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.create_headphoto_icon1).showImageForEmptyUri(R.drawable.create_headphoto_icon1)
                .showImageOnLoading(R.drawable.create_headphoto_icon1).cacheInMemory(true).cacheOnDisc().considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(65)).build();
        removeTopicList = new ArrayList<>();
    }

    /**
     * 设置列表
     *
     * @param cooklist
     */
    public void setList(List<BBSSubjectDto> cooklist) {
        // Only swaps the list; selectMap and removeTopicList keep their old contents, so positions
        // beyond the original size have no selectMap entry.
        this.cooklist = cooklist;
    }

    @Override
    public int getCount() {
        return cooklist == null ? 0 : cooklist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the subject.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row layout's root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.topic_mycollect, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BBSSubjectDto subject = cooklist.get(position);

        BBSSubjectDto topicData = cooklist.get(position);//收藏里面的主题内容
        CreateUserDto user = topicData.getCreateUserDto();//主题创建者的信息
        CommunityCategoryBean categoryBean = topicData.getCategory();
        if (user != null && user.getUserProfile() != null && user.getUserProfile().getAvater() != null && !TextUtils.isEmpty(user.getUserProfile().getAvater())) {
            String iconAddress = user.getUserProfile().getAvater();
        }
        // The image is shown only when an avatar string was passed to the constructor, and it
        // comes from the topic's category resource URL, not from that string or the creator's
        // profile.
        if (avaterimg != null) {
            ImageLoader.getInstance().displayImage(categoryBean.getResourceUrl(), holder.iv_userImg, imageOptions);
        }
        Log.e("Tag", "nickname==============>" + nickname);
        String title = topicData.getTitle();
        holder.tv_topicUserName.setText(title);
        String str = topicData.getCreateTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // createTime holds milliseconds as a decimal string and is formatted in the device's
        // default time zone; a null or non-numeric value throws.
        String d = formatter.format(Long.valueOf(str));
        holder.tv_topicCreateDate.setText(d);//创建时间

        holder.tv_likeNum.setText(topicData.getFavoriteNumber() + "");//点赞数
        holder.tv_replyNum.setText(topicData.getReplyNumber() + "");//回复数

        holder.tv_topicDesc.setText(topicData.getTitle());//标题
        String[] pictureAttachment = topicData.getResourceUrl();
        // A new picture adapter is built on every bind, even for a recycled row.
        TopicPicAdapter picAdapter = new TopicPicAdapter(mContext, pictureAttachment);
        holder.gv_topicPic = (GridView) convertView.findViewById(R.id.gv_topicPic);
        holder.gv_topicPic.setAdapter(picAdapter);
        // Outside all-select a checkbox renders checked only when its subject is in
        // removeTopicList, whatever selectMap holds. Under
        // all-select the state is read from selectMap for this position.
        if (isTopicEdit()) {
            holder.cb_topicCheck.setVisibility(View.VISIBLE);
            if (!isAllSelect()) {
                // Membership is tested with the list's contains, so it depends on how
                // BBSSubjectDto compares for equality.
                boolean isChecked = removeTopicList.contains(subject);
                holder.cb_topicCheck.setChecked(isChecked);
                holder.cb_topicCheck.setBackgroundResource(isChecked ? R.drawable.food_checked : R.drawable.food_no_check);
            } else {
                holder.cb_topicCheck.setChecked(getSelectMap().get(position));
                boolean isFood = getSelectMap().get(position);
                if (isFood) {
                    holder.cb_topicCheck.setBackgroundResource(R.drawable.food_checked);
                } else {
                    holder.cb_topicCheck.setBackgroundResource(R.drawable.food_no_check);
                }
            }
            final ViewHolder finalHolder = holder;
            // The listener is replaced on each bind and captures this row's subject, so a recycled
            // view acts on the subject currently shown. The toggle follows the checkbox's current
            // state and changes only removeTopicList and the count label, never selectMap.
            holder.ll_topic1.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!finalHolder.cb_topicCheck.isChecked()) {
                        finalHolder.cb_topicCheck.setChecked(true);
                        finalHolder.cb_topicCheck.setBackgroundResource(R.drawable.food_checked);
                        removeTopicList.add(subject);
                        // The count label is a static view on MyCollectActivity and shows the list
                        // size after the change, e.g. with 2 ticked, tapping an unticked row shows
                        // 3.
                        MyCollectActivity.collect_dele_num.setText(removeTopicList.size() + "");
                    } else {
                        finalHolder.cb_topicCheck.setChecked(false);
                        finalHolder.cb_topicCheck.setBackgroundResource(R.drawable.food_no_check);
                        removeTopicList.remove(subject);
                        MyCollectActivity.collect_dele_num.setText(removeTopicList.size() + "");
                    }
                }
            });
        } else {
            holder.cb_topicCheck.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills the fields in the constructor; tv_topicCreateDate takes the
     * tv_topicCreateTime view.
     */
    class ViewHolder {
        @BindView(R.id.ll_topic1)
        LinearLayout ll_topic1;
        @BindView(R.id.cb_topicCheck)
        CheckBox cb_topicCheck;
        @BindView(R.id.iv_userImg)
        ImageView iv_userImg;
        @BindView(R.id.tv_topicUserName)
        TextView tv_topicUserName;
        @BindView(R.id.tv_topicCreateTime)
        TextView tv_topicCreateDate;
        @BindView(R.id.tv_likeNum)
        TextView tv_likeNum;
        @BindView(R.id.tv_replyNum)
        TextView tv_replyNum;
        @BindView(R.id.tv_topicDesc)
        TextView tv_topicDesc;
        @BindView(R.id.gv_topicPic)
        GridView gv_topicPic;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public boolean isTopicEdit() {
        return isTopicEdit;
    }

    public void setTopicEdit(boolean isTopicEdit) {
        this.isTopicEdit = isTopicEdit;
    }

    public HashMap<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * The new map must hold an entry for each shown position, since all-select rows unbox its
     * values on the next bind.
     */
    public void setSelectMap(HashMap<Integer, Boolean> selectMap) {
        this.selectMap = selectMap;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    /**
     * Only stores the flag; rows change when they are next bound.
     */
    public void setAllSelect(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;
    }
}
