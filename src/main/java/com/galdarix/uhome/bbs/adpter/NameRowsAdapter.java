package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

/**
 * Rows of the forum's simple lists: one line per entry, showing its name.
 */
abstract class NameRowsAdapter<T> extends BaseAdapter {

    private final List<T> list;
    private final LayoutInflater inflater;

    NameRowsAdapter(Context context, List<T> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.quanquan_information_item, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.information_item_name);
        name.setText(name(list.get(position)));
        return convertView;
    }

    /** The name shown for an entry. */
    abstract String name(T entry);
}
