/*
 * Shows the result of a question. Each option gets its vote count and a progress bar scaled
 * against the total number of answers, which setData reads once. Correct options use the "right"
 * bar style and the others use the "wrong" style.
 */
package com.hs.emigrated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.biz.emigrated.bean.Quiz;
import com.hs.emigrated.R;
import com.hs.libres.ViewHelper;

public class ResultOptsAdapter extends BaseOptsAdapter {
  /**
   * The total answer count, taken in setData and used as the maximum of every bar. It only changes
   * when setData is called again.
   */
  private int mCount;

  @Override
  public void setData(Quiz.QuizInfo q) {
    super.setData(q);
    mCount = q.getAnsweredCount();
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Holder holder;
    if (convertView == null) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

      convertView = layoutInflater.inflate(R.layout.emigrated_main_opts_result_item, parent, false);
      holder = new Holder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();
    }
    Quiz.QuizInfo.QuizOpt opt = mOpts.get(position);
    // An option with no count entry on the question is shown as 0 votes.
    Quiz.QuizInfo.OptCount optCount = mQuiz.optCountById(opt.getId());
    int count = optCount != null ? optCount.getOptionsCount() : 0;
    holder.optTextView.setText(opt.getContent());
    holder.countTextView.setText(String.valueOf(count));
    // Both branches set a drawable, so a recycled row never keeps the previous option's colour.
    // Only an isTrue value of exactly 1 counts as correct.
    if (opt.getIsTrue() == 1) {
      holder.progressBar.setProgressDrawable(
          parent.getContext().getResources().getDrawable(R.drawable.ic_progress_right_style));
    } else {
      holder.progressBar.setProgressDrawable(
          parent.getContext().getResources().getDrawable(R.drawable.ic_progress_wrong_style));
    }
    // For example, 200 answers in total and 50 for this option gives a bar a quarter full with the
    // label "50".
    holder.progressBar.setMax(mCount);
    holder.progressBar.setProgress(count);
    return convertView;
  }

  static class Holder {
    ProgressBar progressBar;
    TextView optTextView;
    TextView countTextView;

    private Holder(View view) {
      progressBar = (ProgressBar) ViewHelper.f(view, R.id.pb_opt_progress);
      optTextView = (TextView) ViewHelper.f(view, R.id.tv_opt_title);
      countTextView = (TextView) ViewHelper.f(view, R.id.tv_opt_count);
    }
  }
}
