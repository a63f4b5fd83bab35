/*
 * Popup shown when the user can only watch. It loads an animated image and closes on its close
 * view or by itself three seconds after each show.
 */
package com.hs.emigrated.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hs.emigrated.R;
import com.hs.libres.ViewHelper;

public class WatchOnlyDialog extends BaseDialog {

  @Override
  public int getLayoutId() {
    return R.layout.emigrated_answer_watchonly_dialog_layout;
  }

  public WatchOnlyDialog(Activity context) {
    super(context);
    ImageView gifImageView = (ImageView) ViewHelper.f(getContentView(), R.id.iv_image);
    View closeView = ViewHelper.f(getContentView(), R.id.iv_close);
    Glide.with(gifImageView).load(R.drawable.ic_emigrated_failed).into(gifImageView);
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * Queues the popup to show 100dp below the top of the decor view, then dismisses it after 3000
   * ms, whether or not it was closed earlier.
   */
  public void show() {
    mParent.post(new Runnable() {
      @Override
      public void run() {
        showAtLocation(mParent, Gravity.TOP | Gravity.CENTER, 0, mSize / 3);
      }
    });
    mParent.postDelayed(new Runnable() {
      @Override
      public void run() {
        dismiss();
      }
    }, 3000);
  }
}
