/*
 * Binds one message row from the cell's "msg" JSON, which Gson parses into an OrderMsg. The link
 * decides both whether the right arrow shows and whether a tap does anything. The status string
 * decides the text colours and the red marker. A tap on an unread message that has a link also
 * posts an EventBus event carrying the message id.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.message.MessageFragment;
import com.smart.haier.zhenwei.new_.bean.OrderMsg;
import com.smart.haier.zhenwei.order.OrderDetailsActivity;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageViewHolderCell extends BaseCell {
    @Override
    public void bindView(@NonNull View view) {
        final MessageViewHolder viewHolder = (MessageViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject optJsonObjectParam = optJsonObjectParam("msg");
        Gson gson = new Gson();
        final OrderMsg msg = gson.fromJson(optJsonObjectParam.toString(), OrderMsg.class);
        // INVISIBLE rather than GONE keeps the arrow's space in the layout when there is no link.
        if (TextUtils.isEmpty(msg.getMessage_link())) {
            viewHolder.imgRight.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.imgRight.setVisibility(View.VISIBLE);
        }
        viewHolder.textTitle.setText(msg.getMessage_title());
        viewHolder.textTime.setText(msg.getMessage_time());
        viewHolder.textContent.setText(msg.getMessage_content());
        int titleTextColor;
        int contentTextColor;
        // Only "1" counts as read, so "0" or any other value gets unread colours and a visible red
        // dot. Status "2", for example, looks unread, but a tap posts the read event only for "0".
        boolean isRead = msg.getMessage_status().equals("1");
        titleTextColor = isRead ? Color.parseColor("#909090") : Color.parseColor("#333333");
        contentTextColor = isRead ? Color.parseColor("#909090") : Color.parseColor("#626262");
        // Both branches set the visibility because a recycled row may still carry the previous
        // message's state.
        if (isRead)viewHolder.message_red.setVisibility(View.GONE);
            else
        viewHolder.message_red.setVisibility(View.VISIBLE);
        viewHolder.textTitle.setTextColor(titleTextColor);
        viewHolder.textContent.setTextColor(contentTextColor);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(msg.getMessage_link())){
                    OrderDetailsActivity.startActivity(view.getContext(),msg.getMessage_link());
                    if(msg.getMessage_status().equals("0")){
                        //更改状态通知接口已读
                        EventBus.getDefault().post(new MessageFragment.ChangeMessageReadSateEvent(Integer.valueOf(msg.getMessage_id())));
                    }
                }
            }
        });

    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);

    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }
}
