/*
 * Binds the fragment's JsWebView field to the view with id webView in an inflated layout, and
 * returns an unbinder that clears it again. bind looks the view up as required and casts it; the
 * unbinder works once.
 */
package com.galdarix.uhome.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.xinxiaochubeijing.view.JsWebView;
import com.hs.biz.personal.R;

public class JsWebViewFragment$$ViewBinder<T extends JsWebViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.webView = (JsWebView) finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JsWebViewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws here instead of
      // touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webView = null;
    }
  }
}
