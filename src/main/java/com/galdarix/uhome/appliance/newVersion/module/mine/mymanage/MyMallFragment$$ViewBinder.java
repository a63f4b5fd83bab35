/*
 * Binds MyMallFragment's three view fields by looking up each required id in the source and
 * casting the result to the field's type. It returns an unbinder that sets those fields back to
 * null. The unbinder keeps the target only until its first unbind, so a second call throws
 * IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class MyMallFragment$$ViewBinder<T extends MyMallFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.webView_mall, "field 'webView_mall'");
    target.webView_mall = finder.castView(view, R.id.webView_mall, "field 'webView_mall'");
    view = finder.findRequiredView(source, R.id.img_my_login, "field 'img_my_login'");
    target.img_my_login = finder.castView(view, R.id.img_my_login, "field 'img_my_login'");
    view = finder.findRequiredView(source, R.id.refresh_web, "field 'refresh_web'");
    target.refresh_web = finder.castView(view, R.id.refresh_web, "field 'refresh_web'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyMallFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference here is what lets a repeated unbind be detected by the null check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      target.webView_mall = null;
      target.img_my_login = null;
      target.refresh_web = null;
    }
  }
}
