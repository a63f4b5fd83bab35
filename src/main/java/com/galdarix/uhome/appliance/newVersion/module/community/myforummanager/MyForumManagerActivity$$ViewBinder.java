/*
 * Binds MyForumManagerActivity's grid and title fields after inflation and attaches a debounced
 * click listener on the back view that calls back(). It returns an unbinder keeping that back
 * view, whose unbind nulls both fields and detaches the listener. A second unbind call throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.myforummanager;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class MyForumManagerActivity$$ViewBinder<T extends MyForumManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the id is absent, so a layout without the grid or
    // title stops here rather than later.
    target.mManagerGridview = finder.castView(finder.findRequiredView(source, R.id.myforummanager_gridview, "field 'mManagerGridview'"), R.id.myforummanager_gridview, "field 'mManagerGridview'");
    target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.nav_head_title, "field 'mTitleTextView'"), R.id.nav_head_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.nav_head_back, "method 'back'");
    // The back view has no activity field, so the unbinder keeps it to detach the listener later.
    unbinder.navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyForumManagerActivity> implements Unbinder {
    private T target;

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
      target.mManagerGridview = null;
      target.mTitleTextView = null;
      navBackView.setOnClickListener(null);
    }
  }
}
