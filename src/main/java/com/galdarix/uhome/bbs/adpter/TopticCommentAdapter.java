/*
 * Binds a list of BBSReplyDto replies into comment rows, each showing an avatar, nickname, floor
 * number, relative post time, the quoted parent reply, and a delete control on the viewer's own
 * replies. getView fills the row's cached ViewHolder and wires click listeners that post a message
 * to the handler given to the constructor, open the login, profile or management screen, or open
 * deleteSubDialog. Confirming a delete runs the network call on a new thread and reports back
 * through topicHandler. On success, topicHandler removes the reply from the shared list, clears it
 * from replies quoting it, refreshes the adapter and sends what 53 to the outer handler. The list
 * is held by reference, so those removals are also seen by whoever passed it in.
 */
package com.galdarix.uhome.bbs.adpter;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.activity.bbs.InformationPersonalActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.addsubject.SubjectAddActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MainManageActivity;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.util.viewutils.ABViewUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.bbs.BBSReplyDto;
import com.galdarix.uhome.domain.bbs.HttpBaseDto;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 跟帖评论
 */
public class TopticCommentAdapter extends BaseAdapter {

    public static final int VALUE_TIME_TIP = 0;
    public static final int VALUE_LEFT_TEXT = 1;
    public static final int VALUE_LEFT_IMAGE = 2;
    private int width;
    private String user;
    private Context context;
    private Handler handler;
    private LayoutInflater inflater;
    private List<BBSReplyDto> list;
    private DisplayImageOptions options;
    private BBSReplyDto bean;
    /**
     * Shared by every getView call; each call reassigns it, so it only refers to the row currently
     * being bound.
     */
    ViewHolder holder = null;
    private static final int DELETE_REPLY_ERROR = 20;
    private static final int DELETE_REPLY_SUCCESS = 21;
    private static final int DELETE_REPLY_FAIL = 22;

