/*
 * List adapter over refrigerator device records that builds one tile view per position, with the
 * last position drawn as an add-device tile instead of a device. setData swaps the whole list, and
 * refreshDeviceData patches status and three temperature readings on entries with a matching MAC;
 * both then notify observers so views are rebuilt. MovieLayout calls getView directly to build its
 * grid.
 */
package com.welrerio.haier.refrigerator.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.domain.device.ServiceDeviceDomain;
import com.galdarix.uhome.appliance.R;
import com.litesuits.android.log.Log;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Starts empty, so getCount returns 0 before setData; setData stores the caller's list itself,
	 * so later changes to that list show through.
	 */
	private List<ServiceDeviceDomain> deviceList;

	public MovieAdapter(Context context) {
		this.context = context;
		deviceList = new ArrayList<ServiceDeviceDomain>();
	}

	@Override
	public int getCount() {
		return deviceList.size();
	}

	@Override
	public ServiceDeviceDomain getItem(int location) {
		// Throws IndexOutOfBoundsException for positions outside 0 to size minus 1.
		return deviceList.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	/**
	 * newList must not be null, since getCount calls size() on it.
	 */
	public void setData(List<ServiceDeviceDomain> newList) {
		this.deviceList = newList;
		notifyDataSetChanged();
	}
	
	/**
	 * 更新设备
	 */
	public void refreshDeviceData(String mac, String status, String attr1, String attr2, String attr3) {
		// Every device whose mac equals the given one is updated, not just the first; attr1, attr2
		// and attr3 go to temcool, temnormal and temsocool in that order, and a null mac throws.
		for (ServiceDeviceDomain device : deviceList) {
			if (mac.equals(device.mac)) {
				device.status = status;
				device.temcool = attr1;
				device.temnormal = attr2;
				device.temsocool = attr3;
			}
		}
		notifyDataSetChanged();
	}
	

	// the last position shows the "add device" button
	@Override
	public View getView(final int location, View convertView, ViewGroup parent) {
		Log.i("yxh", "list.size():"+deviceList.size());
		View view = null;
		// The last position inflates the add layout whatever data sits there; with three entries,
		// positions 0 and 1 show devices and position 2 shows the add tile.
		if (location == deviceList.size() - 1) {
			// A fresh view is inflated on every call; convertView is never reused.
			view = LayoutInflater.from(context).inflate(
					R.layout.shebeibtnadd_layout, null);
		} else {
			view = LayoutInflater.from(context).inflate(
					R.layout.movie_items, null);
			ImageView image = (ImageView) view.findViewById(R.id.movie_image);
			TextView text = (TextView) view.findViewById(R.id.movie_text);
			TextView textcode = (TextView) view.findViewById(R.id.movie_textcode);
			ImageView movie_state=(ImageView) view.findViewById(R.id.movie_state);
			TextView temcool=(TextView) view.findViewById(R.id.temcool);
			TextView temnormal=(TextView) view.findViewById(R.id.temnormal);
			TextView temsocool=(TextView) view.findViewById(R.id.temsocool);
			
			ServiceDeviceDomain device = this.getItem(location);
			image.setImageResource(R.drawable.shebei_frig);
			text.setText(device.name); 
			// For a MAC of at least five characters the name text is replaced by its last five,
			// e.g. "AABBCC1234" shows "C1234"; shorter MACs keep the device name.
			if(device.mac.length()>=5){
				String s=device.mac.substring(device.mac.length()-5, device.mac.length());
				text.setText(s);
			}
			textcode.setText(device.mac);
			// Only status "1" picks friginline; any other value, null included, picks frigputline.
			movie_state.setImageResource("1".equals(device.status)?R.drawable.friginline:R.drawable.frigputline);
			// A null or empty temperature shows "-"; otherwise the stored text appears as is.
			temcool.setText(TextUtils.isEmpty(device.temcool) ? "-" : device.temcool + "");
			temnormal.setText(TextUtils.isEmpty(device.temnormal) ? "-" : device.temnormal + "");
			temsocool.setText(TextUtils.isEmpty(device.temsocool) ? "-" : device.temsocool + "");

			LogUtil.e("Adapter", "" + device.status);
		}
		return view;
	}
}
