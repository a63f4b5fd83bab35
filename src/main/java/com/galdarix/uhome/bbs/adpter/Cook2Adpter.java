/*
 * Adapter for a list of forum posts (BBSSubjectDto) shown inside CookActivity. getView binds each
 * post to one of two layouts. A regular row shows the title, content, author nickname, avatar,
 * relative post time, reply count, a type label and up to three images in a grid. A top row shows
 * only the title. Pinned posts (showType 1) get the top layout only when isShowTop was passed as
 * true; otherwise they render as regular rows labelled "置顶". setData swaps the whole list and asks
 * the list view to redraw.
 */
package com.galdarix.uhome.bbs.adpter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.activity.bbs.CookActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.BbsCircleView;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Cook2Adpter extends BaseAdapter {

    private String TAG = Cook2Adpter.class.getSimpleName();
    private List<BBSSubjectDto> cooklist;

    private LayoutInflater mInflater;
    private CookActivity mContext;
    private DisplayImageOptions options;
    private Handler handler;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_TOP_ITEM = 1;
    /**
     * When false, getView draws every post with the regular layout, whatever its showType is.
     */
    private boolean isShowTop = false;//这是这个适配器有没有显示置顶贴子得功能

    /**
     * The display options make both loading and failed avatars show mine_icon, cache images in
     * memory and on disk, and decode them as RGB_565.
     */
    public Cook2Adpter(CookActivity context, List<BBSSubjectDto> cooklist, boolean isShowTop) {
        this.mContext = context;
        this.cooklist = cooklist;
        this.isShowTop = isShowTop;
        this.mInflater = LayoutInflater.from(context);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.mine_icon) // 设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.mine_icon) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();// 创建配置过的DisplayImageOption对象
    }

    /**
     * Replaces the list reference rather than copying it, then triggers a redraw.
     */
    public void setData(List<BBSSubjectDto> cooklist) {
        this.cooklist = cooklist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return cooklist != null ? cooklist.size() : 0;
    }

    /**
     * Posts with showType 1 map to TYPE_TOP_ITEM and all others to TYPE_ITEM. A null list also
     * gives TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // 注意这里判断cooklist 是否为空
        return cooklist != null && (position >= 0) && (position <= getCount()) ? ((1 == cooklist.get(position).getShowType()) ? TYPE_TOP_ITEM : TYPE_ITEM) : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two type constants, because ListView keeps a separate recycle pool for
        // each type.
        return 2;
    }

    @Override
    public Object getItem(int positon) {
        return cooklist.get(positon);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // With isShowTop off, the pinned type is forced to the regular layout here.
        type = isShowTop ? type : TYPE_ITEM;
        ViewHolder holder = null;
        switch (type) {
            case TYPE_ITEM:
                if (convertView == null) {
                    LogUtil.d(TAG, "getView--convertView == null");
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.quanquan_cooklist_item2, null);
                    holder.gridview = (MyGridView) convertView.findViewById(R.id.gridView_img);
                    holder.title = (TextView) convertView.findViewById(R.id.item_subject_title);
                    holder.content = (TextView) convertView.findViewById(R.id.item_subject_content);
                    holder.createUserName = (TextView) convertView.findViewById(R.id.item_subject_username);
                    holder.header = (BbsCircleView) convertView.findViewById(R.id.item_subject_user_heder);
                    holder.createTime = (TextView) convertView.findViewById(R.id.item_subject_createtime);
                    holder.replyNumber = (TextView) convertView.findViewById(R.id.item_subject_replynumber);
                    holder.item_subject_isnew = (TextView) convertView.findViewById(R.id.item_subject_isnew);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                    LogUtil.d(TAG, "getView--(ViewHolder) convertView.getTag()");
                }
                // The layout params are reset on every bind, because rows are inflated with a null
                // parent.
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,AbsListView.LayoutParams.WRAP_CONTENT));
                BBSSubjectDto bbsSubjectDto = cooklist.get(position);
                holder.title.setText(bbsSubjectDto.getTitle());
                // Posts whose createFrom is "1" show their title in the content line too.
                if ("1".equals(bbsSubjectDto.getCreateFrom())) {
                    holder.content.setText(bbsSubjectDto.getTitle());
                } else {
                    holder.content.setText(bbsSubjectDto.getContent());
                }

                String createUser = bbsSubjectDto.getCreateUser();
                // The nickname is used only when the whole chain is non-null and not empty;
                // otherwise the row shows "未命名". The createUser field read above is always
                // replaced.
                if (bbsSubjectDto.getCreateUserDto() != null
                        && bbsSubjectDto.getCreateUserDto().getUserProfile() != null
                        && bbsSubjectDto.getCreateUserDto().getUserProfile().nickName != null
                        && !bbsSubjectDto.getCreateUserDto().getUserProfile().nickName.equals("")) {
                    createUser = bbsSubjectDto.getCreateUserDto().getUserProfile().nickName;
                } else {
                    createUser = "未命名";
                }
                holder.createUserName.setText(createUser);
                // 拿到当前系统的时间。来与发帖时间做比较
                long timeSystem = System.currentTimeMillis();
                long timeSub = Long.valueOf(bbsSubjectDto.getCreateTime());
                long day, hour, minute;
                day = hour = minute = 0L;
                // Both times are formatted with seconds by setResolveTime and then parsed back
                // with a minute-only pattern, which ignores the trailing seconds. The difference
                // therefore counts whole clock minutes. For example, a post at 10:00:50 seen at
                // 10:07:10 gives 10:07 − 10:00 = 7 minutes.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date end = sdf.parse(setResolveTime(timeSystem));
                    Date star = sdf.parse(setResolveTime(timeSub));
                    long l = end.getTime() - star.getTime(); // 获取时间差
                    // Splits the difference into days, leftover hours and leftover minutes. For
                    // example, 26h05m gives day = 1, hour = 26 − 24 = 2 and minute = 1565 − 1440 −
                    // 120 = 5.
                    day = l / (24 * 60 * 60 * 1000); // 获取天，转换成天
                    hour = (l / (60 * 60 * 1000) - day * 24); // 获取小时
                    minute = (l / (60 * 1000) - day * 24 * 60 - hour * 60); // 获取分钟
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Under a day, the row shows "刚刚发布" for up to 5 minutes, then "N分钟前", then "N小时前".
                // From one day on, it shows the full post time. If parsing fails, all three values
                // stay 0, so the row reads "刚刚发布".
                if (day == 0) {
                    if (hour == 0) {
                        if (minute <= 5) {
                            holder.createTime.setText("刚刚发布");
                        } else {
                            holder.createTime.setText(minute + "分钟前");
                        }
                    } else {
                        holder.createTime.setText(hour + "小时前");
                    }
                } else {
                    holder.createTime.setText("" + setResolveTime(timeSub));
                }

                holder.replyNumber.setText("" + bbsSubjectDto.getReplyNumber());
                int SHOWTYPE_1 = 1;// 置顶
                int SHOWTYPE_2 = 2;// 精华
                int SHOWTYPE_3 = 3;// 热门
                // Label mapping: 1 gives 置顶, 2 gives 精华, 3 gives 热门, and any other value gives 主题.
                int showType = bbsSubjectDto.getShowType();
                String typeStr = "";
                if (showType == SHOWTYPE_1) {
                    typeStr = "置顶 ";
                } else if (showType == SHOWTYPE_2) {
                    typeStr = "精华 ";
                } else if (showType == SHOWTYPE_3) {
                    typeStr = "热门 ";
                } else {
                    typeStr = "主题 ";
                }
                holder.item_subject_isnew.setText(typeStr);
                // With no avatar URL, null is still passed to the loader, so a recycled header
                // view gets a fresh image request instead of keeping the previous row's avatar.
                if (bbsSubjectDto.getCreateUserDto() != null && bbsSubjectDto.getCreateUserDto().getUserProfile() != null && !TextUtils.isEmpty(bbsSubjectDto.getCreateUserDto().getUserProfile().avater)) {
                    ImageViewAware imageAware = new ImageViewAware(holder.header, false);
                    ImageLoader.getInstance().displayImage(bbsSubjectDto.getCreateUserDto().getUserProfile().avater, imageAware, options);// 给image设置资源
                } else {
                    ImageViewAware imageAware = new ImageViewAware(holder.header, false);
                    ImageLoader.getInstance().displayImage(null, imageAware, options);// 给image设置资源
                }
                // A non-empty resourceUrl array takes priority. Otherwise the comma-separated url
                // string fills the grid; for example, "a,b" gives two cells, with no cap. If
                // neither exists, the grid is hidden.
                if (bbsSubjectDto.getResourceUrl() == null || bbsSubjectDto.getResourceUrl().length <= 0) {
                    if (null != bbsSubjectDto.getUrl()) {
                        holder.gridview.setVisibility(View.VISIBLE);
                        String[] s = bbsSubjectDto.getUrl().split(",");
                        CategoryGridViewAdapter categoryAdpter = new CategoryGridViewAdapter(mContext, s, handler);
                        holder.gridview.setAdapter(categoryAdpter);

                        holder.gridview.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
                            @Override
                            public boolean onTouchInvalidPosition(int motionEvent) {
                                return false;
                            }
                        });
                    } else {
                        holder.gridview.setVisibility(View.GONE);
                    }
                } else {
                    holder.gridview.setVisibility(View.VISIBLE);
                    String[] strings;
                    // At most the first three resource URLs are shown; five URLs give a grid of
                    // URLs 0, 1 and 2.
                    if (bbsSubjectDto.getResourceUrl().length <= 3) {
                        strings = bbsSubjectDto.getResourceUrl();
                    } else {
                        strings = new String[]{bbsSubjectDto.getResourceUrl()[0], bbsSubjectDto.getResourceUrl()[1], bbsSubjectDto.getResourceUrl()[2]};
                    }
                    String[] s = strings;
                    CategoryGridViewAdapter categoryAdpter = new CategoryGridViewAdapter(mContext, s, handler);
                    holder.gridview.setAdapter(categoryAdpter);
                    holder.gridview.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            return false;
                        }
                    });
                }
                break;
            case TYPE_TOP_ITEM:
                LogUtil.d(TAG, "getView--TYPE_TOP_ITEM");
                // A recycled view already has the top layout, because ListView only hands back
                // views of the same type. Only the title is rebound.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.quanquan_cooklist_item, null);
                }
                TextView textView_name = (TextView) convertView.findViewById(R.id.illnew_item_name);
                textView_name.setText(cooklist.get(position).getTitle());//头条显示标题
                break;
        }
        return convertView;
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. It is
     * used both for the time comparison and for the one-day-or-older label.
     */
    private String setResolveTime(long timeSub) {
        String str = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        str = sdf1.format(timeSub);
        return str;
    }

    /**
     * Caches the regular row's child views so that rebinding skips findViewById. Top rows do not
     * use it.
     */
    class ViewHolder {
        MyGridView gridview;
        TextView content;
        TextView title;
        TextView createUserName;
        BbsCircleView header;
        TextView createTime;
        TextView replyNumber;
        TextView item_subject_isnew;
    }

}
