/*
 * Connects BaseWebActivity's annotated view fields to the views found in a source and wires three
 * of them to clickEvent. bind looks up each id as required, casts it into the matching field, and
 * stores the three clickable views in an InnerUnbinder. That unbinder later detaches those
 * listeners and nulls every bound field; it can be used once, and a second unbind throws.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is absent; the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'clickEvent'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    unbinder.viewImgBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling clickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.bt_refresh, "field 'btRefresh' and method 'clickEvent'");
    target.btRefresh = finder.castView(view, R.id.bt_refresh, "field 'btRefresh'");
    // Kept on the unbinder because the target field is nulled on unbind, while the listener still
    // has to be removed.
    unbinder.viewBtRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.error_show, "field 'errorShow'");
    target.errorShow = finder.castView(view, R.id.error_show, "field 'errorShow'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.refresh_web, "field 'refreshWeb' and method 'clickEvent'");
    target.refreshWeb = finder.castView(view, R.id.refresh_web, "field 'refreshWeb'");
    unbinder.viewRefreshWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.myFresh, "field 'myFresh'");
    target.myFresh = finder.castView(view, R.id.myFresh, "field 'myFresh'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseWebActivity> implements Unbinder {
    private T target;
    /**
     * The three views that carry click listeners; only these need detaching on unbind.
     */
    View viewImgBack;
    View viewBtRefresh;
    View viewRefreshWeb;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, which is what makes a repeated call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes listeners first so the views stop calling into the activity, then drops every field
     * reference.
     */
    protected void unbind(T target) {
      viewImgBack.setOnClickListener(null);
      target.imgBack = null;
      target.tvTitle = null;
      target.layoutTitle = null;
      target.myProgressBar = null;
      viewBtRefresh.setOnClickListener(null);
      target.btRefresh = null;
      target.errorShow = null;
      target.webView = null;
      viewRefreshWeb.setOnClickListener(null);
      target.refreshWeb = null;
      target.myFresh = null;
    }
  }
}
