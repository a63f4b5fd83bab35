/*
 * Backs a list view of recipe search results, where each row shows a CookBook's image, name,
 * hidden id, collect count and view count. getView inflates the cook_search_item layout only when
 * no recycled row is offered and keeps the bound CookBookHolder in the view's tag. It then refills
 * the holder's fields from the list entry at that position. Images are loaded through the shared
 * ImageLoader with the options built in the constructor.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CookSearchAdapter extends BaseAdapter {

    List<CookBook> cookBookList;

    Context mContext;

    private DisplayImageOptions imageOptions;


    /**
     * Leaves mContext, the list and imageOptions null; getCount returns 0 while the list is null,
     * and only the two-argument constructor sets the context that getView needs to inflate rows.
     */
    public CookSearchAdapter() {
    }

    public CookSearchAdapter(Context context, List<CookBook> cookBookList) {
        this.mContext = context;
        this.cookBookList = cookBookList;
        // The same food_bg drawable is shown while loading, for an empty or null path, and on
        // failure. Images are cached in memory and on disk, so rows that come back into view can
        // be served from cache.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.food_bg)
                .showImageForEmptyUri(R.drawable.food_bg)
                .showImageOnLoading(R.drawable.food_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Only swaps the backing list and does not call notifyDataSetChanged, so the caller has to
     * notify the list view before the new rows are drawn.
     */
    public void setList(List<CookBook> list) {
        this.cookBookList = list;
    }

    @Override
    public int getCount() {
        return cookBookList == null ? 0 : cookBookList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CookBookHolder holder;
        // A null view means the list view has no recycled row to hand back, so a new row is
        // inflated and its holder is stored as the tag. Recycled rows read that tag and skip the
        // id lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.cook_search_item, null);
            holder = new CookBookHolder(view);
            view.setTag(holder);
        } else {
            holder = (CookBookHolder) view.getTag();
        }

        CookBook cookBook = cookBookList.get(i);
        String imgPath = cookBook.getCookbook_image();
        //将原图显示在界面上，原图封装在数据中
        ImageLoader.getInstance().displayImage(imgPath, holder.iv_cookImg, imageOptions);
        holder.tv_cookName2.setText(cookBook.getCookbook_name());
        //隐藏的菜谱id
        holder.tv_id.setText(cookBook.getCookbook_id());
        holder.tv_collectNum.setText(cookBook.getCollect_count());
        holder.tv_viewNum.setText(cookBook.getView_count());
        return view;
    }

    class CookBookHolder {

        @BindView(R.id.iv_cookItemImg)
        ImageView iv_cookImg;

        @BindView(R.id.tv_cookName2)
        TextView tv_cookName2;

        @BindView(R.id.tv_hideItemId)
        TextView tv_id;

        @BindView(R.id.tv_collectNum)
        TextView tv_collectNum;

        @BindView(R.id.tv_viewNum)
        TextView tv_viewNum;

        public CookBookHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
