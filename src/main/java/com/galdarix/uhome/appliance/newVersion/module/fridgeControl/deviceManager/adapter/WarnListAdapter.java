/*
 * Shows the fault entries of one warning push as list rows. Each row joins the push name, the
 * fault description and a fixed suffix, and all rows show the same push fault time.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.WarnPushInfo;

import java.util.List;

/**
 * Description :报警列表的适配
 */

public class WarnListAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list must be non-null, because getCount reads its size.
     */
    private List<WarnPushInfo.FaultInfo> warnList;

    private final WarnPushInfo warnPushInfo;

    public WarnListAdapter(Context context, List<WarnPushInfo.FaultInfo> warnList, WarnPushInfo warnPushInfo) {
        this.context = context;
        this.warnList = warnList;
        this.warnPushInfo = warnPushInfo;
    }

    @Override
    public int getCount() {
        return warnList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so callers cannot get
        // entries back through these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.warn_list_item, null);
            item = new Item();
            item.txtWarnContent = (TextView) convertView.findViewById(R.id.txt_warn_content);
            item.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }
        item.txtWarnContent.setText(warnPushInfo.getName() + ": " + warnList.get(position).getDesc() + ",请及时排除!");
        // getFaultTime must be a numeric string or parseLong throws. Every row formats the same
        // push time with the "yyyy-MM-dd HH:mm" pattern.
        item.txtTime.setText(AppHelper.getFormatTime(Long.parseLong(warnPushInfo.getFaultTime()), "yyyy-MM-dd HH:mm"));

        return convertView;
    }

    class Item {
        TextView txtWarnContent;
        TextView txtTime;

    }
}
