/*
 * Binds a list of MessagBoardBean entries to timeline rows, each showing content, an hour:minute
 * time, an id, a check or node icon and a send-status indicator. Taps are reported back by
 * position through the two callback interfaces: the check icon goes to onClickCheck in edit mode,
 * and the failure icon goes to onClickSend. Before each row is bound, getView rescans the whole
 * list so that only the first entry of each run of equal dates shows its date header. The caller
 * shares the list, and setList swaps it without notifying the view.
 */
package com.galdarix.uhome.activity.mine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.greenBean.MessagBoardBean;

import java.util.List;

public class TimeLineAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MessagBoardBean> list;
	private onClickCheck check;
	private Context context;
	private onClickSend send;
	private boolean editFlag;
	private RotateAnimation animation;

	public TimeLineAdapter(Context context, List<MessagBoardBean> list,
			boolean flag, onClickCheck check, onClickSend send) {
		this.context = context;
		this.list = list;
		this.editFlag = flag;
		this.check = check;
		this.send = send;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the backing list without calling notifyDataSetChanged, so the caller has to notify
	 * for rows to redraw.
	 */
	public void setList(List<MessagBoardBean> mlist) {
		this.list = mlist;
	}

	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean, so getItem yields an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_time_line, null);
			holder.year = (TextView) convertView.findViewById(R.id.show_year);
			holder.date = (TextView) convertView.findViewById(R.id.show_date);
			holder.content = (TextView) convertView
					.findViewById(R.id.show_content);
			holder.time = (TextView) convertView.findViewById(R.id.show_time);
			holder.imageCheck = (ImageView) convertView
					.findViewById(R.id.image_time);
			holder.imageLoading = (ImageView) convertView
					.findViewById(R.id.image_loading);
			holder.msgId = (TextView) convertView.findViewById(R.id.msgId);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// In edit mode the listener is set on every bind so that it reports the position this view
		// currently shows, not the one it was inflated for.
		if (editFlag == true) {
			holder.imageCheck.setImageResource(R.drawable.delete_box);
			holder.imageCheck.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					check.check(position);
				}
			});
			if (list.get(position).isSelect()) {
				holder.imageCheck.setImageResource(R.drawable.delete_check);
			} else {
				holder.imageCheck.setImageResource(R.drawable.delete_box);
			}
		} else {
			holder.imageCheck.setImageResource(R.drawable.node_icon);
		}
		// A new three-second full turn about the icon's centre is built on each bind, and only the
		// sending state starts it.
		animation = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(3000);

		// Status 0 hides the indicator, 1 shows the spinning loading icon with clicks removed, and
		// any other value shows the failure icon, whose tap asks the callback to resend this
		// position.
		if (list.get(position).getStatus() == 0) {
			holder.imageLoading.setVisibility(View.INVISIBLE);
		} else if (list.get(position).getStatus() == 1) {
			holder.imageLoading.setImageResource(R.drawable.send_loading);
			holder.imageLoading.setOnClickListener(null);
			holder.imageLoading.setVisibility(View.VISIBLE);
			holder.imageLoading.startAnimation(animation);
		} else {
			holder.imageLoading.setImageResource(R.drawable.send_fail);
			holder.imageLoading.setVisibility(View.VISIBLE);
			holder.imageLoading.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					send.send(position);
				}
			});

		}

		// The "-1" seed makes the first entry always show its date. Later entries show only when
		// their date differs from the one just before them, so dates A, A, B give show flags true,
		// false, true. Equal dates are grouped only when they sit next to each other in the list.
		String temp = "-1";
		for (int i = 0; i < list.size(); i++) {
			MessagBoardBean temBean = list.get(i);
			if (temBean.getDate().equals(temp)) {
				temBean.setShow(false);
			} else {
				temBean.setShow(true);
				temp = temBean.getDate();
			}
		}

		if (list.get(position).isShow()) {
			// The date is split on hyphens: the last part plus 日 is the day label and the first
			// part is the year. The second part goes through Integer.parseInt, so a month of "05"
			// prints as 5.
			String[] s = list.get(position).getDate().split("\\-");
			holder.date.setText(s[s.length - 1] + "日");
			int ss = Integer.parseInt(s[1]);
			holder.year.setText(s[0] + "." + ss);
			holder.year.setVisibility(View.VISIBLE);
			holder.date.setVisibility(View.VISIBLE);
		} else {
			holder.date.setVisibility(View.INVISIBLE);
			holder.year.setVisibility(View.INVISIBLE);
		}
		holder.content.setText(list.get(position).getContent());
		// Only the first two colon-separated fields are shown, so a time string with fewer than
		// two fields throws here.
		String s[] = list.get(position).getTime().split(":");
		holder.time.setText(s[0] + ":" + s[1]);
		holder.msgId.setText(String.valueOf(list.get(position).getId()));
		return convertView;
	}

	static class ViewHolder {
		public TextView year;
		public TextView date;
		public TextView content;
		public TextView time;
		public ImageView imageCheck;
		public ImageView imageLoading;
		public TextView msgId;
	}

	public interface onClickCheck {
		public void check(int position);
	}

	public interface onClickSend {
		public void send(int position);
	}

}
