/*
 * Backs a ListView with FoodEntity rows, each showing a name and a value formatted to two
 * decimals. getView reuses recycled row views through a ViewHolder stored in the view tag. setData
 * swaps in a new list and clearData empties the current one, and both refresh the list. getItem
 * and getItemId return fixed placeholders rather than real data.
 */
package com.galdarix.uhome.activity.electronicscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.activity.electronicscale.enity.FoodEntity;
import com.galdarix.uhome.appliance.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NutritionalContentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts as an empty list so getCount returns 0 before setData; setData keeps the caller's own
     * list, so clearData empties that list too.
     */
    private List<FoodEntity> foodValuesSum;

    public NutritionalContentAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        foodValuesSum = new ArrayList<>();
    }

    public void setData(List<FoodEntity> foodEntities) {
        foodValuesSum = foodEntities;
        notifyDataSetChanged();
    }

    public void clearData() {
        foodValuesSum.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return foodValuesSum.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NutritionalContentAdapter.ViewHolder holder = null;
        // A view is inflated only when none is recycled; otherwise the holder saved in its tag is
        // reused.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_person_rni_layout, viewGroup, false);
            holder = new NutritionalContentAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (NutritionalContentAdapter.ViewHolder) view.getTag();
        }
        holder.tv_rni_name.setText(foodValuesSum.get(i).getName());
        holder.tv_rni_value.setText(getDouibleTwo(foodValuesSum.get(i).getValue()));
        return view;
    }

    /**
     * BigDecimal parses the text exactly and DecimalFormat rounds half-even, so "5" gives "5.00"
     * and "2.345" gives "2.34". Non-numeric text throws NumberFormatException, and the decimal
     * separator follows the default locale.
     */
    public static String getDouibleTwo(String string) {
        DecimalFormat df = new DecimalFormat("0.00");
        String s=df.format(new BigDecimal(string));
        return s;
    }

    class ViewHolder {
        TextView tv_rni_name, tv_rni_value;

        public ViewHolder(View view) {
            tv_rni_name = (TextView) view.findViewById(R.id.tv_rni_name);
            tv_rni_value = (TextView) view.findViewById(R.id.tv_rni_value);
        }
    }

}
