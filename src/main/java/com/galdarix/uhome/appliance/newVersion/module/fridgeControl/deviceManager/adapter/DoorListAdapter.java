/*
 * Shows door open and close records as one text line each: the time as "MM月dd日 HH:mm:ss", then the
 * door name and a status word. addDoorList appends the records to those already held and refreshes
 * the list. Nothing removes or replaces records.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.FridgeDoorOpenInfo;
import com.galdarix.uhome.appliance.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DoorListAdapter extends BaseAdapter{
    private Context context;

    /**
     * Starts empty and only grows through addDoorList. A null list passed there would fail in
     * addAll.
     */
    private List<FridgeDoorOpenInfo> infoList = new ArrayList<>();

    public DoorListAdapter(Context context) {
        this.context = context;
    }

    public void addDoorList(List<FridgeDoorOpenInfo> list){
        infoList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.fridge_door_item,null,false);
            item = new Item();
            item.txtInfo = (TextView) convertView.findViewById(R.id.txt_info);
            convertView.setTag(item);
        }else {
            item = (Item) convertView.getTag();
        }
        FridgeDoorOpenInfo info = infoList.get(position);
        // getTime is treated as epoch milliseconds.
        Date date = new Date(info.getTime());
        // A formatter is built per row and uses the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        String tT = dateFormat.format(date);

        // Status 0 picks the first word; any other value picks the second.
        String status = info.getStatus()==0?"开门":"关门";

        // The door name and the status word are joined with no space between them.
        item.txtInfo.setText(tT+" "+info.getDoorName()+status);
        return convertView;
    }

    class Item{
        TextView txtInfo;
    }
}
