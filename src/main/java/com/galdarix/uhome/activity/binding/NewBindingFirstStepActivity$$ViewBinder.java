/*
 * Connects the annotated fields of NewBindingFirstStepActivity to the views in its layout, and
 * sends clicks on the next button and on the signal icon to onClickEvent. bind looks up each id as
 * a required view and casts it into its field. It then returns an InnerUnbinder that keeps the two
 * clickable views, so their listeners can be removed later. Each bind allows one unbind; a second
 * call throws.
 */
package com.galdarix.uhome.activity.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class NewBindingFirstStepActivity$$ViewBinder<T extends NewBindingFirstStepActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickEvent'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    unbinder.btnNextView = view;
    // Both clickable ids share this single handler, and onClickEvent tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.tv_wifi_name = finder.castView(finder.findRequiredView(source, R.id.tv_wifi_name, "field 'tv_wifi_name'"), R.id.tv_wifi_name, "field 'tv_wifi_name'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.iv_wifi_signal, "field 'iv_wifi_signal' and method 'onClickEvent'");
    target.iv_wifi_signal = finder.castView(view, R.id.iv_wifi_signal, "field 'iv_wifi_signal'");
    unbinder.ivWifiSignalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.iv_show = finder.castView(finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'"), R.id.iv_show, "field 'iv_show'");
    return unbinder;
  }

  /**
   * This is a separate method so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the views that have listeners, because unbind must clear those listeners as well as the
   * fields.
   */
  protected static class InnerUnbinder<T extends NewBindingFirstStepActivity> implements Unbinder {
    private T target;

    View btnNextView;

    View ivWifiSignalView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener, which holds a reference to the
      // activity through target.
      btnNextView.setOnClickListener(null);
      target.btn_next = null;
      target.tv_wifi_name = null;
      target.et_password = null;
      ivWifiSignalView.setOnClickListener(null);
      target.iv_wifi_signal = null;
      target.iv_show = null;
    }
  }
}
