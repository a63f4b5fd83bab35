/*
 * Popup shown after a failed answer. It has two text sets: one for when a revive card was used
 * automatically, and one inviting the user to share to earn a card. Both close controls dismiss
 * it, and every show also dismisses it on its own after three seconds.
 */
package com.hs.emigrated.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.emigrated.R;
import com.hs.libres.ViewHelper;

public class CardUseDialog extends BaseDialog {
  private TextView mCloseTextView, mTitleTextView, mNoticeTextView;

  public CardUseDialog(Activity context) {
    super(context);
    View contentView = getContentView();
    mTitleTextView = (TextView) ViewHelper.f(contentView, R.id.tv_failed_title);
    mNoticeTextView = (TextView) ViewHelper.f(contentView, R.id.tv_card_used_notice);
    ImageView closeImageView = (ImageView) ViewHelper.f(contentView, R.id.iv_close);
    mCloseTextView = (TextView) ViewHelper.f(contentView, R.id.tv_close);
    ImageView gifImageView = (ImageView) ViewHelper.f(contentView, R.id.iv_answer_failed_gif);
    Glide.with(gifImageView).load(R.drawable.ic_emigrated_failed).into(gifImageView);
    closeImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    mCloseTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.emigrated_answer_failed_pop_layout;
  }

  /**
   * Texts are set before the popup is posted, so the popup always appears with the chosen variant.
   */
  public void show(boolean autoRevive) {
    if (autoRevive) {
      mTitleTextView.setText("已为你自动复活");
      mNoticeTextView.setText("已自动消耗掉一张复活卡");
      mCloseTextView.setText("继续答题");
    } else {
      mTitleTextView.setText("现在分享给好友，即可免费获得一张复活卡");
      mNoticeTextView.setText("分享得复活卡");
      mCloseTextView.setText("默默观战");
    }
    // Showing is queued on the decor view rather than done inline, so it runs on the UI thread
    // after pending layout. The popup sits 100dp below the top of the screen.
    mParent.post(new Runnable() {
      @Override
      public void run() {
        showAtLocation(mParent, Gravity.TOP | Gravity.CENTER, 0, mSize / 3);
      }
    });
    // Dismisses after 3000 ms even if the user has already closed the popup. Each call to show
    // queues its own timer.
    mParent.postDelayed(new Runnable() {
      @Override
      public void run() {
        dismiss();
      }
    }, 3000);
  }
}
