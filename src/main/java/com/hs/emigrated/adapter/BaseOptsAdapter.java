/*
 * Base for the quiz option lists. It holds the current question and its options, and answers
 * count, item and id queries from that option list.
 */
package com.hs.emigrated.adapter;

import android.widget.BaseAdapter;

import com.hs.biz.emigrated.bean.Quiz;

import java.util.List;

public abstract class BaseOptsAdapter extends BaseAdapter {
  protected Quiz.QuizInfo mQuiz;
  protected List<Quiz.QuizInfo.QuizOpt> mOpts;
  /**
   * Does not call notifyDataSetChanged, so the caller must refresh the list. Until this is called,
   * or if the option list is null, getCount reports 0.
   */
  public void setData(Quiz.QuizInfo q) {
    mQuiz = q;
    mOpts = q.getYcZdQuestionsOptionList();
  }

  @Override
  public int getCount() {
    return mOpts == null ? 0 : mOpts.size();
  }

  @Override
  public Object getItem(int position) {
    return mOpts == null ? null : mOpts.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }
}