    /**
     * user is compared with each reply's creator to show the host badge; handler receives the
     * reply-button message (what 55) and the post-delete signal (what 53).
     */
    public TopticCommentAdapter(Context context, List<BBSReplyDto> list, int width, String user, Handler handler) {
        this.list = list;
        this.context = context;
        this.width = width;
        this.user = user;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.mine_icon)
                .showImageOnFail(R.drawable.mine_icon)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public int getCount() {
        // A null list reports zero rows, but getItem and getView still index the list directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * topicHandler sets these from each success message before reading them, so every pending
     * delete keeps its own reply.
     */
    private BBSReplyDto replyDto = null;
    private long replyId = 0;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its views are cached in a ViewHolder stored as the row tag; a
        // recycled row gets its holder back from the tag. In both branches the three position tags
        // are refreshed so they match the position now being bound.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.quanquan_comment_item, null);

            holder.commentItemImg = (ImageView) convertView.findViewById(R.id.commentItemImg);
            holder.commentNickname = (TextView) convertView.findViewById(R.id.commentNickname);
            holder.replyText = (TextView) convertView.findViewById(R.id.image_notice);
            holder.commentItemTime = (TextView) convertView.findViewById(R.id.commentItemTime);
            holder.commentItemContent = (TextView) convertView.findViewById(R.id.commentItemContent);
            holder.textRoom = (TextView) convertView.findViewById(R.id.commentItemRoom);
            holder.lineOut = (LinearLayout) convertView.findViewById(R.id.quanquan_comment_line);
            holder.replyList = (NoScrollListView) convertView.findViewById(R.id.replyList);
            holder.parLine = (LinearLayout) convertView.findViewById(R.id.reply_line);
            holder.returnName = (TextView) convertView.findViewById(R.id.reply_name);
            holder.returnTime = (TextView) convertView.findViewById(R.id.reply_time);
            holder.returnContent = (TextView) convertView.findViewById(R.id.reply_content);
            holder.floorHost = (LinearLayout) convertView.findViewById(R.id.quanquan_floor);
            holder.quanquanLine = (LinearLayout) convertView.findViewById(R.id.quanquan_line_gone);
            holder.quanquanName = (LinearLayout) convertView.findViewById(R.id.quanquan_line_name);
            holder.replyDelete = (LinearLayout) convertView.findViewById(R.id.delete_my_reply);

            convertView.setTag(holder);
            holder.quanquanLine.setTag(position);
            holder.commentNickname.setTag(position);
            holder.floorHost.setTag(position);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.quanquanLine.setTag(position);
            holder.commentNickname.setTag(position);
            holder.floorHost.setTag(position);
        }
        holder.commentItemContent.setText(list.get(position).getContent() + "");
        // Nickname and avatar fall back to the placeholder name and mine_icon when the creator,
        // the profile, or the nickname is missing, or when the nickname is only whitespace. The
        // avatar is loaded by URL through ImageLoader only when that URL is non-empty.
        if (list.get(position).getCreateUserDto() != null) {
            if (list.get(position).getCreateUserDto().getUserProfile() != null) {
                if (TextUtils.isEmpty(list.get(position).getCreateUserDto().getUserProfile().nickName)
                        || TextUtils.isEmpty(list.get(position).getCreateUserDto().getUserProfile().nickName.trim())) {
                    holder.commentNickname.setText("未命名");
                } else {
                    holder.commentNickname.setText(list.get(position).getCreateUserDto().getUserProfile().nickName);
                }
                String avater = list.get(position).getCreateUserDto().getUserProfile().avater;
                if (!TextUtils.isEmpty(avater)) {
                    ImageViewAware imageViewAware = new ImageViewAware(holder.commentItemImg, false);
                    ImageLoader.getInstance().displayImage(avater, imageViewAware, options);
                } else {
                    holder.commentItemImg.setImageResource(R.drawable.mine_icon);
                }
            } else {
                holder.commentNickname.setText("未命名");
                holder.commentItemImg.setImageResource(R.drawable.mine_icon);
            }
        } else {
            holder.commentNickname.setText("未命名");
            holder.commentItemImg.setImageResource(R.drawable.mine_icon);
        }
        /**
         * 获取评论方楼主
         */
        if (list.get(position).getCreateUser().equals(user)) {
            holder.floorHost.setVisibility(View.VISIBLE);
            int left = ABViewUtil.getViewMeasuredWidth(holder.commentNickname);
            int right = ABViewUtil.getViewMeasuredWidth(holder.floorHost);
            int contentWidth = ABViewUtil.getViewMeasuredWidth(holder.quanquanLine);
            if (left >= 390) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                holder.quanquanName.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.0);
                holder.quanquanName.setLayoutParams(layoutParams);
            }
        } else {
            holder.floorHost.setVisibility(View.GONE);
        }
        // Floors are one-based list positions, so the first reply reads 1楼.
        int floor = position + 1;
        holder.textRoom.setText(floor + "楼");
        long date_start = System.currentTimeMillis();  //当前时间
        // getCreateTime must hold epoch milliseconds as a numeric string, because Long.valueOf
        // parses it before the try block and a non-numeric value throws out of getView.
        long date_end = Long.valueOf(list.get(position).getCreateTime());  //发表时间
        long time = 0;
        long day = 0;
        long hour = 0;
        long min = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both times are cut to the minute by formatting and reparsing, so the difference is a
        // whole number of minutes, split into days, leftover hours and leftover minutes. For a
        // post 127 minutes old: time = 7,620,000 ms, day = 0, hour = 2, min = 127 - 120 = 7. If
        // parsing fails, all three stay 0.
        try {
            Date d1 = f.parse(getResolveTime(date_start));
            Date d2 = f.parse(getResolveTime(date_end));
            time = d1.getTime() - d2.getTime();
            day = time / (1000 * 60 * 60 * 24);
            hour = (time / (1000 * 60 * 60) - day * 24);
            min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Under an hour old, 5 minutes or less shows 刚刚发布 and more shows minutes; under a day
        // shows hours; a day or more shows the full yyyy-MM-dd HH:mm time. The 127-minute example
        // reads 2小时前, and a failed parse falls into 刚刚发布.
        if (day == 0) {
            if (hour == 0) {
                if (min <= 5) {
                    holder.commentItemTime.setText("刚刚发布");
                } else {
                    holder.commentItemTime.setText(min + "分钟前");
                }

            } else {
                holder.commentItemTime.setText(hour + "小时前");
            }

        } else {
            holder.commentItemTime.setText(getResolveTime(date_end));
        }

/*查看有没有回复过*/
        if (list.get(position).getParentId() != 0) {
            holder.parLine.setVisibility(View.VISIBLE);
            if (list.get(position).getParentReply() != null) {
                if (list.get(position).getParentReply().getCreateUserDto() != null) {
                    if (list.get(position).getParentReply().getCreateUserDto().getUserProfile() == null
                            || list.get(position).getParentReply().getCreateUserDto().getUserProfile().equals("")) {
                        holder.returnName.setText("回复   " + "未命名");
                    } else {
                        if (TextUtils.isEmpty(list.get(position).getParentReply().getCreateUserDto().getUserProfile().nickName)
                                || TextUtils.isEmpty(list.get(position).getParentReply().getCreateUserDto().getUserProfile().nickName.trim())) {
                            holder.returnName.setText("回复   " + "未命名");
                        } else {
                            holder.returnName.setText("回复   " + list.get(position).getParentReply().getCreateUserDto().getUserProfile().nickName);
                        }
                    }
                } else {
                    holder.returnName.setText("回复   " + "未命名");
                }

                // Uses the same minute-based relative time as the row's own time, prefixed with
                // |发表于. The parent's createTime must also be numeric.
                long return_start = System.currentTimeMillis();  //当前时间
                long return_end = Long.valueOf(list.get(position).getParentReply().getCreateTime());  //发表时间
                long times = 0;
                long days = 0;
                long hours = 0;
                long mins = 0;
                SimpleDateFormat fs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date d1 = fs.parse(getResolveTime(return_start));
                    Date d2 = fs.parse(getResolveTime(return_end));
                    times = d1.getTime() - d2.getTime();
                    days = times / (1000 * 60 * 60 * 24);
                    hours = (times / (1000 * 60 * 60) - days * 24);
                    mins = ((times / (60 * 1000)) - days * 24 * 60 - hours * 60);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (days == 0) {
                    if (hours == 0) {
                        if (mins <= 5) {
                            holder.returnTime.setText("|发表于   刚刚发布");
                        } else {
                            holder.returnTime.setText("|发表于   " + mins + "分钟前");
                        }

                    } else {
                        holder.returnTime.setText("|发表于   " + hours + "小时前");
                    }


                } else {
                    holder.returnTime.setText("|发表于   " + getResolveTime(return_end));
                }

                holder.returnContent.setVisibility(View.VISIBLE);
                holder.returnContent.setText(list.get(position).getParentReply().getContent() + "");

            } else {
                holder.returnName.setText("该回复已被删除!");
                holder.returnTime.setText("");
                holder.returnContent.setVisibility(View.GONE);
            }

        } else {
            holder.parLine.setVisibility(View.GONE);
        }

        // With an access token, the reply button sends the row's reply to the constructor's
        // handler as what 55; without one, it toasts and opens the login screen. getAccessToken
        // must return non-null since isEmpty is called on it.
        holder.replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserLoginConstant.getAccessToken().isEmpty()) {
                    Message msg = Message.obtain();
                    msg.what = 55;
                    msg.obj = list.get(position);
                    handler.sendMessage(msg);
                } else {
                    ShowToast.showToast("请先登录", context);
                    Intent intent = new Intent(context, LoginMainActivity.class);
                    context.startActivity(intent);
                }

            }
        });

        // Tapping the avatar of the viewer's own reply opens the management screen. Any other
        // avatar opens a profile screen that receives the whole reply under the key replyDto, so
        // the cast requires the reply to be Serializable at runtime.
        holder.commentItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginConstant.getUserID().equals(list.get(position).getCreateUser())) {
                    context.startActivity(new Intent(context, MainManageActivity.class));
                } else {
                    Intent intent = new Intent(context, InformationPersonalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("replyDto", (Serializable) list.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        /**
         * 是否显示删除按钮
         */
            if (list.get(position).getCreateUser().equals(UserLoginConstant.getUserID())) {
                holder.replyDelete.setVisibility(View.VISIBLE);
            } else {
                holder.replyDelete.setVisibility(View.GONE);
            }

        /**
         * 个人删除跟帖回复
         */
            holder.replyDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens only when the row's reply is non-null and a token exists;
                    // otherwise the tap does nothing.
                    if (list.get(position) != null && !TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        deleteSubDialog(position);
                    }
                }
            });

        return convertView;
    }

