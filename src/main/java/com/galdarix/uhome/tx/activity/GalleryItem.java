package com.galdarix.uhome.tx.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向循环滚动的发音人选择条。arraylist 每项为 "名称，级别"：级别 1 为居中项，2 为两侧相邻项，
 * 3（或初始的 0）为其余项，级别越小字越大越醒目。名称取 initAdapter 时的列表。
 */
@SuppressWarnings("deprecation")
public class GalleryItem extends Gallery {

    public ArrayList<String> arraylist = new ArrayList<String>();
    public BaseAdapter adapter;

    public GalleryItem(Context context) {
        super(context);
    }

    public GalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param ids 项布局中的图标、名称、整项三个控件 id
     */
    public void initAdapter(final Context context, final int[] ids) {
        final List<String> names = new ArrayList<String>();
        for (String item : arraylist) {
            names.add(item.split("，")[0]);
        }
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // 循环滚动：位置对列表长度取余
                return arraylist.isEmpty() ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public Object getItem(int position) {
                return arraylist.get(position % arraylist.size());
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_speech_mod, parent, false);
                }
                int index = position % arraylist.size();
                String[] parts = arraylist.get(index).split("，");
                int level = parts.length > 1 ? parseLevel(parts[1]) : 0;
                ImageView icon = (ImageView) convertView.findViewById(ids[0]);
                TextView name = (TextView) convertView.findViewById(ids[1]);
                View item = convertView.findViewById(ids[2]);
                name.setText(names.get(index));
                float size = level == 1 ? 18 : level == 2 ? 15 : 12;
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                float alpha = level == 1 ? 1f : level == 2 ? 0.7f : 0.4f;
                icon.setAlpha(alpha);
                item.setAlpha(alpha);
                return convertView;
            }
        };
    }

    private static int parseLevel(String level) {
        try {
            return Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
