/*
 * Binds a list of ChatMsgEntity messages to rows of a list view. Each row holds the user's own
 * message and, beneath it, a container filled with one inflated view per reply. getView reuses
 * recycled rows through a FeedBackHolder stored as the row tag, clears the reply container, then
 * adds a fresh reply view for every reply. The user's avatar comes first from the static bitmap in
 * FeedbacksChat, then from the stored head image URL, then from a default drawable.
 */
package com.galdarix.uhome.feedbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.operateDao.UserProfileDao;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 意见反馈消息集合的锚定
 */
public class ChatMsgViewAdapter extends BaseAdapter {
	private String TAG = ChatMsgViewAdapter.class.getCanonicalName();

	/**
	 * Held by reference, so the caller's list and this adapter see the same items; a position is
	 * an index into this list.
	 */
	private List<ChatMsgEntity> coll;// 消息对象数组
	private LayoutInflater mInflater;
	Context context;

	private static final int ITEMCOUNT = 2;// 消息类型的总数
	public ChatMsgViewAdapter(Context context, List<ChatMsgEntity> coll2) {
		coll = coll2;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return coll.size();
	}

	@Override
	public Object getItem(int position) {
		return coll.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift when items are inserted before it.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return ITEMCOUNT;
	}

	/**
	 * 获得显示的数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ChatMsgEntity entity = coll.get(position);
		FeedBackHolder vh = null;
		if (convertView == null) {
			vh = new FeedBackHolder();
			convertView = mInflater.inflate(R.layout.chatting_item_msg_text,null);
			vh.linearlayout_server = (LinearLayout) convertView.findViewById(R.id.serverhead);
			vh.linearlayout_user = (LinearLayout) convertView.findViewById(R.id.userhead);
			vh.userSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
			vh.userIcon  = (ImageView) convertView.findViewById(R.id.iv_userhead_user);
			vh.UserName   = (TextView) convertView.findViewById(R.id.tv_username_user);
			vh.UserContent = (TextView)convertView.findViewById(R.id.tv_chatcontent_user);
			convertView.setTag(vh);
		} else {
			vh = (FeedBackHolder) convertView.getTag();
			// A recycled row still holds the previous item's reply views; without clearing them,
			// replies from both items would be stacked together.
			vh.linearlayout_server.removeAllViews();
		}

		if(entity.getreplys()!=null && entity.getreplys().length>0){
			// Each reply gets its own inflated view and a ReplyHolder that is used once and not
			// stored; each reply's content must be non-null because it is trimmed.
			for (int i=0;i<entity.getreplys().length;i++){
				vh.linearlayout_server.setVisibility(View.VISIBLE);
				View serverView = mInflater.inflate(R.layout.chatting_item_msg_text_reply, null);
				ReplyHolder replyHolder = new ReplyHolder();
				replyHolder.ServerSendTime= (TextView)serverView.findViewById(R.id.tv_replytime);
				replyHolder.ServerName=(TextView)serverView.findViewById(R.id.tv_username);
				replyHolder.ServerContent=(TextView)serverView.findViewById(R.id.tv_chatcontent);


				replyHolder.ServerSendTime.setText(entity.getreplys()[i].replyDate);
				String serverS = entity.getreplys()[i].content.trim();
				replyHolder.ServerContent.setText(serverS);
				vh.linearlayout_server.addView(serverView);
			}

		}else{
			vh.linearlayout_server.setVisibility(View.GONE);
		}

		// The user part is shown only for non-null, non-empty content; otherwise it is hidden so a
		// recycled row does not keep old text.
		if (entity.getcontent() !=null && !entity.getcontent().equals("")  ){
			vh.linearlayout_user.setVisibility(View.VISIBLE);
			vh.userSendTime.setText(entity.getcreateTime());
			vh.UserContent.setText(entity.getcontent());
			if (FeedbacksChat.userIcon != null) {
				vh.userIcon.setImageBitmap(FeedbacksChat.userIcon);
			} else {
				String url = SpUserInfoUtils.getInstance(context).getHeadimg();
				UserProfileDao.queryUserProfileByRealName(UserLoginConstant.getRealName());
				// The URL must be non-null here; an empty string falls back to the bundled default
				// image.
				if (url.equals("")) {
					vh.userIcon.setImageResource(R.drawable.zhongyuan);
				} else {
					ImageLoader.getInstance().displayImage(url,vh.userIcon);
				}
			}

		}else{

			vh.linearlayout_user.setVisibility(View.GONE);
		}


		return convertView;
	}

	/**
	 * 意见反馈VIEWHolder
	 */
	static class FeedBackHolder {
		public LinearLayout linearlayout_server;
		public LinearLayout linearlayout_user;
		public TextView userSendTime;
		public ImageView userIcon;
		public TextView UserName;
		public TextView UserContent;


	}

	/**
	 * 回复的 ViewHolder
	 */
	static class ReplyHolder{
		public TextView ServerSendTime;
		public TextView ServerName;
		public TextView ServerContent;
	}
}
