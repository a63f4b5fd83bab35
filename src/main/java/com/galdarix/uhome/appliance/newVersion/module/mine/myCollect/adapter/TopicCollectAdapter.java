/*
 * Backs a list of collected forum topics. getView fills one recycled row per BBSSubjectDtoH5 with
 * the author avatar, nickname, formatted creation time, like and reply counts, title and a picture
 * grid. In edit mode it also turns the row into a checkable item. The checked topics are kept in
 * the public removeTopicList, while selectMap holds a per-position flag that is read only in
 * all-select mode. The edit and all-select flags are plain fields that getView reads at bind time,
 * so a change shows only on rows bound after it.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.operate.UserLoginInfoDao;
import com.galdarix.uhome.domain.bbs.BBSSubjectDtoH5;
import com.galdarix.uhome.domain.bbs.CreateUserDtoH5;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicCollectAdapter extends BaseAdapter {

    private Context mContext;
    private String TAG = TopicCollectAdapter.class.getSimpleName();
    private DisplayImageOptions imageOptions;
    /**
     * Topics shown by the list; getCount treats null as an empty list.
     */
    private List<BBSSubjectDtoH5> cooklist;
    private boolean isTopicEdit;
    /**
     * Keyed by row position. The constructor fills it with false for each item, and getView reads
     * it only while all-select is on.
     */
    private HashMap<Integer, Boolean> selectMap;
    private boolean isAllSelect;

    /**
     * Topics whose rows are currently checked. contains and remove match entries with equals, not
     * by position.
     */
    public List<BBSSubjectDtoH5> removeTopicList;

    public TopicCollectAdapter() {

    }

    public TopicCollectAdapter(Context mContext, List<BBSSubjectDtoH5> cooklist, boolean isTopicEdit) {
        super();
        this.mContext = mContext;
        this.cooklist = cooklist;
        setTopicEdit(isTopicEdit);
        // Seeds one false entry per position, so getSelectMap().get(position) in getView has a
        // value for every row that exists at construction.
        selectMap = new HashMap<Integer, Boolean>();
        if (cooklist != null) {
            for (int i = 0; i < cooklist.size(); i++) {
                getSelectMap().put(i, false);
            }
        }
        // The same head icon is used while loading, on failure and for an empty URI, and images
        // are cached in memory and on disc. The result is a rounded avatar.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.create_headphoto_icon1)
                .showImageForEmptyUri(R.drawable.create_headphoto_icon1)
                .showImageOnLoading(R.drawable.create_headphoto_icon1)
                .cacheInMemory(true)
                .cacheOnDisc()
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(65))
                .build();
        removeTopicList = new ArrayList<>();
    }


    /**
     * Replaces only the data. selectMap and removeTopicList are left as they are, so positions
     * past the original size get no selectMap entry.
     */
    public void setList(List<BBSSubjectDtoH5> cooklist) {
        this.cooklist = cooklist;
    }

    @Override
    public int getCount() {
        return cooklist == null ? 0 : cooklist.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses the holder stored in the tag of a recycled row and inflates a new row only when
        // none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.topic_collect_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LogUtil.d(TAG, "=====cooklist.size()=" + cooklist.size());
        final BBSSubjectDtoH5 httpBBSSubjectListDtoF = cooklist.get(position);
        // Both locals refer to the same topic. httpBBSSubjectListDtoF is the one compared against
        // removeTopicList and captured by the click listener.
        final BBSSubjectDtoH5 bbsuject = cooklist.get(position);
        CreateUserDtoH5 createUserDto = bbsuject.getCreateUserDto();
        String userImg = "";
        // Without a creator or a non-empty face image id, userImg stays empty, and the image
        // loader then shows the empty-URI placeholder.
        if (createUserDto == null) {
            userImg = "";
        } else {
            if (createUserDto.getFaceImageId() != null && !TextUtils.isEmpty(createUserDto.getFaceImageId())) {
                userImg = createUserDto.getFaceImageId();
            }
        }
        String faceImageId = null;

        // A topic counts as the user's own when its userId equals the logged-in user id. Its
        // avatar then comes from the local login record looked up by real name instead of from the
        // topic's creator.
        if (bbsuject.getUserId().equals(UserLoginConstant.getNew_userid())) {

            //自己发的帖子,从数据库获取头像
            faceImageId = UserLoginInfoDao.queryUserByRealName(UserLoginConstant.getRealName()).getAvater();

        } else {

            faceImageId = userImg;

        }

        ImageLoader.getInstance().displayImage(faceImageId, viewHolder.iv_userImg, imageOptions);
        LogUtil.d(TAG, "=====bbsuject.getCreateUser()=" + bbsuject.getCreateUser());
        // Starts with a placeholder name and keeps it when the creator or nickname is missing or
        // blank.
        String userName = "未命名";
        if (createUserDto != null && createUserDto.getUserNickName() != null) {
            userName = createUserDto.getUserNickName();
            if (userName == null || userName.trim().equals("")) {
                userName = "未命名";
            }
        }

        String userNick = null;

        // Same own-post test as for the avatar; for other users the creator nickname worked out
        // above is shown.
        if (bbsuject.getUserId().equals(UserLoginConstant.getNew_userid())) {

            //自己发的帖子,从本地用户信息获取昵称
            userNick = SpUserInfoUtils.getInstance(mContext.getApplicationContext()).getNickName();


        } else {

            userNick = userName;


        }


        viewHolder.tv_topicUserName.setText(userNick);
        String createTime = bbsuject.getCreateTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // createTime is parsed as a count of epoch milliseconds; DateFormat.format accepts the
        // resulting Long as an instant. For example, "0" becomes 1970-01-01 00:00 when the device
        // time zone is UTC. A non-numeric string throws NumberFormatException here.
        String format = sdf.format(Long.valueOf(createTime));
        viewHolder.tv_topicCreateDate.setText(format);
        viewHolder.tv_likeNum.setText(String.valueOf(bbsuject.getFavoriteNumber()));
        viewHolder.tv_replyNum.setText(String.valueOf(bbsuject.getReplyNumber()));
        viewHolder.tv_topicDesc.setText((bbsuject.getTitle()));
        String[] resourceUrl = bbsuject.getResourceUrl();
        // Each bind builds a fresh picture adapter from the topic's URL array.
        TopicPicAdapter adapter = new TopicPicAdapter(mContext, resourceUrl);
        viewHolder.gv_topicPic = (GridView) convertView.findViewById(R.id.gv_topicPic);
        viewHolder.gv_topicPic.setAdapter(adapter);
        // In edit mode the checkbox is shown, and tapping the row toggles it; the picture grid
        // gets no listener in this branch.
        if (isTopicEdit()) {
            viewHolder.cb_topicCheck.setVisibility(View.VISIBLE);
            //判断是否处于全选状态
            if (!isAllSelect()) {
                // Outside all-select mode a row is checked only while its topic is in removeTopicList.
                boolean picked = removeTopicList.contains(httpBBSSubjectListDtoF);
                viewHolder.cb_topicCheck.setChecked(picked);
                viewHolder.cb_topicCheck.setBackgroundResource(picked ? R.drawable.food_checked : R.drawable.food_no_check);
            } else {
                // The checkbox follows selectMap for this position. removeTopicList is then
                // rebuilt to hold every topic in cooklist, so in all-select mode all topics are
                // marked for removal whatever selectMap says. For example, with three topics,
                // binding any one row leaves three entries.
                viewHolder.cb_topicCheck.setChecked(getSelectMap().get(position));
                if (getSelectMap().get(position)) {
                    viewHolder.cb_topicCheck.setBackgroundResource(R.drawable.food_checked);
                } else {
                    viewHolder.cb_topicCheck.setBackgroundResource(R.drawable.food_no_check);
                }
                removeTopicList.clear();
                removeTopicList.addAll(cooklist);

            }
            final ViewHolder finalViewHolder = viewHolder;
            // Toggles by the checkbox's current state. Checking adds the topic to removeTopicList.
            // Unchecking removes it and leaves all-select mode, so later binds take their state
            // from removeTopicList again.
            viewHolder.ll_topic1.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!finalViewHolder.cb_topicCheck.isChecked()) {
                        finalViewHolder.cb_topicCheck.setChecked(true);
                        finalViewHolder.cb_topicCheck.setBackgroundResource(R.drawable.food_checked);
                        removeTopicList.add(httpBBSSubjectListDtoF);
                    } else {
                        finalViewHolder.cb_topicCheck.setChecked(false);
                        finalViewHolder.cb_topicCheck.setBackgroundResource(R.drawable.food_no_check);
                        removeTopicList.remove(httpBBSSubjectListDtoF);
                        if (isAllSelect()) {
                            setAllSelect(false);
                        }
                    }
                }
            });
        } else {
            viewHolder.cb_topicCheck.setVisibility(View.GONE);

            // Outside edit mode, tapping any picture opens TopicDetailActivity for this topic and
            // passes its id as "subject_id". The listener's own position parameter is the picture
            // index and is not used.
            viewHolder.gv_topicPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    Intent intent = new Intent();
                    intent.setClass(mContext, TopicDetailActivity.class);
                    intent.putExtra("subject_id", bbsuject.getId());
                    mContext.startActivity(intent);
                }
            });
        }


        return convertView;
    }

    /**
     * Holds one row's views. The constructor fills every annotated field through ButterKnife.bind,
     * so each listed id must exist in topic_collect_item.
     */
    class ViewHolder {
        //===========帖子
        @BindView(R.id.ll_topic1)
        LinearLayout ll_topic1;

        @BindView(R.id.cb_topicCheck)
        CheckBox cb_topicCheck;
        //用户图像
        @BindView(R.id.iv_userImg)
        ImageView iv_userImg;
        //用户名
        @BindView(R.id.tv_topicUserName)
        TextView tv_topicUserName;
        //创建时间
        @BindView(R.id.tv_topicCreateTime)
        TextView tv_topicCreateDate;
        //点赞
        @BindView(R.id.tv_likeNum)
        TextView tv_likeNum;
        //回复
        @BindView(R.id.tv_replyNum)
        TextView tv_replyNum;
        //帖子内容
        @BindView(R.id.tv_topicDesc)
        TextView tv_topicDesc;
        //图片gridview
        @BindView(R.id.gv_topicPic)
        GridView gv_topicPic;


        public ViewHolder(View view) {
            // 使用ButterKnife注入view
            ButterKnife.bind(this, view);
        }
    }

    public boolean isTopicEdit() {
        return isTopicEdit;
    }

    public void setTopicEdit(boolean topicEdit) {
        isTopicEdit = topicEdit;
    }

    /**
     * Returns the live map, so callers that change it affect the next all-select bind.
     */
    public HashMap<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(HashMap<Integer, Boolean> selectMap) {
        this.selectMap = selectMap;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    /**
     * Only flips the flag; rows reflect it the next time getView binds them.
     */
    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }
}
