/*
 * Renders each reply as one line of text, updateUser回复createUser：content, with both user names
 * colored blue and clickable. getView builds a SpannableString for each row and installs
 * LinkMovementMethod so the TextSpanClick spans receive taps. Each span shows a toast that depends
 * on which name was tapped.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.bbs.BBSReplyDto;

import java.util.List;

/**
 * 跟帖
 */
public class TopticReplyAdapter extends BaseAdapter {

    public static final int VALUE_TIME_TIP = 0;
    public static final int VALUE_LEFT_TEXT = 1;
    public static final int VALUE_LEFT_IMAGE = 2;

    private Context context;
    private LayoutInflater inflater;
    private List<BBSReplyDto> list;
    private int resourceId;
    private TextView replyContent;
    private SpannableString ss;


    public TopticReplyAdapter(Context context, List<BBSReplyDto> list) {
        this.list = list;
        this.context = context;
        this.resourceId = R.layout.quanquan_reply_item;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read without a check.
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BBSReplyDto replyDto = list.get(position);

        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.quanquan_reply_item, null);

            holder.commentItemContent = (TextView) convertView.findViewById(R.id.replyContent);
            holder.commentNickname = (TextView) convertView.findViewById(R.id.commentNickname);
            holder.replyNickname = (TextView) convertView.findViewById(R.id.replyNickname);
            holder.replyReturn = (TextView) convertView.findViewById(R.id.reply_return);
            holder.photoLatout = (LinearLayout) convertView.findViewById(R.id.quanquan_reply_line);

            convertView.setTag(holder);
        } else {

            ViewHolder holder = (ViewHolder) convertView.getTag();
        }
        // The row returned is a new inflation of resourceId on every call; its replyContent view
        // is found again and kept in the replyContent field.
        convertView = inflater.inflate(resourceId, null);
        replyContent = (TextView) convertView.findViewById(R.id.replyContent);
        String nickNameJobs = replyDto.getUpdateUser();
        String reply = replyDto.getCreateUser();
        String content = replyDto.getContent();
        // updateUser and createUser must be non-null because their lengths set the span bounds.
        // The separator 回复 is two characters, so the second name starts at n+2: for Ann and Bo the
        // text is Ann回复Bo：…, the spans cover [0,3) and [5,7), and the separator, colon and content
        // stay unstyled.
        ss = new SpannableString(nickNameJobs + "回复" + reply + "：" + content);
        //对“回复”前后的两个用户名设置颜色和点击事件
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 0, nickNameJobs.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), nickNameJobs.length() + 2,
                nickNameJobs.length() + reply.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // true marks the first name and false the second; TextSpanClick chooses its toast text
        // from this flag.
        ss.setSpan(new TextSpanClick(true), 0,
                nickNameJobs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextSpanClick(false), nickNameJobs.length() + 2,
                nickNameJobs.length() + reply.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //刷新评论内容
        replyContent.setText(ss);
        //设置该方法后才能响应Span的点击事件
        replyContent.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }

    /*
     * 内容分为两部分，每部分被点击后有不同的响应事件
     */
    private final class TextSpanClick extends ClickableSpan{

        private boolean status;

        public TextSpanClick(boolean status){
            this.status= status;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); //去掉下划线
        }

        @Override
        public void onClick(View widget) {
            //根据status值显示不同的提示
            String text= status ? "我是回复的人" : "我是评论的人";
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

    }


    private final class ViewHolder {
        TextView commentNickname;
        TextView replyNickname;
        TextView replyReturn;
        TextView commentItemContent;
        LinearLayout photoLatout;
    }
}
