/*
 * Lists time strings and highlights one selected row, whose index is kept in type. getView records
 * the TextView bound at each position in disagreeableMap. Clicking a row with index above 0 paints
 * it with shape_02 and repaints the other recorded rows with shape_01 through closeOtherItems. It
 * then stores the index in type and reports type+2 to the OnCustomerTimeSelected callback. Row 0
 * can never be selected: its clicks are ignored and setDefaultSelected skips it.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CustomerTimeAdapter extends BaseAdapter {

    List<String> lists;
    Context context;
    LayoutInflater inflater;
    boolean isClick = false;
    int type = 0;
    /**
     * Maps a position to the TextView last bound there. Because rows are recycled, one TextView
     * can sit under several positions at once.
     */
    HashMap<Integer,TextView> disagreeableMap = new HashMap<>();

    public CustomerTimeAdapter(List<String> lists, Context context,int type) {
        this.lists = lists;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getCount() {
        // lists must be non-null; there is no empty fallback here.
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
        if (convertView == null){
            convertView = inflater.inflate(R.layout.dialog_fridge_time,null);
            ViewHolder holder = new ViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.dialog_fridge_time_tv);
            holder.rlCustomerTimeItem = (RelativeLayout) convertView.findViewById(R.id.rl_customer_time_item);
            convertView.setTag(holder);
        }
        final ViewHolder holder1 = (ViewHolder) convertView.getTag();
        holder1.time.setText(lists.get(position));
        // Rebinding a position overwrites its earlier entry, so the map always holds the newest
        // view for each position.
        disagreeableMap.put(position,holder1.time);

        // This row gets shape_02 only when it is the selected row (type), and row 0 never does.
        // setDefaultSelected then repaints the selected row.
        for (int i = 0; i < lists.size(); i++){
            if (i != 0){
                if (position != 0 && position == type){
                    holder1.time.setBackgroundResource(R.drawable.btn_borad_shape_02);
                }else {
                    holder1.time.setBackgroundResource(R.drawable.btn_borad_shape_01);
                }
            }
        }
        // Repaints whatever view is recorded for type. After scrolling, that view may now show a
        // different row.
        setDefaultSelected(type);

        // A fresh listener per bind captures this position and this TextView.
        holder1.rlCustomerTimeItem.setOnClickListener(new onCustomClickListener(position,holder1.time));
        return convertView;
    }

    /**
     * 默认选中项
     */
    public void setDefaultSelected(int index){
        // Index 0 is never highlighted, so this returns before touching the map.
        if (index == 0) return;
        if (disagreeableMap.containsKey(index)){
            disagreeableMap.get(index).setBackgroundResource(R.drawable.btn_borad_shape_02);
        }
    }

    class ViewHolder {
        RelativeLayout rlCustomerTimeItem;
        TextView time;
    }

    class onCustomClickListener implements View.OnClickListener{

        TextView time_tv;
        int index;
        /**
         * Flips on each click of the same listener, but both branches paint, close the other rows
         * and report alike. Every click therefore selects: clicking row 3 paints it, resets the
         * others, sets type to 3 and reports 5.
         */
        boolean isClick = false;

        public onCustomClickListener(int index, TextView time_tv){
            this.time_tv = time_tv;
            this.index = index;
        }
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (index == 0) return;

            if (isClick){
                Log.e("switch","isClick="+isClick+",index = "+index);
                time_tv.setBackgroundResource(R.drawable.btn_borad_shape_02);
                closeOtherItems(index);
                isClick = false;
                type = index;
                if (onCustomerTimeSelected != null){
                    // Reports the index plus 2, so row 1 is reported as 3.
                    onCustomerTimeSelected.isSelected(type+2);
                }
            }else {
                Log.e("switch","isClick="+isClick+",index = "+index);
                time_tv.setBackgroundResource(R.drawable.btn_borad_shape_02);
                isClick = true;
                closeOtherItems(index);
                type = index;
                if (onCustomerTimeSelected != null){
                    onCustomerTimeSelected.isSelected(type+2);
                }
            }

        }
    }

    public interface OnCustomerTimeSelected {
        void isSelected(int index);
    }

    /**
     * May stay null; clicks then only update the highlight and type.
     */
    private OnCustomerTimeSelected onCustomerTimeSelected;

    public void setOnCustomerTimeSelected(OnCustomerTimeSelected onCustomerTimeSelected) {
        this.onCustomerTimeSelected = onCustomerTimeSelected;
    }

    /**
     * Repaints every remembered row except the selected one and its view, including rows whose
     * views are now reused elsewhere.
     */
    private void closeOtherItems(int selectedIndex){
        Iterator<Integer> iterator = disagreeableMap.keySet().iterator();
        while (iterator.hasNext()){
            int key = iterator.next();
            TextView textView = disagreeableMap.get(key);
            // The identity check keeps a shared view from being reset. If positions 2 and 9 map to
            // the same TextView and 9 is selected, position 2 is left alone.
            if (key != selectedIndex && textView != disagreeableMap.get(selectedIndex)){
                textView.setBackgroundResource(R.drawable.btn_borad_shape_01);
            }
        }
    }
}
