/*
 * Binds the views of one question row into a CommonProblemViewHolder's fields by resource id, and
 * returns an unbinder that clears them. Each view is found with findRequiredView and then cast to
 * the field's declared type. Finder reports the quoted field name when a view is absent or of the
 * wrong class. The InnerUnbinder holds the holder until its first unbind.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class CommonProblemAdapter$CommonProblemViewHolder$$ViewBinder<T extends CommonProblemAdapter.CommonProblemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and keeps a reference to the holder, which unbind later drops.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.common_problem_question_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.common_problem_question_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.common_problem_arrow_img, "field 'mArrowImage'");
    target.mArrowImage = finder.castView(view, R.id.common_problem_arrow_img, "field 'mArrowImage'");
    view = finder.findRequiredView(source, R.id.common_problem_answer_text, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.common_problem_answer_text, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.common_problem_content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.common_problem_content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.common_problem_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.common_problem_title_layout, "field 'mTitleLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CommonProblemAdapter.CommonProblemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the holder no longer refers to the row's views.
     */
    protected void unbind(T target) {
      target.mTitleText = null;
      target.mArrowImage = null;
      target.mContentText = null;
      target.mContentLayout = null;
      target.mTitleLayout = null;
    }
  }
}
