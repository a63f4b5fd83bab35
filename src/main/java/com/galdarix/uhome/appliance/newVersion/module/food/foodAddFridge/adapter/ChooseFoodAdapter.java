/*
 * Lists the foods a user has picked, each with an image, a name and a delete icon, and reports
 * delete taps to a CloseFood callback supplied by the owner. getView reuses a tagged ViewHolder
 * and rebinds the name and image from the public list on every call. It also attaches a fresh
 * click listener each time, so each tap reports the position that was bound last. Removing the
 * item and refreshing the view is left to the callback; this adapter only hands over the item and
 * its index.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

public class ChooseFoodAdapter extends BaseAdapter {

    Context context;
    /**
     * Public so the owner can read or change the selections directly; getCount and getView read it
     * on every call.
     */
    public List<CataLogFoodInfoNew> list;
    LayoutInflater inflater = null;
    /**
     * Receives delete taps; it must be non-null, since it is called without a check.
     */
    CloseFood closefood;

    public ChooseFoodAdapter(Context context, List<CataLogFoodInfoNew> list, CloseFood closefood) {
        this.list = list;
        this.context = context;
        this.closefood = closefood;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the food; the data itself is in list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated against parent without attaching, so the row keeps its XML layout params
            // and the AdapterView adds it itself.
            convertView = inflater.inflate(R.layout.foodaddfridge_choosefood_item,
                    parent, false);
            holder.mImg = (ImageView) convertView.findViewById(R.id.foodaddfridge_choosefood_item_img);
            holder.mText = (TextView) convertView.findViewById(R.id.foodaddfridge_choosefood_item_name);
            holder.img_deletefood = (ImageView) convertView.findViewById(R.id.img_deletefood);
            holder.rel_food_item = (RelativeLayout) convertView.findViewById(R.id.rel_food_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are made visible on every bind, so a recycled row shows them whatever state
        // it was left in.
        holder.rel_food_item.setVisibility(View.VISIBLE);
        holder.img_deletefood.setVisibility(View.VISIBLE);

        holder.mText.setText(list.get(position).getName());
        GlideUtils.display(holder.mImg, list.get(position).getPicUrl());

        // Setting a new listener replaces the old one on a reused view, so a tap never reports an
        // earlier row's position.
        holder.img_deletefood.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The item is looked up when the tap happens, so if the list changed after
                // binding, whatever now sits at that index is reported.
                closefood.closefood(list.get(position),position);

            }
        });


        return convertView;
    }


    private class ViewHolder {

        ImageView mImg;
        RelativeLayout rel_food_item;
        ImageView img_deletefood;
        ImageView img_foodexit;
        TextView mText;
    }

    /**
     * Two overloads let the owner handle either food type; this adapter calls only the
     * CataLogFoodInfoNew one.
     */
    public interface CloseFood {
        public void closefood(CataLogFoodInfoNew data, int num);
        public void closefood(CatalogFoodInfo data, int num);
    }

}
