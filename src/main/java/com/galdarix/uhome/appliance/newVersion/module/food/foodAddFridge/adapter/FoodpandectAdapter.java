/*
 * Shows an overview of chosen foods, each with a count the user can raise or lower with plus and
 * minus buttons. A row starts from the item's shelf-life value cut to an int. Edits are stored in
 * an identity map keyed by the item object, so a rebound or recycled row shows the edited count.
 * Decrements that would reach zero are refused, so the count never drops below 1 through these
 * buttons. The edits live only in this adapter; the CatalogFoodInfo objects themselves are not
 * changed here.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FoodpandectAdapter extends BaseAdapter {

    /**
     * The initial empty list is replaced by the constructor argument; getCount treats a null list
     * as empty.
     */
    List<CatalogFoodInfo> chooseFoodList = new ArrayList<CatalogFoodInfo>();
    LayoutInflater inflater = null;
    Context context;
    /**
     * Identity keys give two equal-looking items separate counts. An entry matches only the very
     * object stored in chooseFoodList, so replacing an item with a copy drops its edit.
     */
    private final Map<CatalogFoodInfo, Integer> editedShelf = new IdentityHashMap<CatalogFoodInfo, Integer>();

    public FoodpandectAdapter(Context pandectActivity, List<CatalogFoodInfo> chooseFoodList) {
        this.chooseFoodList = chooseFoodList;
        this.context = pandectActivity;
        inflater = LayoutInflater.from(context);
    }

    //item个数
    @Override
    public int getCount() {
        return chooseFoodList == null ? 0 : chooseFoodList.size();

    }

    //获取指定item
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the food item.
        return position;
    }

    //获取某个item的id
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder finalViewHolder = null;
        if (convertView == null) {
            finalViewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_foodpandect, parent, false);
            finalViewHolder.img_pandect_food = (ImageView) convertView.findViewById(R.id.img_pandect_food);
            finalViewHolder.tv_pandect_name = (TextView) convertView.findViewById(R.id.tv_pandect_name);
            finalViewHolder.tv_pandect_shelf = (TextView) convertView.findViewById(R.id.tv_pandect_shelf);
            finalViewHolder.tv_num_subtract = (TextView) convertView.findViewById(R.id.tv_num_subtract);
            finalViewHolder.tv_num_plus = (TextView) convertView.findViewById(R.id.tv_num_plus);
            convertView.setTag(finalViewHolder);
        } else {
            finalViewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so both listeners record edits against this row's item, even after the
        // row is recycled for another position.
        final CatalogFoodInfo foodItem = chooseFoodList.get(position);
        // Going through toString and Double accepts fractional values, so a shelf life of 7.0 or
        // 7.5 both show as 7.
        String s = chooseFoodList.get(position).getShelfLife().toString();
        int shelifI = new Double(s).intValue();
        // For example, an item with shelf life 5.0 that got one plus tap has 6 stored here and
        // shows 6 instead of 5.
        if (editedShelf.containsKey(foodItem)) {
            shelifI = editedShelf.get(foodItem);
        }

        // The edited count is kept per item, so rebinding the row shows the last edited value
        // instead of getShelfLife.
        finalViewHolder.tv_pandect_shelf.setText(String.valueOf(shelifI));
        finalViewHolder.tv_pandect_name.setText(chooseFoodList.get(position).getName());
        GlideUtils.display(finalViewHolder.img_pandect_food, chooseFoodList.get(position).getImgUrl());
        // A final copy of the holder, so the anonymous listeners below can capture it.
        final ViewHolder finalViewHolder1 = finalViewHolder;
        // Listeners are attached again on every bind so that they capture this row's foodItem and
        // holder.
        finalViewHolder.tv_num_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The count is read back from the visible text rather than from the map, so it
                // always starts from what the user sees.
                String s = finalViewHolder1.tv_pandect_shelf.getText().toString();
                // For example, shown text 6 becomes 7, both on screen and in editedShelf.
                int shelifI = new Double(s).intValue() + 1;
                finalViewHolder1.tv_pandect_shelf.setText(String.valueOf(shelifI));
                editedShelf.put(foodItem, shelifI);

            }
        });

        finalViewHolder.tv_num_subtract.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String s = finalViewHolder1.tv_pandect_shelf.getText().toString();
                int shelifI = new Double(s).intValue() - 1;
                // From a shown 1 the result is 0, so the toast appears and the method returns
                // without changing the text or the map; the count stays 1.
                if (shelifI <= 0) {
                    Toast toast = Toast.makeText(context, "不能再少啦", Toast.LENGTH_LONG);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    return;
                }

                // Screen and map are updated together, so the next rebind shows the same value.
                finalViewHolder1.tv_pandect_shelf.setText(String.valueOf(shelifI));
                editedShelf.put(foodItem, shelifI);
            }
        });
        return convertView;
    }

    private class ViewHolder {

        ImageView img_pandect_food;
        TextView tv_pandect_name;
        TextView tv_pandect_shelf;
        TextView tv_num_subtract;
        TextView tv_num_plus;

    }
}
