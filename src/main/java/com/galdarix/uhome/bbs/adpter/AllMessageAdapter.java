/*
 * Binds a list of AllMessageDto to rows built from all_message_item. Each row shows an icon chosen
 * by the item's id, a red marker when the read state is above zero, and the item's content text.
 * Rows are recycled through a ViewHolder kept in the view's tag. updateData changes one item's
 * read state in the list passed to the constructor and then redraws the list.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.bbs.AllMessageDto;

import java.util.List;

/**
 * 消息中心适配器
 * 
 */
public class AllMessageAdapter extends BaseAdapter {
	private Context mContext;// 上下文
	private LayoutInflater mInflater;
	private List<AllMessageDto> mData;

	public AllMessageAdapter(Context mContext, List<AllMessageDto> mData) {
		this.mContext = mContext;
		this.mData = mData;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn instead of the call failing.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Every position returns null, so callers must read items from their own copy of the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row inflates the layout and caches its three child views in the tag; a recycled
		// row reuses that holder and skips findViewById.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = mInflater.inflate(R.layout.all_message_item, null);

			holder.imageShow = (ImageView) convertView.findViewById(R.id.all_message_image);
			holder.imageRed = (ImageView) convertView.findViewById(R.id.all_message_red);
			holder.content = (TextView) convertView.findViewById(R.id.all_message_contents);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Ids 1 to 6 each pick their own icon; any other id, such as 0 or 7, falls back to the
		// generic message icon.
		if (mData.get(position).getId() == 2) {
			holder.imageShow.setImageResource(R.drawable.icon_person_reply); //回复我的
		} else if (mData.get(position).getId() == 4) {
			holder.imageShow.setImageResource(R.drawable.icon_person_support); //赞了我的
		} else if (mData.get(position).getId() == 1) {
			holder.imageShow.setImageResource(R.drawable.icon_person_haier); //小管家
		} else if (mData.get(position).getId() == 6) {
			holder.imageShow.setImageResource(R.drawable.icon_person_msg_order); //云购
		} else if (mData.get(position).getId() == 5) {
			holder.imageShow.setImageResource(R.drawable.icon_zhidao_message); //知道
		} else if (mData.get(position).getId() == 3) {
			holder.imageShow.setImageResource(R.drawable.icon_new_follow); //关注我的
		} else {
			holder.imageShow.setImageResource(R.drawable.icon_person_msg); //消息
		}
		
		// Example: a readS of 3 shows the red marker, while 0 or a negative value hides it with
		// GONE so it takes no space.
		if (mData.get(position).getReadS() > 0) {
			holder.imageRed.setVisibility(View.VISIBLE);
		} else {
			holder.imageRed.setVisibility(View.GONE);
		}
		holder.content.setText(mData.get(position).getContent());

		return convertView;
	}

	/**
	 * Writes into the list given to the constructor, so the caller's list changes too; index must
	 * lie inside that list or get throws.
	 */
	public void updateData(int index, int readState) {
		mData.get(index).setReadS(readState);
		notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView imageShow, imageRed;
		TextView content;
	}

}
