/*
 * Fills a chat-style list of feedback messages. Each row shows the user's own message, if it has
 * text, above a stacked block holding every reply attached to it. getView reuses rows through a
 * FeedBackHolder kept in the view's tag, clears and rebuilds the reply block on each bind, and
 * formats timestamps so entries from today show only the clock time. The list given to the
 * constructor or setList is read directly on every call, so it must stay non-null.
 */
package com.galdarix.uhome.feedbacks.adapter;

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
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.bean.ReplysBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KefuMsgViewAdapter extends BaseAdapter {

    private String TAG = KefuMsgViewAdapter.class.getCanonicalName();

    /**
     * The backing list: getCount, getItem and getView all index straight into it, so changes to it
     * show on the next redraw.
     */
    private List<KeFuMsgBean> coll;

    private LayoutInflater mInflater;

    private static final int ITEMCOUNT = 2;// 消息类型的数量


    Context context;

    public KefuMsgViewAdapter(Context context, List<KeFuMsgBean> coll ) {
        this.coll = coll;
        this.context = context;

        mInflater = LayoutInflater.from(context);

    }

    /**
     * Only swaps the reference; the caller must still call notifyDataSetChanged for the list to
     * redraw with the new data.
     */
    public void setList(List<KeFuMsgBean> coll){
        this.coll = coll;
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
        // The row position doubles as its id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ITEMCOUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeFuMsgBean entity = coll.get(position);
        FeedBackHolder viewHolder = null;
        // A new row is inflated and its child views looked up once, then cached in the tag so
        // later binds of a recycled row skip the findViewById calls.
        if (convertView == null) {
            viewHolder = new FeedBackHolder();
            convertView = mInflater.inflate(R.layout.chatting_item_msg_text, null);

            viewHolder.linearlayout_server = (LinearLayout) convertView.findViewById(R.id.serverhead);
            viewHolder.linearlayout_user = (LinearLayout) convertView.findViewById(R.id.userhead);

            viewHolder.userSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);

            viewHolder.userIcon = (ImageView) convertView.findViewById(R.id.iv_userhead_user);
            viewHolder.UserName = (TextView) convertView.findViewById(R.id.tv_username_user);
            viewHolder.UserContent = (TextView) convertView.findViewById(R.id.tv_chatcontent_user);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeedBackHolder) convertView.getTag();
            // Reply views are added dynamically below, so a recycled row must drop the ones from
            // its previous item or they would pile up under the new message.
            viewHolder.linearlayout_server.removeAllViews();
        }
        // Today's date in the same yyyy-MM-dd form as the first half of sdf's output, so the two
        // can be compared as plain strings.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = dateFormat.format(new Date());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String[] time1 = null;

        // Each reply gets its own inflated view appended to the server block; a null or empty
        // reply list hides the whole block instead.
        if(entity.getReplys()!=null &&  entity.getReplys().size()>0){
            for (int k = 0; k < entity.getReplys().size(); k++) {
                viewHolder.linearlayout_server.setVisibility(View.VISIBLE);
                View view = mInflater.inflate(R.layout.chatting_item_msg_text_reply, null);
                ReplyHolder holder1 = new ReplyHolder();
                holder1.ServerSendTime = (TextView) view.findViewById(R.id.tv_replytime);

                holder1.ServerName = (TextView) view.findViewById(R.id.tv_username);
                holder1.ServerContent = (TextView) view.findViewById(R.id.tv_chatcontent);

                String time = sdf.format(new Date(entity.getReplys().get(k).getCreate_time()));

                // Splitting the "yyyy-MM-dd HH:mm" text on its space gives the date and the clock
                // time: a reply made today at 14:05 shows just 14:05, while one from an earlier
                // day shows the full date and time.
                time1 = time.split(" ");
                if(time1[0].equals(currentTime)){
                    holder1.ServerSendTime.setText(time1[1]);
                }else {
                    holder1.ServerSendTime.setText(time);
                }
                String replayRe = entity.getReplys().get(k).getContent();

                // A reply with null content shows as empty text.
                String replaycontent = replayRe == null ? "" : replayRe.trim();

                holder1.ServerContent.setText(replaycontent);

                viewHolder.linearlayout_server.addView(view);
            }
        }else {
            viewHolder.linearlayout_server.setVisibility(View.GONE);
        }
        // A message with null or empty text hides the user block, so only its replies remain
        // visible in the row.
        if (entity.getContent()==null || entity.getContent().equals("")) {//用户反馈的第一条信息
            viewHolder.linearlayout_user.setVisibility(View.GONE);
        }else {
            viewHolder.linearlayout_user.setVisibility(View.VISIBLE);
            String time = sdf.format(new Date(entity.getCreate_time()));
            String[] time2 = time.split(" ");
            if(time2[0].equals(currentTime)){
                viewHolder.userSendTime.setText(time2[1]);
            }else {
                viewHolder.userSendTime.setText(time);
            }

            viewHolder.UserContent.setText(entity.getContent());
            // A bitmap already held in FeedbacksChat.userIcon is used first; otherwise the stored
            // head-image address is loaded through ImageLoader, and an empty address falls back to
            // the bundled default picture.
            if (FeedbacksChat.userIcon != null) {
                viewHolder.userIcon.setImageBitmap(FeedbacksChat.userIcon);

            } else {
                String uri = SpUserInfoUtils.getInstance(context).getHeadimg();
                UserProfileDao.queryUserProfileByRealName(UserLoginConstant.getRealName());
                if (uri.equals("")) {
                    viewHolder.userIcon.setImageResource(R.drawable.zhongyuan);
                } else {
                    ImageLoader.getInstance().displayImage(uri, viewHolder.userIcon);
                }
            }
        }

        return convertView;
    }

    /**
     * Caches the child views of one row; it is stored in the row's tag so recycled rows skip the
     * lookups.
     */
    static class FeedBackHolder {
        public LinearLayout linearlayout_server;
        public LinearLayout linearlayout_user;
        public TextView userSendTime;

        public TextView UserName;
        public TextView UserContent;
        public ImageView userIcon;

    }

    /**
     * View lookups for one reply; a fresh one is built for each reply and is not kept after
     * binding.
     */
    static class ReplyHolder {

        public TextView ServerSendTime;
        public TextView ServerName;
        public TextView ServerContent;
    }

}
