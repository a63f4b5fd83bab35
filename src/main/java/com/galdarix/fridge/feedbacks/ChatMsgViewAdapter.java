/*
 * Turns the list of feedback messages into rows for a ListView. Each row inflates one layout with
 * a user section and a server section. The user section shows the message text, its time and the
 * avatar bitmap that FeedbacksChat holds statically. The server section gets one extra inflated
 * reply view per reply. The adapter keeps a reference to the list it was given, so the activity
 * changes that list and then calls notifyDataSetChanged.
 */
package com.galdarix.fridge.feedbacks;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter {

    public static interface IMsgViewType {
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
    }

	private static final int ITEMCOUNT = 2;// 消息类型的数量

	private List<ChatMsgEntity> coll;// 消息对象数组

	private LayoutInflater mInflater;

	public ChatMsgViewAdapter(Context context, List<ChatMsgEntity> coll) {
		this.coll = coll;
		mInflater = LayoutInflater.from(context);

	}

	public int getCount() {
		return coll.size();
	}

	public Object getItem(int position) {
		return coll.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return ITEMCOUNT;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMsgEntity entity = coll.get(position);// 得到消息实体对象

		FeedBackHolder viewHolder;
		// A new row is inflated, and its child views are cached in a holder stored as the tag, so
		// recycled rows skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.chatting_item_msg_text,
					null);

			viewHolder = new FeedBackHolder();

			viewHolder.linearlayout_server = (LinearLayout) convertView
					.findViewById(R.id.serverhead);
			viewHolder.linearlayout_user = (LinearLayout) convertView
					.findViewById(R.id.userhead);
			viewHolder.userSendTime = (TextView) convertView
					.findViewById(R.id.tv_sendtime);
			viewHolder.userIcon = (ImageView) convertView
					.findViewById(R.id.iv_userhead_user);
			viewHolder.UserName = (TextView) convertView
					.findViewById(R.id.tv_username_user);
			viewHolder.UserContent = (TextView) convertView
					.findViewById(R.id.tv_chatcontent_user);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FeedBackHolder) convertView.getTag();
			// A recycled row still holds the reply views added for its previous item, so they are
			// removed before this item's replies are added.
			viewHolder.linearlayout_server.removeAllViews();
		}
		// Each reply inflates its own view and is appended in array order, so two replies give two
		// stacked views. A null or zero-length array hides the whole server section instead.
		if(entity.getreplys() != null && entity.getreplys().length > 0){
			for (int i = 0; i < entity.getreplys().length; i++) {
				viewHolder.linearlayout_server.setVisibility(View.VISIBLE);
				Log.e("xingyujing", "lllllll：" + entity.getreplys()[i]);
				View serverConvert = mInflater.inflate(
						R.layout.chatting_item_msg_text_reply, null);
				ReplyHolder serverHolder = new ReplyHolder();
				serverHolder.ServerSendTime = (TextView) serverConvert
						.findViewById(R.id.tv_replytime);
				serverHolder.ServerName = (TextView) serverConvert
						.findViewById(R.id.tv_username);
				serverHolder.ServerContent = (TextView) serverConvert
						.findViewById(R.id.tv_chatcontent);

				
				serverHolder.ServerSendTime.setText(entity.getreplys()[i].replyDate);
				String msg = entity.getreplys()[i].content;
				// The reply text is trimmed and then parsed as HTML, so markup in a reply is shown
				// as styled text, not as raw tags.
				msg = msg.trim();
				serverHolder.ServerContent.setText(Html.fromHtml(msg));
				viewHolder.linearlayout_server.addView(serverConvert);
			} 
		}else{
			viewHolder.linearlayout_server.setVisibility(View.GONE);
		}
		// The user section appears only for non-empty content, so a row whose message has replies
		// but no text shows only the server part.
		if (!(entity.getcontent() == null || entity.getcontent().equals(""))) {
			viewHolder.linearlayout_user.setVisibility(View.VISIBLE);
			viewHolder.userSendTime.setText(entity.getcreateTime());
			viewHolder.UserContent.setText(entity.getcontent());
			// The avatar is loaded on a worker thread in FeedbacksChat. Until it is set, the
			// default drawable shows, and the later notifyDataSetChanged redraws the row with the
			// bitmap.
			if(FeedbacksChat.userIcon != null){
				viewHolder.userIcon.setImageBitmap(FeedbacksChat.userIcon);
			}else{
				viewHolder.userIcon.setImageResource(R.drawable.online_cost);
			}
		}else{
			viewHolder.linearlayout_user.setVisibility(View.GONE);

		}

		return convertView;
	}

	static class FeedBackHolder {
		
		public LinearLayout linearlayout_user;
		public LinearLayout linearlayout_server;
		public TextView userSendTime;
		public ImageView userIcon;
		public TextView UserName;
		public TextView UserContent;

	}

	/**
	 * These are per-reply views. A fresh holder is built for every reply on each getView call and
	 * is not kept as a tag.
	 */
	static class ReplyHolder {
		public TextView ServerSendTime;
		public TextView ServerName;
		public TextView ServerContent;
	}
}
