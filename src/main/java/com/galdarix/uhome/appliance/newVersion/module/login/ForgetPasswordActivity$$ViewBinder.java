/*
 * Binds ForgetPasswordActivity's view fields by resource id and wires the back image to
 * finishPage. It returns an unbinder that clears those fields and the click listener again.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description text if the id is missing from source.
   * castView then casts the found view to the field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mWebView = (WebView) finder.castView(finder.findRequiredView(source, R.id.forget_password_webView, "field 'mWebView'"), R.id.forget_password_webView, "field 'mWebView'");
    target.mErrorLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.error_show, "field 'mErrorLayout'"), R.id.error_show, "field 'mErrorLayout'");
    target.mRefreshButton = (Button) finder.castView(finder.findRequiredView(source, R.id.bt_refresh, "field 'mRefreshButton'"), R.id.bt_refresh, "field 'mRefreshButton'");
    target.mRefreshText = (TextView) finder.castView(finder.findRequiredView(source, R.id.refresh_web, "field 'mRefreshText'"), R.id.refresh_web, "field 'mRefreshText'");
    target.myProgressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'"), R.id.myProgressBar, "field 'myProgressBar'");
    target.mTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleText'"), R.id.tv_title, "field 'mTitleText'");
    View view;
    // The back view is also stored in the unbinder, so unbind can still reach it to remove the
    // listener after the field itself is nulled.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mBackImage' and method 'finishPage'");
    target.mBackImage = (ImageView) finder.castView(view, R.id.img_back, "field 'mBackImage'");
    unbinder.backImageView = view;
    // ButterKnife's debouncing listener filters out repeat taps that arrive before the first one
    // has been handled, so finishPage runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.finishPage();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass of the activity can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private T target;

    View backImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that nulls every bound field and drops the back view's listener, which
     * holds the activity as its target.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.mErrorLayout = null;
      target.mRefreshButton = null;
      target.mRefreshText = null;
      target.myProgressBar = null;
      target.mTitleText = null;

      backImageView.setOnClickListener(null);
      target.mBackImage = null;
    }
  }
}
