/*
 * Ties the activity's views to its fields and its click handler. bind looks up each required view
 * by id from the source through the Finder, casts it into the matching target field, and attaches
 * debounced listeners to the Wi-Fi signal icon and the next button, both of which forward to
 * onClickEvent. The returned InnerUnbinder keeps those two clickable views so that unbind can
 * detach their listeners and null the target's fields. unbind may run only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class BindingOneStepActivity$$ViewBinder<T extends BindingOneStepActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as it
    // is found; createUnbinder is the hook for supplying another InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tv_wifi_name = finder.castView(finder.findRequiredView(source, R.id.tv_wifi_name, "field 'tv_wifi_name'"), R.id.tv_wifi_name, "field 'tv_wifi_name'");
    target.tv_prompt = finder.castView(finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'"), R.id.tv_prompt, "field 'tv_prompt'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    // The view is kept in a local because it serves both the field and the listener, and it is
    // reused for the next button below.
    view = finder.findRequiredView(source, R.id.iv_wifi_signal, "field 'iv_wifi_signal' and method 'onClickEvent'");
    target.iv_wifi_signal = finder.castView(view, R.id.iv_wifi_signal, "field 'iv_wifi_signal'");
    unbinder.ivWifiSignal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.iv_show = finder.castView(finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'"), R.id.iv_show, "field 'iv_show'");
    // The next button is bound only for its click and has no target field, so only the unbinder
    // holds it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClickEvent'");
    unbinder.btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindingOneStepActivity> implements Unbinder {
    private T target;

    View ivWifiSignal;

    View btnNext;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference marks the bindings as cleared and lets the activity be
      // collected.
      target = null;
    }

    /**
     * Clears each bound field and removes both click listeners, so the views stop calling back
     * into a destroyed activity.
     */
    protected void unbind(T target) {
      target.tv_wifi_name = null;
      target.tv_prompt = null;
      target.et_password = null;
      ivWifiSignal.setOnClickListener(null);
      target.iv_wifi_signal = null;
      target.iv_show = null;
      btnNext.setOnClickListener(null);
    }
  }
}
