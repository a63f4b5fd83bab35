package com.galdarix.uhome.activity.electronicscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.activity.electronicscale.PersonRNIActivity;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人RNI 列表适配器：每行一个营养素名称（带单位）和推荐摄入量
 */
public class PersonRNIAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<PersonRNIActivity.ListBean> contentList = new ArrayList<>();

    public PersonRNIAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setContentList(List<PersonRNIActivity.ListBean> list) {
        contentList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_person_rni_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_rni_name.setText(contentList.get(i).getTitle());
        holder.tv_rni_value.setText(contentList.get(i).getValue());
        return view;
    }

    class ViewHolder {
        TextView tv_rni_name, tv_rni_value;

        public ViewHolder(View view) {
            tv_rni_name = (TextView) view.findViewById(R.id.tv_rni_name);
            tv_rni_value = (TextView) view.findViewById(R.id.tv_rni_value);
        }
    }
}
