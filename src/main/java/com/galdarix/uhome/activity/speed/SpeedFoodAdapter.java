/*
 * Shows a grid or list of food images, each with a delete icon, backed by a list of
 * CatalogFoodInfo. Deleting does not change the list here. The tapped position goes to the
 * CloseFood callback, and the caller is expected to update the list and refresh the adapter.
 */
package com.galdarix.uhome.activity.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

public class SpeedFoodAdapter extends BaseAdapter {
    /**
     * This is the caller's list reference, so changes the caller makes show up on the next
     * refresh.
     */
    private List<CatalogFoodInfo> list;
    LayoutInflater inflater = null;
    Context context;
    private CloseFood closefood;

    public SpeedFoodAdapter(Context context, List<CatalogFoodInfo> list, CloseFood closefood) {
        this.list = list;
        this.context = context;
        this.closefood = closefood;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CatalogFoodInfo, so callers must read the list
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches the two image views only for new rows. Recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.foodaddfridge_speedfood_item, parent, false);
            viewHolder.mImg = (ImageView) convertView.findViewById(R.id.foodaddfridge_speedfood_item_img);
            viewHolder.mdeleteImg = (ImageView) convertView.findViewById(R.id.img_deletefood);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is reset on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        viewHolder.mdeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                closefood.closefood(position);
            }
        });
        // Loads the image URL as a circle-cropped image, and a recycled row's previous image is
        // replaced by this call.
        GlideUtils.displayCircle(viewHolder.mImg, list.get(position).getImgUrl());
        return convertView;
    }

    private class ViewHolder {
        ImageView mImg;
        ImageView mdeleteImg;
    }

    /**
     * Receives the position of the row whose delete icon was tapped.
     */
    public interface CloseFood {
        public void closefood(int position);
    }
}
