/*
 * Shows the title of each BBSSubjectDto in a quanquan_cooklist_item row, reusing row views through
 * a ViewHolder kept in the view's tag.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

import java.util.List;

/**
 * 厨智_个人中心_评论各个贴（图片最新回复、论坛获赞贴、最新评论贴、社区精华贴）
 * 
 */
public class CookAdpter extends BaseAdapter {
	private Context mContext;// 上下文
	private LayoutInflater mInflater;
	private List<BBSSubjectDto> cooklist;
	
	public CookAdpter(Context mContext, List<BBSSubjectDto> cooklist) {
		this.mContext = mContext;
		this.cooklist = cooklist;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The list must not be null, since its size is read directly.
		return cooklist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the DTO itself, so callers get the same object the row was drawn from.
		return cooklist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are inflated with no parent; the wrap-content layout params set after this block
		// give every row, fresh or recycled, its size in both directions.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = mInflater.inflate(R.layout.quanquan_cooklist_item,
					null);
			holder.cooktitle = (TextView) convertView
			.findViewById(R.id.illnew_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 列表高度
		convertView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.WRAP_CONTENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		holder.cooktitle.setText(cooklist.get(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		TextView cooktitle;

	}

}
