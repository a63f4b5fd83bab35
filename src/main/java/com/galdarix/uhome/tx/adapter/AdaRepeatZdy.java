/*
 * Lists labels, each with a check box whose state is the entry at that row position in a shared
 * DaysOfWeek. Tapping a row flips both the box and that DaysOfWeek entry. The caller therefore
 * reads the result back from the DaysOfWeek object it passed in; the label list is only displayed.
 */
package com.galdarix.uhome.tx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.tx.domain.DaysOfWeek;

import java.util.List;

//自定义数据
public class AdaRepeatZdy extends BaseAdapter {
	Context mContext;
	List<String> mLists;
	DaysOfWeek mDaysOfWeek;

	public AdaRepeatZdy(Context context,DaysOfWeek mDays, List<String> mlists) {
		this.mContext = context;
		this.mDaysOfWeek = mDays;
		this.mLists = mlists;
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
	public View getView(final int position, View view, ViewGroup parent) {
		MyHolder holder;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_repeat_zdy, null);
			holder = new MyHolder();
			holder.tv = (TextView) view.findViewById(R.id.tv_itemRepeatZdy);
			holder.cb = (CheckBox) view.findViewById(R.id.cb_itemRepeatZdy);
			holder.ll = (LinearLayout) view.findViewById(R.id.ll_itemRepeatZdy);
			view.setTag(holder);
		} else {
			holder = (MyHolder)view.getTag();
		}
		
		holder.tv.setText(mLists.get(position));
		// The row position is used as the DaysOfWeek index, so label i must describe day index i.
		holder.cb.setChecked(mDaysOfWeek.isSet(position));
		// A final copy lets the click listeners reach this row's holder.
		final MyHolder mMyHolder = holder;
		
		// Listeners are set again on every bind, so a recycled view acts on its current position,
		// not the one it was first built for.
		holder.ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if(mMyHolder.cb.isChecked()){
					mMyHolder.cb.setChecked(false);
					mDaysOfWeek.set(position, false);
				}else{
					mMyHolder.cb.setChecked(true);
					mDaysOfWeek.set(position, true);
				}
				
			}
		});
		
		// The same toggle is set on the whole row and on the inner layout, so a tap on either area
		// flips the entry; Android delivers a tap only to the innermost clickable view, so one tap
		// toggles once.
		view.setOnClickListener(new View.OnClickListener() {
						
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							if(mMyHolder.cb.isChecked()){
								mMyHolder.cb.setChecked(false);
								mDaysOfWeek.set(position, false);
							}else{
								mMyHolder.cb.setChecked(true);
								mDaysOfWeek.set(position, true);
							}
							
						}
					});
		return view;
	}

	private class MyHolder {
		TextView tv;
		CheckBox cb;
		LinearLayout ll;
		
	}
}
