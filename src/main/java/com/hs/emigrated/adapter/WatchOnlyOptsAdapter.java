/*
 * Lists a question's options for a user who can only watch. Each row shows just the option text. A
 * click never records an answer; it only shows a short toast.
 */
package com.hs.emigrated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.biz.emigrated.bean.Quiz;
import com.hs.emigrated.R;
import com.hs.utils.ToastUtil;
import com.hs.libres.ViewHelper;

public class WatchOnlyOptsAdapter extends BaseOptsAdapter {
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Holder holder;
    if (convertView == null) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

      convertView =
          layoutInflater.inflate(R.layout.emigrated_main_opts_watchonly_item, parent, false);
      holder = new Holder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();
    }
    final Quiz.QuizInfo.QuizOpt opt = mOpts.get(position);
    holder.optTextView.setText(opt.getContent());
    // The click handler replaces any handler a recycled row had, so no answering logic from
    // another adapter's row can fire here.
    holder.optTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ToastUtil.showShort("观战模式");
      }
    });
    return convertView;
  }

  static class Holder {
    TextView optTextView;

    private Holder(View view) {
      optTextView = (TextView) ViewHelper.f(view, R.id.tv_opt_title);
    }
  }
}
