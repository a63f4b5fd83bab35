package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

/**
 * A grid of the category page, one name per cell; each category adapter says which name its items show.
 */
public abstract class NameGridAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> mList;

    public NameGridAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    protected abstract String getName(T item);

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cook_cate, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_cook_cate_name);
        name.setText(getName(mList.get(position)));
        return convertView;
    }
}
