/*
 * Lists CookStep entries as rows, each with an index badge and the step description. The last
 * entry is drawn differently, with no number and an info icon in place of the numbered badge. Rows
 * are inflated once and reused through a SettingViewHolder stored in the view's tag.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookStep;

import java.util.List;

public class SettingAdapter extends BaseAdapter {

    private Context mContext;
    private List<CookStep> configs;

    public SettingAdapter(Context mContext, List<CookStep> configs) {
        this.mContext = mContext;
        this.configs = configs;
    }

    @Override
    public int getCount() {
        return configs == null ? 0 : configs.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns the Integer 0 instead of a CookStep.
        return configs == null ? 0 : configs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        SettingViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_broken_machine_setting, null);
            viewHolder = new SettingViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SettingViewHolder) view.getTag();
        }
        CookStep step = configs.get(i);
        // Position is compared with the list size. With 3 steps, positions 0 and 1 get a number
        // from step_sort_info on the bo_bg badge and position 2 gets ic_setting_info. A single
        // step is always styled as the last.
        if (i == configs.size() - 1) {
            viewHolder.mSettingIndexText.setVisibility(View.GONE);
            viewHolder.mSettingIndexImage.setBackgroundResource(R.drawable.ic_setting_info);
            viewHolder.mSettingText.setText(step.getStep_desc());
        } else {
            viewHolder.mSettingIndexText.setVisibility(View.VISIBLE);
            viewHolder.mSettingIndexText.setText(step.getStep_sort_info());
            viewHolder.mSettingIndexImage.setBackgroundResource(R.drawable.bo_bg);
            viewHolder.mSettingText.setText(step.getStep_desc());
        }
        return view;
    }

    static class SettingViewHolder {
        @BindView(R.id.setting_index_image)
        ImageView mSettingIndexImage;
        @BindView(R.id.setting_index_text)
        TextView mSettingIndexText;
        @BindView(R.id.setting_text)
        TextView mSettingText;

        public SettingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
