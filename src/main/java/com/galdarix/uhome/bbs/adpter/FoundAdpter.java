/*
 * Adapter for the list of forum categories (BBSCategoryDto) shown in AddModelActivity. Each row
 * shows the name, description, follower count and image, plus a follow button. The button's state
 * comes from whether the category id is in the list passed to setIds. Clicks are handed back to
 * the activity's attention or unattention method, together with the category id and row position,
 * so the activity handles the actual follow change.
 */
package com.galdarix.uhome.bbs.adpter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.activity.bbs.AddModelActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.BbsCircleView;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FoundAdpter extends BaseAdapter {
    private List<BBSCategoryDto> cooklist;
    private LayoutInflater mInflater;
    private AddModelActivity mContext;
    private DisplayImageOptions options;
    /**
     * Ids of the categories the user already follows; getView checks each row's id against this
     * list.
     */
    private List<Integer> idList;

    public FoundAdpter(AddModelActivity context, List<BBSCategoryDto> cooklist) {
        this.mContext = context;
        this.cooklist = cooklist;
        this.mInflater = LayoutInflater.from(context);
        // Both loading and failed images show quanquan_default, and loaded images are cached in
        // memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.quanquan_default) // 设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.quanquan_default) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();// 创建配置过的DisplayImageOption对象
    }

    /**
     * Must be called before the list draws any rows, because getView reads idList for every row.
     */
    public void setIds(List<Integer> idList) {
        this.idList = idList;
    }

    @Override
    public int getCount() {
        return cooklist.size();
    }

    @Override
    public Object getItem(int position) {
        return cooklist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.quanquan_foundlist_item,
                    null);
            holder.relativeLayout_root = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_root);
            holder.quanquan_imagehead = (BbsCircleView) convertView.findViewById(R.id.quanquan_imagehead);//头像
            holder.textView_name = (TextView) convertView.findViewById(R.id.textView_name);
            holder.textView_desc = (TextView) convertView.findViewById(R.id.textView_desc);
            holder.button_attention = (Button) convertView.findViewById(R.id.button_attention);
            holder.textView_attentionNum = (TextView) convertView.findViewById(R.id.textView_attentionNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind, because rows are inflated with a null parent.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        holder.textView_name.setText(cooklist.get(position).getName());
        holder.textView_desc.setText(cooklist.get(position).getDescription());
        Long attentionNumParam = cooklist.get(position).getAttentionNum();
        // A null follower count is shown as "0".
        holder.textView_attentionNum.setText(attentionNumParam == null ? "0" : String.valueOf(attentionNumParam));//初始化关注数量
        // The image is requested only when the category has a non-empty resource URL.
        if (!TextUtils.isEmpty(cooklist.get(position).getResourceUrl())) {
            ImageLoader.getInstance().displayImage(cooklist.get(position).getResourceUrl(), holder.quanquan_imagehead, options);// 给image设置资源
        }
        // A followed category shows "已关注" with the attention background, and clicking it calls
        // unattention. Any other category shows "关注", and clicking it calls attention. The
        // listener is replaced on every bind, so a recycled button always acts on the row it
        // currently shows.
        if (idList.contains(cooklist.get(position).getId())) {
            holder.button_attention.setText("已关注");
            holder.button_attention.setBackgroundResource(R.drawable.bbs_attention);
            holder.button_attention.setClickable(true);
            holder.button_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.unattention(cooklist.get(position).getId(), position);
                }
            });
        } else {
            holder.button_attention.setText("关注");
            holder.button_attention.setBackgroundResource(R.drawable.bbs_un_attention);
            holder.button_attention.setClickable(true);
            holder.button_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.attention(cooklist.get(position).getId(), position);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the child views of a row so that rebinding a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView textView_desc;
        RelativeLayout relativeLayout_root;
        BbsCircleView quanquan_imagehead;
        TextView textView_name;
        Button button_attention;
        TextView textView_attentionNum;
    }
}