/*
*删除自己的回复
* deleteMyReply
* */
private void deleteSubDialog(final int position) {
    // A modal confirm dialog that touching outside does not close; only its two buttons dismiss
    // it.
    final Dialog dialog = new Dialog(context, com.hs.biz.personal.R.style.Dialog_bocop_helft);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_reply, null);
    dialog.setContentView(view);
    dialog.setCanceledOnTouchOutside(false);

    Button btnSure = (Button) view.findViewById(R.id.btn_delete_sure);
    Button btnCancel = (Button) view.findViewById(R.id.btn_delete_cancel);

    btnSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The reply is read when confirm is pressed, and the thread deletes that object by its
            // id.
            final BBSReplyDto reply = list.get(position);
            // The HTTP call runs off the main thread, and each outcome is posted to topicHandler.
            // A null result sends FAIL with generic error text, a retCode of "00000" sends SUCCESS
            // carrying the reply, and any other code sends ERROR with the server's retInfo.
            new Thread() {
                public void run() {
                    HttpBaseDto httpBaseDto = Http2ServiceBBS.deleteMyReply(reply.getId());
                    if (httpBaseDto == null) {
                        Message msg = new Message();
                        msg.what = DELETE_REPLY_FAIL;
                        msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                        topicHandler.sendMessage(msg);
                    } else {
                        if ("00000".equals(httpBaseDto.getRetCode())) {
                            Message msg = new Message();
                            msg.what = DELETE_REPLY_SUCCESS;
                            msg.obj = reply;
                            topicHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = DELETE_REPLY_ERROR;
                            msg.obj = httpBaseDto.getRetInfo();
                            topicHandler.sendMessage(msg);
                        }
                    }
                }
            }.start();
            // The dialog closes at once; the outcome shows up later as a toast or a list refresh.
            dialog.dismiss();
        }
    });
    btnCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });
    dialog.show();
}

    /**
     * Built with the no-argument Handler constructor, so it handles messages on the looper of the
     * thread that constructs the adapter.
     */
    private Handler topicHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DELETE_REPLY_ERROR:
                    ShowToast.showToast((String) msg.obj, context);
                    break;
                case DELETE_REPLY_FAIL:
                    ShowToast.showToast((String) msg.obj, context);
                    break;
                // Replies quoting the deleted one get parentReply cleared so they render the
                // deleted notice. Then the reply itself is removed from the shared list by equals,
                // the rows are redrawn, and the outer handler is told with what 53.
                case DELETE_REPLY_SUCCESS:
                    replyDto = (BBSReplyDto) msg.obj;
                    if (replyDto != null) {
                        replyId = replyDto.getId();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getParentId() == replyId) {
                                list.get(i).setParentReply(null);
                            }
                        }
                        list.remove(replyDto);
                        TopticCommentAdapter.this.notifyDataSetChanged();
                        handler.sendEmptyMessage(53);
                    }
                    break;
            }
        }
    };

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone. getView uses it
     * both for display and to cut times to the minute.
     */
    private String getResolveTime(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return f.format(time);
    }

    public void getReplyComment(TopticReplyBean replyDto, int i) {

    }

    private final class TextviewClickListener implements View.OnClickListener {

        private int position;

        public TextviewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_notice:
                    Intent intent = new Intent(context, SubjectAddActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }

    }

    /**
     * Views found once per inflated row, so recycled rows skip findViewById.
     */
    private final class ViewHolder {
        public NoScrollListView replyList;
        public LinearLayout lineOut;
        public ImageView commentItemImg;
        public TextView commentNickname;
        public TextView commentItemTime;
        public TextView commentItemContent;
        public TextView textRoom;
        public TextView replyText;
        public LinearLayout parLine;
        public TextView returnName;
        public TextView returnTime;
        public TextView returnContent;
        public LinearLayout floorHost;
        public LinearLayout quanquanLine;
        public LinearLayout quanquanName;
        public LinearLayout replyDelete;
    }
}
