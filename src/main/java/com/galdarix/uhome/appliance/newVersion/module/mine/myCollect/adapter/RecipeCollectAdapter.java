/*
 * Lists a user's collected recipes, one row per cookbook with its image, name, hidden id and
 * joined tag names. In edit mode each row's checkbox marks the cookbook for removal. getView binds
 * each row and keeps the checkbox in step with removeList. Outside select-all, the checkbox
 * follows removeList. Under select-all it follows selectMap, and removeList is refilled with every
 * cookbook. Tapping a row toggles its checkbox and adds the cookbook to removeList or removes it.
 * Unchecking any row turns select-all off.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.TagBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecipeCollectAdapter extends BaseAdapter {
    private Context mContext;
    private List<CookBook> cookBooks;
    private boolean isEdit;
    /**
     * Maps each row position to a checked flag and is read only while select-all is on. The
     * constructor seeds a false entry for every index present at that time.
     */
    private HashMap<Integer, Boolean> selectMap;

    private boolean isAllSelect;
    private DisplayImageOptions imageOptions;

    /**
     * A public field holding the cookbooks currently marked for removal.
     */
    public List<CookBook> removeList;

    /**
     * Leaves every field unset, while getView needs the context, image options and removeList that
     * the other constructor creates.
     */
    public RecipeCollectAdapter() {
    }

    public RecipeCollectAdapter(Context mContext, List<CookBook> cookBooks, boolean isEdit) {
        this.mContext = mContext;
        this.cookBooks = cookBooks;
        this.isEdit = isEdit;
        selectMap = new HashMap<>();
        // A null list leaves selectMap empty.
        if(cookBooks != null) {
            for (int i = 0; i < cookBooks.size(); i++) {
                this.getSelectMap().put(i, false);
            }
        }
        // The same placeholder covers failure, an empty URI and loading, so a row never shows a
        // blank image.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.food_bg)//设置加载失败时显示的图片
                .showImageForEmptyUri(R.drawable.food_bg)//设置图片Uri为空的时候显示的图片
                .showImageOnLoading(R.drawable.food_bg)//设置在加载中的时候显示的图片
                .cacheInMemory(true)//设置图片是否缓存在内存
                .cacheOnDisc()
                .build();
        removeList = new ArrayList<>();
    }

    /**
     * Only the list is replaced; selectMap and removeList keep their entries from the previous
     * list.
     */
    public void setList(List<CookBook> cookBooks) {
        this.cookBooks = cookBooks;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not called on it.
        return cookBooks == null ? 0 : cookBooks.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the CookBook at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder ;
        // A recycled row reuses the holder stored in its tag instead of inflating the layout and
        // binding the views again.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.recipe_collect_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CookBook cookBook = cookBooks.get(i);
        holder.tv_id.setText(cookBook.getCookbook_id());
        holder.tv_name.setText(cookBook.getCookbook_name());
        String desc ="";
        // Tag names are joined with a full-width comma and none after the last, so tags A, B, C
        // give "A，B，C". A null or empty tag list gives "".
        if(cookBook.getTag_list() != null && cookBook.getTag_list().size() != 0) {
            List<TagBean> mList = cookBook.getTag_list();
            for (int j = 0; j < mList.size(); j++) {
                if(j < mList.size()-1) {
                    desc = desc + mList.get(j).getTag_name() + "，";
                }else if(j == mList.size()-1) {
                    desc = desc + mList.get(j).getTag_name();
                }
            }
        }
        holder.tv_desc.setText(desc);
        String url = cookBook.getCookbook_image();
        ImageLoader.getInstance().displayImage(url, holder.iv_img, imageOptions);

        if(isEdit) {
            holder.cb_recipe.setVisibility(View.VISIBLE);

            // Outside select-all the box is drawn checked exactly when removeList holds the cookbook.
            if(!getAllSelect()) {
                boolean checked = removeList.contains(cookBook);
                holder.cb_recipe.setChecked(checked);
                holder.cb_recipe.setBackgroundResource(checked ? R.drawable.food_checked : R.drawable.food_no_check);
            } else {
                // Under select-all the box follows selectMap instead of removeList.
                holder.cb_recipe.setChecked(getSelectMap().get(i));
                if(getSelectMap().get(i)) {
                    holder.cb_recipe.setBackgroundResource(R.drawable.food_checked);
                }else {
                    holder.cb_recipe.setBackgroundResource(R.drawable.food_no_check);
                }
                // Each row drawn under select-all replaces removeList with the whole list,
                // whatever selectMap holds for that row.
                removeList.clear();
                removeList.addAll(cookBooks);
            }
            // A new listener is set on every bind, so a recycled row acts on its current cookbook
            // and holder.
            holder.rl_recipeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The toggle goes by the checkbox's current state, so removeList gains the
                    // cookbook on the first tap and loses it on the second.
                    if(!holder.cb_recipe.isChecked()) {
                        holder.cb_recipe.setChecked(true);
                        holder.cb_recipe.setBackgroundResource(R.drawable.food_checked);
                        removeList.add(cookBook);
                    }else {
                        holder.cb_recipe.setChecked(false);
                        holder.cb_recipe.setBackgroundResource(R.drawable.food_no_check);
                        removeList.remove(cookBook);
                        // After uncheck, select-all is cleared, so later binds take the box state
                        // from removeList, which no longer holds this cookbook.
                        if(RecipeCollectAdapter.this.getAllSelect()) {
                            RecipeCollectAdapter.this.setAllSelect(false);
                        }
                    }
                }
            });
        }else {
            // Outside edit mode only the checkbox is hidden; check state and removeList are left
            // unchanged.
            holder.cb_recipe.setVisibility(View.GONE);
        }
        return convertView;
    }


    public HashMap<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(HashMap<Integer, Boolean> selectMap) {
        this.selectMap = selectMap;
    }

    public boolean getAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;
    }

    class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

        @BindView(R.id.tv_itemName)
        TextView tv_name;
        @BindView(R.id.tv_hideRecipeId)
        TextView tv_id;
        @BindView(R.id.tv_itemDesc)
        TextView tv_desc;
        @BindView(R.id.cb_recipeCheck)
        CheckBox cb_recipe;
        @BindView(R.id.rl_recipeItem)
        RelativeLayout rl_recipeItem;
        @BindView(R.id.iv_collect_play)
        ImageView iv_collect_play;

        public ViewHolder(View view) {
            // Fills the annotated fields from the row view through the ViewBinder for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
