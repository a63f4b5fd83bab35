/*
 * Adapter for a list of labels, each row showing a checked or unchecked icon taken from a parallel
 * Boolean list. Both lists are held by reference, so the caller edits them and then calls
 * notifyDataSetChanged.
 */
package com.galdarix.uhome.tx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

public class AdaDiaTaskPre extends BaseAdapter {
	Context mContext;
	List<String> listsPreLabels;
	List<Boolean> listsIndex;
	
	public AdaDiaTaskPre(Context context, List<String> mLabels, List<Boolean> mIndex){
		this.mContext=context;
		this.listsPreLabels=mLabels;
		this.listsIndex=mIndex;
	}
	
	@Override
	public int getCount() {
		// The count comes from the labels only; listsIndex must be at least as long, because
		// getView reads it at each position.
		return (listsPreLabels==null)?0:listsPreLabels.size();
	}

	@Override
	public Object getItem(int position) {
		return listsPreLabels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are recycled: the holder is filled once per inflated row and kept as its tag.
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dia_task_pre, null);
			holder = new ViewHolder();
			holder.tv= (TextView)convertView.findViewById(R.id.tv_itemDiaTaskPre);
			holder.iv= (ImageView)convertView.findViewById(R.id.iv_itemDiaTaskPre);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.tv.setText(listsPreLabels.get(position));
		// The Boolean is unboxed here, so every entry up to getCount() must be non-null.
		if(listsIndex.get(position)){
			holder.iv.setImageResource(R.drawable.icon_checked);
		}else{
			holder.iv.setImageResource(R.drawable.icon_unchecked);
		}
		return convertView;
	}

	private class ViewHolder{
		TextView tv;
		ImageView iv;
	}
}
