package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

/**
 * Device spinner of the food tab: one row per device, showing its name.
 */
public class FoodDeviceChoiceAdapter extends BaseAdapter {

    private Context mContext;
    private List<DeviceBean> mDevices;

    public FoodDeviceChoiceAdapter(Context context, List<DeviceBean> devices) {
        this.mContext = context;
        this.mDevices = devices;
    }

    @Override
    public int getCount() {
        return mDevices == null ? 0 : mDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_food_device_choice, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_food_device_name);
        name.setText(mDevices.get(position).getName());
        return convertView;
    }
}
