/*
 * Binds ManageActivity's views and clicks after inflation. It fills the title and right-hand text
 * fields and attaches debounced listeners that call navRight and navBack. It returns an unbinder
 * holding both clickable views; unbind nulls the fields and detaches both listeners, and a second
 * unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.myforummanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class ManageActivity$$ViewBinder<T extends ManageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.mTitleTextview = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'mTitleTextview'"), R.id.nav_head_title, "field 'mTitleTextview'");
    // One lookup serves both the mRightTextview field and the navRight click, so the view is kept
    // in a local and reused.
    view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'mRightTextview' and method 'navRight'");
    target.mRightTextview = finder.castView(view, R.id.nav_head_right_tv, "field 'mRightTextview'");
    unbinder.navRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.navRight();
      }
    });
    view = finder.findRequiredView(source, R.id.nav_head_back, "method 'navBack'");
    // The back view has no field on the activity, so the unbinder is the only holder through which
    // its listener can be detached.
    unbinder.navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.navBack();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ManageActivity> implements Unbinder {
    private T target;

    View navRightView;

    View navBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this check rejects any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can clear further bindings.
     */
    protected void unbind(T target) {
      target.mTitleTextview = null;
      navRightView.setOnClickListener(null);
      target.mRightTextview = null;
      navBackView.setOnClickListener(null);
    }
  }
}
