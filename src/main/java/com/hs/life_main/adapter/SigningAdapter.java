/*
 * Shows a list of check-in items followed by one trailing "add" row. getItemViewType chooses
 * between the two view types, and with null or empty data only the add row appears.
 * onBindViewHolder marks an item selected when it has been checked in, loads the matching picture
 * and wires three listener callbacks. setData replaces the list and refreshes everything.
 */
package com.hs.life_main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz_life.bean.SignIndexBean;
import com.hs.life_main.R;

import java.util.List;

public class SigningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * View type codes returned by getItemViewType and tested in onCreateViewHolder.
	 */
	private final int COMMON_ITEM = 1;
	private final int ADD_VIEW = 2;

	private Context            mContext;
	private List<SignIndexBean.ClockInfoVolistBean> data;

	private final LayoutInflater inflater;
	/**
	 * Shared by every row: icon_loading is both the placeholder and the error image.
	 */
	private RequestOptions       options;

	public SigningAdapter(Context context)
	{
		mContext = context;
		inflater = LayoutInflater.from(mContext);

		options = new RequestOptions();
		options = options.error(R.drawable.icon_loading).placeholder(R.drawable.icon_loading);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Stays null only for a view type other than the two codes, and getItemViewType never
		// returns another.
		RecyclerView.ViewHolder holder = null;
		if (viewType == COMMON_ITEM)
		{
			View view = inflater.inflate(R.layout.item_signing, null);
			holder = new ViewHolder(view);
		}
		else if (viewType == ADD_VIEW)
		{
			View view = inflater.inflate(R.layout.item_add_view, null);
			holder = new AddViewHolder(view);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		if (holder instanceof ViewHolder)
		{
			// Only positions below data.size() get COMMON_ITEM, so this index is always within the
			// list.
			final SignIndexBean.ClockInfoVolistBean bean = data.get(position);
			((ViewHolder) holder).ll_parent.setSelected(bean.isHasClock());
			((ViewHolder) holder).img_select.setSelected(bean.isHasClock());
			((ViewHolder) holder).title.setSelected(bean.isHasClock());
			((ViewHolder) holder).desc.setSelected(bean.isHasClock());
			((ViewHolder) holder).img_desc.setSelected(bean.isHasClock());

			((ViewHolder) holder).title.setText(bean.getClockName());
			((ViewHolder) holder).desc.setText("已坚持" + bean.getContinusCount() + "天");

			// img_desc was just selected from isHasClock, so a checked-in item loads getClockedPic
			// and an unchecked one loads getClockPic.
			Glide.with(mContext)
			     .load(((ViewHolder) holder).img_desc.isSelected() ? bean.getClockedPic() : bean
					     .getClockPic())
			     .apply(options)
			     .into(((ViewHolder) holder).img_desc);

			((ViewHolder) holder).img_select.setOnClickListener(new View.OnClickListener()
			{
				@Override
				@Instrumented
				public void onClick(View view)
				{
					VdsAgent.onClick(this, view);
					// The listener is read when the tap happens, so one set after binding still
					// receives it.
					if (onItemClickListener != null)
					{
						// Passes the position and bean captured when the row was bound.
						onItemClickListener.onItemSignClick(view, position, bean);
					}
				}
			});
			((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener()
			{
				@Override
				@Instrumented
				public void onClick(View view)
				{
					VdsAgent.onClick(this, view);
					if (onItemClickListener != null)
					{
						onItemClickListener.onItemClick(view, position, bean);
					}
				}
			});

		}
		else if (holder instanceof AddViewHolder)
		{
			((AddViewHolder) holder).ll_parent.setOnClickListener(new View.OnClickListener()
			{
				@Override
				@Instrumented
				public void onClick(View view)
				{
					VdsAgent.onClick(this, view);
					if (onItemClickListener != null)
					{
						// The position here is data.size(), or 0 when the list is null or empty.
						onItemClickListener.onAddActionClick(view, position);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount()
	{
		// One extra row for the add action: with 3 items the count is 4, and with null or empty
		// data it is 1.
		return (data == null || data.size() == 0) ? 1 : data.size() + 1;
	}

	@Override
	public int getItemViewType(int position)
	{
		// With 3 items, positions 0–2 are COMMON_ITEM and position 3 is ADD_VIEW. Null or empty
		// data makes position 0 ADD_VIEW.
		return (data == null || data.size() == 0) ? ADD_VIEW :
				(data.size() == position ? ADD_VIEW : COMMON_ITEM);
	}

	/**
	 * Null is accepted and shows only the add row.
	 */
	public void setData(List<SignIndexBean.ClockInfoVolistBean> data)
	{
		this.data = data;
		notifyDataSetChanged();
	}

	/**
	 * Returns the same list reference the adapter holds.
	 */
	public List<SignIndexBean.ClockInfoVolistBean> getData()
	{
		return data;
	}

	class ViewHolder extends RecyclerView.ViewHolder
	{
		private LinearLayout     ll_parent;
		private RelativeLayout   ll_item;
		private ImageView       img_select;
		private TextView         title;
		private TextView         desc;
		private ImageView        img_desc;

		public ViewHolder(View view)
		{
			super(view);
			ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
			ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);
			img_select = (ImageView) view.findViewById(R.id.img_select);
			title = (TextView) view.findViewById(R.id.title);
			desc = (TextView) view.findViewById(R.id.desc);
			img_desc = (ImageView) view.findViewById(R.id.img_desc);
		}
	}

	class AddViewHolder extends RecyclerView.ViewHolder
	{
		private LinearLayout ll_parent;

		public AddViewHolder(View view)
		{
			super(view);
			ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
		}
	}

	/**
	 * Read by the click handlers created in onBindViewHolder; null means clicks do nothing.
	 */
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position, SignIndexBean.ClockInfoVolistBean bean);

		void onItemSignClick(View view, int position, SignIndexBean.ClockInfoVolistBean bean);

		/**
		 * No bean is passed, because the add row has none.
		 */
		void onAddActionClick(View view, int position);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		this.onItemClickListener = onItemClickListener;
	}
}
