/*
 * Shows the options of a question that can still be answered. It highlights the option whose id
 * matches the question's answered id. The first click records that option's id on the shared
 * question object, redraws the list and then tells the optional listener. An answered id of 0
 * means no pick has been made yet.
 */
package com.hs.emigrated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.biz.emigrated.bean.Quiz;
import com.hs.emigrated.R;
import com.hs.libres.ViewHelper;

public class OptsAdapter extends BaseOptsAdapter {
  private OnItemClickListener mOnItemClickListener;
  public OptsAdapter(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position, Quiz.QuizInfo.QuizOpt opt);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Holder holder;
    if (convertView == null) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

      convertView = layoutInflater.inflate(R.layout.emigrated_main_opts_item, parent, false);
      holder = new Holder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();
    }
    final Quiz.QuizInfo.QuizOpt opt = mOpts.get(position);
    holder.optTextView.setText(opt.getContent());
    // The background is set in both cases, so a recycled row drops an old highlight. For example,
    // with answered id 7 only the option with id 7 gets the pressed image.
    holder.optTextView.setBackgroundResource(mQuiz.getAnsweredId() == opt.getId()
        ? R.drawable.ic_quiz_opt_pressed
        : R.drawable.ic_quiz_opt_normal);
    // A new listener is bound on every getView, because a recycled row must capture the position
    // and option it now shows.
    holder.optTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // only the first pick counts
        if (mQuiz.getAnsweredId() == 0) {
          // The pick is stored on the question object itself, so any other adapter given the same
          // question sees it. The refresh comes before the callback, so the highlight is drawn
          // even if the listener changes other state.
          mQuiz.setAnsweredId(opt.getId());
          notifyDataSetChanged();
          if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, opt);
          }
        }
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
