/*
 * Popup shown after a successful challenge. It shows the bonus text, opens a guide page through an
 * implicit intent action, and shares a result link. The link's query string is built from a
 * PrizeResult, and the share runs before an optional listener supplied by the caller. Unlike the
 * other popups, it has no timed dismiss.
 */
package com.hs.emigrated.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hs.biz.emigrated.bean.PrizeResult;
import com.hs.emigrated.R;
import com.hs.utils.ShareHelper;
import com.hs.libres.ViewHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChallengeSuccessDialog extends BaseDialog {
  /**
   * Base page for the shared link; show appends the query string to it.
   */
  public static final String SHARE_URL =
      "https://community.example/community/pkwx/superpkresult.html";
  public static final String SHARE_IMAGE =
      "https://community.example/community/images/pk/hotimg3.png";

  public static final String GUIDE_URL =
      "https://community.example/community/pk/guide.html?navindex=3";

  private View.OnClickListener mShareClickListener;
  private TextView mNoticeTextView;

  public ChallengeSuccessDialog(Activity context, View.OnClickListener shareClickListener) {
    super(context);
    View contentView = getContentView();
    mNoticeTextView = (TextView) ViewHelper.f(contentView, R.id.tv_success_notice);
    View closeView = ViewHelper.f(contentView, R.id.iv_close);
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    // The guide is opened through an action string, not a class, so whatever activity registers
    // that action handles it. It receives the page name and address as extras.
    ViewHelper.f(contentView, R.id.tv_success_method).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent newGuideDetailIntent = new Intent();
        newGuideDetailIntent.setAction("hs.act.xxc.answer.guide");
        newGuideDetailIntent.putExtra("currPage", "newUserGuide");
        newGuideDetailIntent.putExtra("url", GUIDE_URL);
        mContext.startActivity(newGuideDetailIntent);
      }
    });
    mShareClickListener = shareClickListener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.emigrated_answer_challenge_success_layout;
  }

  /**
   * The share handler is replaced on each call, so it always captures the latest prizeResult.
   */
  public void show(String bonus,String text,final PrizeResult prizeResult) {
    mNoticeTextView.setText(bonus);
    View shareView = ViewHelper.f(getContentView(), R.id.tv_share_success);
    shareView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        /*
      参数说明:
      1.next_bonus 下期总奖励份数
      2.user_invitation_code 用户邀请码
      3.next_time 下期开奖时间
      4.cur_bonus_per  当期奖励份数
      5.beat_user_count  击败多少用户
         */
        String next_time = "";
        try {
          // URLEncoder encodes a space as "+", and the replace turns it into "%20", so "a b"
          // becomes "a%20b". If encoding throws, the value stays empty.
          next_time = URLEncoder.encode(prizeResult.getNext_time(), "utf-8");
          next_time = next_time.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }

        String next_bonus = "";
        try {
          // Same encoding as next_time: the "+" that URLEncoder uses for a space becomes "%20".
          next_bonus = URLEncoder.encode(prizeResult.getNext_bonus(), "utf-8");
          next_bonus = next_bonus.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }

        // Only next_time and next_bonus are percent-encoded. The invitation code, cur_bonus_per
        // and beat_user_count are appended as their plain string forms.
        StringBuilder stringBuilder = new StringBuilder(SHARE_URL);
        stringBuilder.append("?next_bonus=").append(next_bonus);
        stringBuilder.append("&user_invitation_code=").append(prizeResult.getUserInvitationCode());
        stringBuilder.append("&next_time=").append(next_time);
        stringBuilder.append("&cur_bonus_per=").append(prizeResult.getCur_bonus_per());
        stringBuilder.append("&beat_user_count=").append(prizeResult.getBeat_user_count());
        String inviteTitle = "答对十二题，瓜分神秘宝藏，填写我的邀请码：" + prizeResult.getUserInvitationCode() + "，我们都能获得一张复活卡，赶快行动！";
        ShareHelper.share(mContext, "终于等到你，还好我没放弃，找到星河兄就是这么简单！",
            inviteTitle, SHARE_IMAGE, stringBuilder.toString());
        // The caller's listener runs after the share has been started. A null listener only skips
        // this step.
        if (mShareClickListener != null) {
          mShareClickListener.onClick(view);
        }
      }
    });
    // Posted to the decor view like the other popups, and placed 100dp below the top. It stays
    // open until the close view is tapped or a touch lands outside it.
    mParent.post(new Runnable() {
      @Override
      public void run() {
        showAtLocation(mParent, Gravity.TOP | Gravity.CENTER, 0, mSize / 3);
      }
    });
  }
}
