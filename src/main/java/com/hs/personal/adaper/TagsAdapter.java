package com.hs.personal.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hs.biz.personal.bean.ItemTagBean;
import com.hs.personal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows another user's tags, one cell each (TagsHaveAddAdapter adds the "add" cell for one's own).
 */
public class TagsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ItemTagBean> list = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list keeps the previous tags.
     */
    public void setList(List<ItemTagBean> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = inflater.inflate(R.layout.item_add_tag, parent, false);
            convertView.findViewById(R.id.iv_tag).setVisibility(View.GONE);
        }
        TextView tvTag = (TextView) convertView.findViewById(R.id.tv_tag);
        tvTag.setText(list.get(position).getName());
        return convertView;
    }
}
