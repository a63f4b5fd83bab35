/*
 * Backs a list with one row per fridge compartment entry, where each entry is a map whose "value"
 * is the row label and whose numeric "key" picks the icon. getView inflates a new row or reuses an
 * old one, sets the label, then chooses the icon. Codes 1 to 5 map to fixed drawables, and the
 * choice depends on the wifi type string that GetDeviceInfo returns for mContext. Codes 21 and 22
 * load a cabin icon from mDeviceFreezer through Glide. The list passed to a constructor is held by
 * reference, so getCount, getItem and getView all read the caller's list.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;

import java.util.List;
import java.util.Map;

public class FridgeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Each map needs a "key" holding an integer in text form and a "value" holding the label;
     * getView reads both for every row.
     */
    private List<Map<String, String>> fridgeList;

    /**
     * Compartment codes matched against the parsed "key". A code with no case, such as 6 or 20,
     * gets no icon from the switch in getView.
     */
    private final int COLD = 1;
    private final int FROZEN = 2;
    private final int FROZEN_TWO = 3;
    private final int TEMPRATURE = 4;
    private final int TEMPRATURE_ONE = 5;
    /**
     * Codes 21 and 22 show the icons of cabins at positions 2 and 3 of mDeviceFreezer's cabin
     * list.
     */
    private final int OTHER_ZHENPIN = 21;
    private final int OTHER_SIXIANG = 22;

    /**
     * The two-argument constructor keeps this instance, and the three-argument constructor
     * replaces it with the caller's.
     */
    private DeviceFreezer mDeviceFreezer = new DeviceFreezer();

    /**
     * Keeps the field's own DeviceFreezer, so rows with codes 21 and 22 get a Glide icon only if
     * that instance reports more than three cabins.
     */
    public FridgeAdapter(Context context,
                         List<Map<String, String>> fridgeList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.fridgeList = fridgeList;

    }

    /**
     * A null DeviceFreezer here makes rows with codes 21 and 22 throw NullPointerException when
     * getCabinInfos is called on it.
     */
    public FridgeAdapter(Context context,
                         List<Map<String, String>> fridgeList, DeviceFreezer mDeviceFreezer) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.fridgeList = fridgeList;
        this.mDeviceFreezer = mDeviceFreezer;
    }

    @Override
    public int getCount() {
        // Reads the list's size on each call, so a null list throws NullPointerException.
        return fridgeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's own map, so changes made through it change the adapter's data.
        return fridgeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when rows before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FridgeViewHolder viewHolder;
        // With no view to reuse, the row layout is inflated and its three child views are cached
        // in a holder stored as the tag, so a reused row skips findViewById.
        if (convertView == null) {
            viewHolder = new FridgeViewHolder();
            // With a null root, the item layout's own root layout parameters are not applied
            // during inflation.
            convertView = mInflater.inflate(R.layout.foodaddfridge_fridge_item,
                    null);
            viewHolder.mImg = (ImageView) convertView
                    .findViewById(R.id.foodaddfridge_fridge_item_img);
            viewHolder.mText = (TextView) convertView
                    .findViewById(R.id.foodaddfridge_fridge_item_name);
            viewHolder.mView = convertView
                    .findViewById(R.id.foodaddfridge_fridge_item_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FridgeViewHolder) convertView.getTag();
        }
        // If an entry has no "value", setText receives null, which TextView shows as empty text.
        viewHolder.mText.setText(fridgeList.get(position).get("value"));
        // Clears any Glide-loaded foreground left on a reused row. The fixed icons below are set
        // as backgrounds, so without this step a reused row could show both images.
        viewHolder.mImg.setImageDrawable(null);
        // The compartment image depends on the fridge model, identified by its wifi type
        switch (Integer.parseInt(fridgeList.get(position).get("key"))) {
            // For code 1, the first two branches each match one wifi type string and the third
            // matches any of three. Every other type, including an unrecognised one, falls back to
            // fridge_cold.
            case COLD:
                // getWifiType is called again for each comparison, and calling equals on its
                // result throws if it returns null.
                if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010100618004470000000000000000000000000000000000")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_401_cold);
                } else if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618002834500000000000000000000000000000000")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_451_cold);
                } else if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010100618003474600000000000000000000000000000000") ||
                        GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618002594300000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_461_cold);
                } else {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_cold);
                }
                break;
            // Code 2 checks the same strings as code 1, but its second string maps to
            // fridge_frozen, the same drawable as the fallback.
            case FROZEN:
                if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010100618004470000000000000000000000000000000000")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_401_up_frozen);
                } else if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618002834500000000000000000000000000000000")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_frozen);
                } else if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010100618003474600000000000000000000000000000000") ||
                        GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618002594300000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_461_frozen_left);
                } else {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_frozen);
                }
                break;
            // Code 3 has no branch for the second string of code 1, so that type falls through to
            // fridge_frozen_left.
            case FROZEN_TWO:
                if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010100618004470000000000000000000000000000000000")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_401_down_frozen);
                } else if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010100618003474600000000000000000000000000000000") ||
                        GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618002594300000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_461_frozen_right);
                } else {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_frozen_left);
                }
                break;
            // Code 4 shows fridge_temperature for any of the thirteen listed wifi types and
            // fridge_401_down_frozen for every other type.
            case TEMPRATURE:
                if (GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010300618004770000000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010300618001184200000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618001184200000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010300618004584100000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010300618003474800000000000061800350000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810012100618004294100000000000061800456000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618005090000000000000061800510000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010300618002455100000001000061800296440000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010400618004580000000000000061800245500000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c1200240008100103006180045800000000000000618002454e0000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618002455200000000000061800296460000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810010200618005020000000000000000000000000000000000")
                        || GetDeviceInfo.getWifiType(mContext).equals("111c120024000810012100618004364100000000000061800456410000000000")
                        ){
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_temperature);

                } else {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_401_down_frozen);
                }
                break;
            case TEMPRATURE_ONE:
                // Code 5 does not depend on the wifi type.
                viewHolder.mImg
                        .setBackgroundResource(R.drawable.fridge_temperature);
                break;
            case OTHER_ZHENPIN:
                // The check asks for more than three cabins even though only index 2 is read, so a
                // list of exactly three cabins falls back to fridge_temperature.
                if (mDeviceFreezer.getCabinInfos() != null && mDeviceFreezer.getCabinInfos().size() > 3) {
                    // Glide loads the cabin icon into the image view's foreground asynchronously,
                    // so the icon appears after getView has returned.
                    Glide.with(mContext)
                            .load(mDeviceFreezer.getCabinInfos().get(2).getCabinIcon()).into(viewHolder.mImg);
                } else {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_temperature);
                }
                break;
            case OTHER_SIXIANG:
                // A size above 3 means at least four cabins, so index 3 exists; for example, size
                // 4 covers indices 0 to 3.
                if (mDeviceFreezer.getCabinInfos() != null && mDeviceFreezer.getCabinInfos().size() > 3) {
                    Glide.with(mContext)
                            .load(mDeviceFreezer.getCabinInfos().get(3).getCabinIcon()).into(viewHolder.mImg);
                } else {
                    viewHolder.mImg
                            .setBackgroundResource(R.drawable.fridge_temperature);
                }
                break;
        }

        // Hides the divider under the last row only; with 3 entries, position 2 hides it. The else
        // branch matters because a reused view may come from a former last row with its divider
        // hidden.
        if (position == fridgeList.size() - 1) {
            viewHolder.mView.setVisibility(View.GONE);
        } else {
            viewHolder.mView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the row's image, label and divider views, and is attached to the row as its tag so
     * they can be reused.
     */
    private class FridgeViewHolder {
        ImageView mImg;
        TextView mText;
        View mView;
    }
}
