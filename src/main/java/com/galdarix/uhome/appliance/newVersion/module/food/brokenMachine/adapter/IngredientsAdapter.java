/*
 * Shows main and secondary ingredients as cells holding a name, an amount and a divider line. Both
 * texts pass through CookDetailSubStringUtil.subStringByName before display. The divider's
 * visibility depends only on the position and the list size. Rows are inflated once and reused
 * through a ViewHolder kept in the view's tag.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.util.CookDetailSubStringUtil;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.MainCookBook;

import java.util.List;

public class IngredientsAdapter extends BaseAdapter {

    Context mContext;
    private List<MainCookBook> mainCookBookList;
    private static final String TAG = IngredientsAdapter.class.getSimpleName();


    /**
     * With this constructor the list stays null, so getCount reports 0 items.
     */
    public IngredientsAdapter() {
    }

    public IngredientsAdapter(Context mContext, List<MainCookBook> mainCookBookList) {
        this.mContext = mContext;
        this.mainCookBookList = mainCookBookList;
    }

    @Override
    public int getCount() {
        return mainCookBookList == null ? 0 : mainCookBookList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as an Integer rather than a MainCookBook, so the ingredient
        // data has to be read from mainCookBookList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_recipes_ingredient, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MainCookBook mainCookBook = mainCookBookList.get(i);
        //主辅料名称
        String mainCookName = CookDetailSubStringUtil.subStringByName(mainCookBook.getMain_name());
        viewHolder.mIngredientNameText.setText(mainCookName);
        //主辅料的用量；
        String mainCookCount = CookDetailSubStringUtil.subStringByName(mainCookBook.getMain_dosage());
        viewHolder.mIngredientCountText.setText(mainCookCount);
        //最后一排有两个的，只显示下面的分割线
        if (i % 2 == 0 && i + 1 != mainCookBookList.size()) {
            viewHolder.mDividingView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mDividingView.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.ingredient_name_text)
        TextView mIngredientNameText;
        @BindView(R.id.ingredient_count_text)
        TextView mIngredientCountText;
        @BindView(R.id.dividing_line_view)
        View mDividingView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
