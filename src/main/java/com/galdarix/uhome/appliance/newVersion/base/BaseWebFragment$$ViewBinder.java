/*
 * Wires the views of BaseWebFragment's layout into its fields and routes clicks on three of them
 * to clickEvent. bind looks up each required view by id in source through the Finder, casts it to
 * the field's type and stores it on the target. The three clickable views are also kept on an
 * InnerUnbinder, which bind returns. Calling unbind on that object detaches their click listeners
 * and nulls every bound field, and a second call throws.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class BaseWebFragment$$ViewBinder<T extends BaseWebFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; createUnbinder is protected so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // each of these views must exist in the inflated layout.
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.myProgressBar = finder.castView(finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'"), R.id.myProgressBar, "field 'myProgressBar'");
    View view;
    // The local view is kept for the clickable views because each one is used three times: cast
    // into the field, stored on the unbinder, and given a click listener.
    view = finder.findRequiredView(source, R.id.refresh_web, "field 'mRefreshWeb' and method 'clickEvent'");
    target.mRefreshWeb = finder.castView(view, R.id.refresh_web, "field 'mRefreshWeb'");
    unbinder.refreshWebView = view;
    // The listener forwards the clicked view to clickEvent, which switches on its id to choose
    // between reloading and going back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'clickEvent'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.error_show = finder.castView(finder.findRequiredView(source, R.id.error_show, "field 'error_show'"), R.id.error_show, "field 'error_show'");
    view = finder.findRequiredView(source, R.id.bt_refresh, "field 'bt_refresh' and method 'clickEvent'");
    target.bt_refresh = finder.castView(view, R.id.bt_refresh, "field 'bt_refresh'");
    unbinder.btRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.ivMine = finder.castView(finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'"), R.id.iv_mine, "field 'ivMine'");
    target.myFresh = finder.castView(finder.findRequiredView(source, R.id.myFresh, "field 'myFresh'"), R.id.myFresh, "field 'myFresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends BaseWebFragment> implements Unbinder {
    private T target;

    View refreshWebView;

    View imgBackView;

    View btRefreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved on the unbinder, not through the target's
     * fields, so the order of clearing and nulling does not matter.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.myProgressBar = null;
      refreshWebView.setOnClickListener(null);
      target.mRefreshWeb = null;
      target.mTvTitle = null;
      target.mLayoutTitle = null;
      imgBackView.setOnClickListener(null);
      target.mImgBack = null;
      target.error_show = null;
      btRefreshView.setOnClickListener(null);
      target.bt_refresh = null;
      target.ivMine = null;
      target.myFresh = null;
    }
  }
}
