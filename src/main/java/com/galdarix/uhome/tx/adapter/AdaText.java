/*
 * Adapter for a plain text list in which the row at mSelIndex is drawn in the theme_sel color and
 * all other rows in white. setmSelIndex moves the highlight, but visible rows change only after
 * the caller calls notifyDataSetChanged.
 */
package com.galdarix.uhome.tx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

public class AdaText extends BaseAdapter {
	Context mContext;
	List<String> mLists;
	int mSelIndex;

	public AdaText(Context context, List<String> mlists, int selIndex) {
		this.mContext = context;
		this.mLists = mlists;
		this.mSelIndex = selIndex;
	}

	@Override
	public int getCount() {
		return (mLists == null) ? 0 : mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		TextView tv=null;
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
			tv = (TextView)convertView.findViewById(R.id.tv_itemTv);
			// The row keeps its TextView as the tag, so recycled rows skip findViewById.
			convertView.setTag(tv);
		}else{
			tv = (TextView)convertView.getTag();
		}
		
		// The color is set in both branches because a recycled row would otherwise keep the color
		// from its previous position.
		if(position==mSelIndex){
			tv.setTextColor(mContext.getResources().getColor(R.color.theme_sel));
		}else{
			tv.setTextColor(mContext.getResources().getColor(com.hs.personal.R.color.white));
		}
		
		tv.setText(mLists.get(position));
		
		
		return convertView;
	}

	public int getmSelIndex() {
		return mSelIndex;
	}

	public void setmSelIndex(int mSelIndex) {
		this.mSelIndex = mSelIndex;
	}

}
