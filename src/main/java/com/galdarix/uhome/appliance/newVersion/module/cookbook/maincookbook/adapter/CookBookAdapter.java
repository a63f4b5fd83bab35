/*
 * Shows a list of CookBook entries in an adapter view, one row per entry. getView either reuses a
 * recycled row and takes its holder from the row's tag, or inflates main_cookbook_item and binds a
 * new holder. It then loads the image through the shared ImageLoader with the placeholder options
 * built in the constructor, shows or hides a play icon, and writes the name, the joined tag names
 * and the id. setList only swaps the list reference. getView relies on the two-argument
 * constructor, because the empty one leaves the context and the image options unset.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.TagBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CookBookAdapter extends BaseAdapter {

    private List<CookBook> cookBookList;
    private Context mContext;
    private DisplayImageOptions imageOptions;

    public CookBookAdapter() {
        super();
    }

    public CookBookAdapter(Context context, List<CookBook> cookBookList) {
        super();
        this.mContext = context;
        this.cookBookList = cookBookList;
        // food_bg stands in while loading, on failure and for an empty URL. Memory and disk
        // caching let rows that scroll back reuse images already fetched.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.food_bg)
                .showImageOnFail(R.drawable.food_bg)
                .showImageForEmptyUri(R.drawable.food_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public void setList(List<CookBook> cookBookList){
        this.cookBookList = cookBookList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any position.
        return cookBookList == null ? 0 : cookBookList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the CookBook, so callers that need the entry must index
        // the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CookBookHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_cookbook_item, null);
            holder = new CookBookHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip the view lookups in the else
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (CookBookHolder) convertView.getTag();
        }
        CookBook cookBook = cookBookList.get(position);

        String imageUrl = cookBook.getCookbook_image();
        ImageLoader.getInstance().displayImage(imageUrl, holder.iv_img, imageOptions);

        int have_video = cookBook.getHave_video();

        // Only a value of exactly 1 shows the icon. Both branches set visibility, because a
        // recycled row keeps whatever state its previous entry left.
        if (have_video == 1){
            holder.iv_play.setVisibility(View.VISIBLE);
        }else{
            holder.iv_play.setVisibility(View.GONE);
        }

        holder.tv_name.setText(cookBook.getCookbook_name());

        // Joins the tag names with a full-width comma after every name but the last, e.g. tags A,
        // B, C become "A，B，C", and a single tag A stays "A".
        List<TagBean> tagBeaList = new ArrayList<>();
        if (cookBook.getTag_list() != null && cookBook.getTag_list().size() != 0){
            tagBeaList  = cookBook.getTag_list();
            String tagBeanStr = "";
            for (int i = 0; i < tagBeaList.size(); i++){
                if (i < tagBeaList.size() -1){
                    tagBeanStr += tagBeaList.get(i).getTag_name() + "，";
                }else if (i == tagBeaList.size() -1){
                    tagBeanStr += tagBeaList.get(i).getTag_name();
                }
            }
            holder.tv_desc.setText(tagBeanStr);
            holder.tv_desc.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the description's space, so rows with and without
            // tags keep the same layout.
            holder.tv_desc.setVisibility(View.INVISIBLE);
        }

        holder.tv_id.setText(cookBook.getCookbook_id());
        return convertView;
    }

    /**
     * ButterKnife.bind fills these package-private fields through the generated ViewBinder, which
     * assigns them directly.
     */
    class CookBookHolder {

        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.rl_cookbookItem)
        LinearLayout rl_recipeItem;
        @BindView(R.id.tv_itemDesc)
        TextView tv_desc;
        @BindView(R.id.tv_itemName)
        TextView tv_name;
        @BindView(R.id.tv_hideRecipeId)
        TextView tv_id;

        public CookBookHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
