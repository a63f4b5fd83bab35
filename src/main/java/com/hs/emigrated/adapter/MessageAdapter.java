/*
 * Backs a chat list with an in-memory list of messages that only grows, through add. Each row
 * shows an avatar, the sender name followed by a colon, and the message text. Rows are recycled
 * through a Holder stored as the view tag, so each inflated row looks up its child views once.
 */
package com.hs.emigrated.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.biz.emigrated.bean.ChatMessage;
import com.hs.emigrated.R;
import com.hs.image.RoundImageView;
import com.hs.utils.StringUtils;
import com.hs.libres.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

  private List<ChatMessage> mChatMessages;

  public MessageAdapter() {
    mChatMessages = new ArrayList<>();
  }

  /**
   * Appends to the end and refreshes right away, so the new message appears as the last row.
   * Nothing here removes messages or limits the list size.
   */
  public void add(ChatMessage chatMessage) {
    mChatMessages.add(chatMessage);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mChatMessages.size();
  }

  @Override
  public Object getItem(int position) {
    return mChatMessages.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Holder holder;
    // A null convertView means no row can be reused, so a new row is inflated and its Holder is
    // attached as the tag. A reused row already carries a Holder from that earlier pass.
    if (convertView == null) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

      convertView = layoutInflater.inflate(R.layout.emigrated_msg_item, parent, false);
      holder = new Holder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();
    }
    final ChatMessage chatMessage = mChatMessages.get(position);
    // Both branches load an image into the avatar view, so a recycled row never keeps the previous
    // sender's picture. A message with an empty avatar address gets the bundled default image.
    if (TextUtils.isEmpty(chatMessage.getHeadPortrait())) {
      Glide.with(holder.headerImageView).load(R.drawable.ic_default_header)
          .into(holder.headerImageView);
    } else {
      Glide.with(holder.headerImageView).load(chatMessage.getHeadPortrait())
          .into(holder.headerImageView);
    }
    // The name gets a colon appended, so a user name "abc" shows as "abc:".
    holder.userNameTextView.setText(StringUtils.avoidNull(chatMessage.getUserName()) + ":");
    holder.msgContentTextView.setText(StringUtils.avoidNull(chatMessage.getMessage()));

    return convertView;
  }

  /**
   * Caches the row's child views. It lives as long as its row view, so the corner radius is set
   * only once per inflated row.
   */
  static class Holder {
    RoundImageView headerImageView;
    TextView userNameTextView;
    TextView msgContentTextView;

    Holder(View view) {
      headerImageView = (RoundImageView) ViewHelper.f(view, R.id.iv_user_header_item);
      headerImageView.setCornerRadius(300);
      userNameTextView = (TextView) ViewHelper.f(view, R.id.tv_user_name_item);
      msgContentTextView = (TextView) ViewHelper.f(view, R.id.tv_msg_content_item);
    }
  }
}
