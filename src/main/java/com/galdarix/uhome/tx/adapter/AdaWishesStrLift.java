/*
 * Adapts a list of strings and a parallel array of image resources into list rows, each showing
 * one string with its image. The row whose position equals idex gets a blue drawable and every
 * other row gets white. getView reuses inflated rows through a holder stored as the view tag.
 */
package com.galdarix.uhome.tx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

public class AdaWishesStrLift extends BaseAdapter {

	Context mContext;
	List<String> mLists;
	int[] mImages;
	/**
	 * Position of the highlighted row; a value outside 0 to getCount()-1 leaves every row white.
	 */
	int idex;
	public AdaWishesStrLift(Context mContext, List<String> mLists,int idex,int[] mImages) {
		super();
		this.mContext = mContext;
		this.mLists = mLists;
		this.mImages=mImages;
		this.idex=idex;
	}
	

	@Override
	public int getCount() {
		return mLists==null?0:mLists.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder=null;
		if(convertView==null){
			convertView=LayoutInflater.from(mContext).inflate(R.layout.iteml_activity_wishes, parent, false);
			holder=new MyHolder();
			holder.tv=(TextView) convertView.findViewById(R.id.tv_wishes_lift);
			holder.ll=(LinearLayout) convertView.findViewById(R.id.ll_wishes_lift);
			holder.iv=(ImageView) convertView.findViewById(R.id.iv_wishes_lift);
			convertView.setTag(holder);
		}else{
			holder=(MyHolder) convertView.getTag();
		}
		holder.tv.setText(mLists.get(position));
		// mImages is indexed by the same position as mLists, so it needs at least getCount()
		// entries or this throws.
		holder.iv.setBackgroundResource(mImages[position]);
		if(idex == position){
			holder.ll.setBackgroundResource(R.drawable.blue_background);
		}else{
			holder.ll.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
		}
		
		return convertView;
	}

	private class MyHolder{
		TextView tv;
		LinearLayout ll;
		ImageView iv;
	}
}
