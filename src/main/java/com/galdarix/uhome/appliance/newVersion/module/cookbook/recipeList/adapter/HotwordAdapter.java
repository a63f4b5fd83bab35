package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

/**
 * Grid of the hot search words on the recipe search page, one word per cell.
 */
public class HotwordAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mWords;

    public HotwordAdapter(Context context, String[] words) {
        this.mContext = context;
        this.mWords = words;
    }

    @Override
    public int getCount() {
        return mWords == null ? 0 : mWords.length;
    }

    @Override
    public Object getItem(int position) {
        return mWords[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_word, parent, false);
        }
        TextView word = (TextView) convertView.findViewById(R.id.tv_hot_word);
        word.setText(mWords[position]);
        return convertView;
    }
}
