/*
 * Shows a user's added tags followed by one extra trailing "add" cell. Tags arrive through setList
 * and a TagClick callback through setClick. getCount reserves the last position for the add cell,
 * and getView shows either the tag name or the add image. Tapping the add cell calls clickAdd.
 */
package com.hs.personal.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.personal.bean.ItemTagBean;
import com.hs.personal.R;

import java.util.ArrayList;
import java.util.List;

public class TagsHaveAddAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	/**
	 * Starts as an empty list rather than null, so getCount works before setList is called.
	 * setList replaces it by reference and does not copy it.
	 */
	private List<ItemTagBean> list;
	private TagClick click;
	
	/**
	 * 构造方法
	 * @param context
	 */
	public TagsHaveAddAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
		list = new ArrayList<ItemTagBean>();
	}
	/**
	 * 设置Tag列表数据
	 * @param list
	 */
	public void setList(List<ItemTagBean> list){
		// A null list is ignored, so the previous tags stay on screen and no refresh happens.
		if(list == null){
			return;
		}
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One more than the tag count for the trailing add cell, so an empty list still shows the
		// add cell alone (count 1).
		return list.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// The add position has no tag behind it, so callers get null there. For example, with 3
		// tags, position 3 returns null.
		return (position == list.size()) ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler hodler = null;
		if(convertView == null){
			hodler = new ViewHodler();
			convertView = inflater.inflate(R.layout.item_add_tag, null);
			hodler.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			hodler.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
			convertView.setTag(hodler);
		}else{
			hodler = (ViewHodler) convertView.getTag();
		}
		//判断Tag是否为加号,是则显示加号，否则显示Tag名
		if(position == list.size()){
			hodler.tv_tag.setVisibility(View.INVISIBLE);
			hodler.iv_tag.setVisibility(View.VISIBLE);
			if(click!=null){
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						click.clickAdd();
					}
				});
			}
		}else{
			hodler.tv_tag.setVisibility(View.VISIBLE);
			hodler.iv_tag.setVisibility(View.INVISIBLE);
			hodler.tv_tag.setText(list.get(position).getName());
			// Clears a listener left over if this recycled view was previously the add cell, so
			// tag cells never trigger clickAdd.
			convertView.setOnClickListener(null);
		}
		return convertView;
	}
	
	class ViewHodler{
		TextView tv_tag;
		ImageView iv_tag;
	}
	
	/**
	 * Tag操作回调
	 *
	 */
	public interface TagClick{
		/**
		 * 点击"添加"Tag
		 */
		void clickAdd();
	}
	
	public void setClick(TagClick click){
		this.click = click;
	}

}
