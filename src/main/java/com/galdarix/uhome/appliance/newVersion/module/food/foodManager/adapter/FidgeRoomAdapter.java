/*
 * Feeds a list of FridgeRoomInfo entries to an AdapterView as text rows, showing each entry's
 * value. Entries whose getChoose is true get an orange background with white text. getView
 * recycles row views through a HolderView stored in the view's tag, so the row layout is inflated
 * and searched only when no recycled view is passed in.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeRoomInfo;

import java.util.List;

public class FidgeRoomAdapter extends BaseAdapter {

	private Context   mContext;
	/**
	 * Holds the caller's list by reference, so getCount and getView see its current contents. It
	 * must not be null, since getCount reads its size directly.
	 */
	private List<FridgeRoomInfo> mList;
	public FidgeRoomAdapter(Context context,List<FridgeRoomInfo> list){
		this.mContext=context;
		this.mList=list;
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView hv=null;
		// A null convertView means there is no row to reuse: inflate one and cache its child views
		// in the tag so later calls skip findViewById.
		if(convertView==null){
			hv=new HolderView();
			convertView= LayoutInflater.from(mContext).inflate(R.layout.foodmanage_fridgeroom_item,null);
			hv.textView=(TextView)convertView.findViewById(R.id.foodmanage_fridgeroom_item_tv);
			hv.lineView=convertView.findViewById(R.id.foodmanage_fridgeroom_item_line);
			convertView.setTag(hv);
		}else{
			hv=(HolderView)convertView.getTag();
		}
		hv.textView.setText(mList.get(position).getValue());
		// Both branches set the background and the text color, because a recycled row still
		// carries the colors of the entry it showed before.
		if(mList.get(position).getChoose()){
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.color_orange));
			hv.textView.setTextColor(mContext.getResources().getColor(R.color.white));
		}else{
			hv.textView.setTextColor(mContext.getResources().getColor(R.color.black));
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}
		return convertView;
	}
	
	class HolderView{
		TextView textView;//标题
		View lineView;//分割线
	}

}
