/*
 * Lists device models by name, one row per DeviceModelData, with the row at index pos drawn in
 * orange. setPostion only stores the index, so the caller must refresh the list for visible rows
 * to repaint. getItem returns null and getItemId returns 0, so the selected model has to be read
 * from the caller's own list by position.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;

import java.util.List;

public class BindinGuidelinesAdapter extends BaseAdapter{
    private List<DeviceModelData> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public void setPostion(int postion) {
        this.pos = postion;
    }

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until
     * setPostion is called.
     */
    int pos = -1;

    public BindinGuidelinesAdapter(Context context, List<DeviceModelData> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() { return mData == null ? 0 : mData.size(); }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflates without a parent, so layout params from the row layout's root are not
            // applied.
            convertView = mInflater.inflate(R.layout.binding_guideline_item,null);
            holder.fridgeName = (TextView) convertView.findViewById(R.id.fridge_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Both branches set the color, so a recycled row that was highlighted loses the orange
        // color. The size is 16 in both, so only the color tells rows apart.
        if(pos ==position){
            holder.fridgeName.setTextColor(mContext.getResources().getColor(R.color.btn_time_orange));
            holder.fridgeName.setTextSize(16);
        }else{
            holder.fridgeName.setTextColor(mContext.getResources().getColor(R.color.color_common));
            holder.fridgeName.setTextSize(16);
        }

        holder.fridgeName.setText(mData.get(position).getDeviceModel());

        return convertView;
    }

    class ViewHolder{
        TextView fridgeName;
    }
}
