/*
 * Lists time option strings and highlights the row whose index is saved in shared preferences. A
 * click on any row except index 0 toggles that row's highlight. Selecting a row also resets the
 * other rows, posts a VisbleKillSelectedEventForVirtual on RxBus, and saves the index.
 * disagreeableMap holds the TextView last bound for each position and is shared by getView,
 * setDefaultSelected and closeOtherItems.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.VisbleKillSelectedEventForVirtual;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;

import java.util.HashMap;
import java.util.List;

public class TimeAdapter extends BaseAdapter {
    List<String> lists;
    Context context;
    LayoutInflater inflater;
    /**
     * Holds the value given to the constructor until a click stores the clicked index here.
     */
    int type = 0;
    /**
     * Views are recycled, so one TextView can be stored under several positions; closeOtherItems
     * compares references for that reason.
     */
    HashMap<Integer, TextView> disagreeableMap = new HashMap<>();

    public TimeAdapter(List<String> lists, Context context, int type) {
        this.lists = lists;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.type = type;

    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_fridge_time, null);
            holder = new ViewHolder();
            holder.time = (TextView) convertView
                    .findViewById(R.id.dialog_fridge_time_tv);
            holder.rlCustomerTimeItem = (RelativeLayout) convertView.findViewById(R.id.rl_customer_time_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.time.setText(lists.get(position));
        disagreeableMap.put(position, holder.time);
        // The default is -1 when nothing is saved, which matches no row.
        Integer currentSelectedItem = (Integer) GlobalSPUtil.get(context, "visible_kill_item_file", "kill_choice_item_key", -1);
        // The row is first reset to the unselected shape because a recycled view may still carry
        // another row's highlight.
        holder.time.setBackgroundResource(R.drawable.btn_borad_shape_01);
        if (currentSelectedItem == position) {
            setDefaultSelected(currentSelectedItem);
        }
        holder.rlCustomerTimeItem.setOnClickListener(new onCustomClickListener(position, holder.time));
        return convertView;
    }

    public void setDefaultSelected(int index) {
        // Index 0 is never highlighted, matching the click handler, which ignores index 0.
        if (index != 0 && disagreeableMap.containsKey(index)) {
            TextView textView = disagreeableMap.get(index);
            textView.setBackgroundResource(R.drawable.btn_borad_shape_02);
        }
    }

    private void closeOtherItems(int index) {
        for (Integer key : disagreeableMap.keySet()) {
            TextView textView = disagreeableMap.get(key);
            // Skips the clicked key and any other key that maps to the same TextView, so a shared
            // recycled view keeps its highlight.
            if (key != index && textView != disagreeableMap.get(index)) {
                textView.setBackgroundResource(R.drawable.btn_borad_shape_01);
            }
        }
    }

    class ViewHolder {
        TextView time;
        RelativeLayout rlCustomerTimeItem;
    }

    class onCustomClickListener implements View.OnClickListener {
        int index;
        TextView time_tv;
        /**
         * A new listener is created on every bind, so this toggle state starts false again each
         * time the row is rebound.
         */
        boolean isClick = false;

        public onCustomClickListener(int index, TextView time_tv) {
            this.time_tv = time_tv;
            this.index = index;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (index != 0) {
                // A second tap only removes the highlight; it neither posts an event nor clears
                // the saved index.
                if (isClick) {
                    time_tv.setBackgroundResource(R.drawable.btn_borad_shape_01);
                    isClick = false;
                } else {
                    time_tv.setBackgroundResource(R.drawable.btn_borad_shape_02);
                    isClick = true;
                    closeOtherItems(index);
                    type = index;
                    RxBus.getDefault().send(new VisbleKillSelectedEventForVirtual(type + 2));//发送的值为 index + 2
                    // For example, a tap on index 2 posts an event carrying 4 and saves 2, and
                    // getView later highlights row 2 from that saved value.
                    GlobalSPUtil.put(context, "visible_kill_item_file", "kill_choice_item_key", type);
                }
            }
        }
    }
}
