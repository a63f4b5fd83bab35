package com.galdarix.uhome.appliance.newVersion.module.salemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;

import java.util.List;

/**
 * 售后网点搜索结果: one row per outlet with its name, address and phone.
 */
public class SearchMapAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchMapBean> list;

    public SearchMapAdapter(Context context, List<SearchMapBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_sale, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_sale_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_sale_address);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_sale_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchMapBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvAddress.setText(bean.getAdress());
        holder.tvPhone.setText(bean.getPhone());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvPhone;
    }
}
