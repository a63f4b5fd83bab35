/*
 * Binds the activity's back image and problem list fields to views looked up by resource id, and
 * returns an unbinder that clears those fields again. Finder fails with the quoted field name if a
 * view is missing or has the wrong type. The InnerUnbinder keeps the activity only until unbind is
 * called, and a second unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and holds the activity that unbind later
    // releases.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.common_problem_img_back, "field 'mBackImage'");
    target.mBackImage = finder.castView(view, R.id.common_problem_img_back, "field 'mBackImage'");
    view = finder.findRequiredView(source, R.id.common_problem_list_view, "field 'mCommonProblemListView'");
    target.mCommonProblemListView = finder.castView(view, R.id.common_problem_list_view, "field 'mCommonProblemListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CommonProblemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes a repeated unbind call throw rather than null the fields
      // again.
      target = null;
    }

    protected void unbind(T target) {
      target.mBackImage = null;
      target.mCommonProblemListView = null;
    }
  }
}
