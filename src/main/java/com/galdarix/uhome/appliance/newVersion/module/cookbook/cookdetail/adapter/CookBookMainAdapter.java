/*
 * Shows a recipe's main ingredients, one shicai_item row per MainCookBook. Before display, the
 * name and the dosage each pass through CookDetailSubStringUtil.subStringByName. Rows are recycled
 * through a ViewHolder kept in the view tag, and the raw and shortened name are logged for each
 * row.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.adapter;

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
import com.galdarix.uhome.common.util.LogUtil;

import java.util.List;

public class CookBookMainAdapter extends BaseAdapter {
    Context mContext;
    private List<MainCookBook> mainCookBookList;

    private static final String TAG = CookBookMainAdapter.class.getSimpleName();

    public CookBookMainAdapter() {
    }

    /**
     * There is no setter, so the list passed here is the one shown; getCount reports 0 when it is
     * null.
     */
    public CookBookMainAdapter(Context mContext, List<MainCookBook> mainCookBookList) {
        this.mContext = mContext;
        this.mainCookBookList = mainCookBookList;
    }

    @Override
    public int getCount() {
        return mainCookBookList == null ? 0 : mainCookBookList.size();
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
        ViewHolder holder;
        // Inflation happens only when no recycled view is offered; otherwise the holder in the tag
        // is reused, so the ButterKnife lookups run once per row view.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.shicai_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MainCookBook con = mainCookBookList.get(i);
        String main_name = con.getMain_name();
        LogUtil.d(TAG, "zhuliaoName zhuiaoName :" + main_name);
        String displayName = CookDetailSubStringUtil.subStringByName(main_name);
        LogUtil.d(TAG, "display name display name :" + displayName);
        holder.tv_zhuliaoName.setText(displayName);

        // The dosage goes through the same subStringByName call as the name, so both labels are
        // shortened by one rule.
        String subStringByName = CookDetailSubStringUtil.subStringByName(con.getMain_dosage());
        LogUtil.d(TAG, "display name display name :" + subStringByName);
        holder.tv_zhuliaoAmount.setText(subStringByName);
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_zhuliaoName)
        TextView tv_zhuliaoName;
        @BindView(R.id.tv_zhuliaoAmount)
        TextView tv_zhuliaoAmount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
