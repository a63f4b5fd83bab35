/*
 * Wires DeviceFuncActivity's views for Butter Knife: bind finds the two required views and the
 * button in the source, assigns them to the activity's fields and attaches a debounced click
 * listener that forwards to clickEvent. The returned InnerUnbinder keeps the button so unbind can
 * detach its listener and null the fields. bind must run before unbind, and unbind may run only
 * once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.FuncLayout;

// Generated code from Butter Knife. Do not modify!
public class DeviceFuncActivity$$ViewBinder<T extends DeviceFuncActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the button can be stored on it during binding; subclasses may override
    // createUnbinder to supply their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_func, "field 'layoutFunc'");
    target.layoutFunc = finder.castView(view, R.id.layout_func, "field 'layoutFunc'");
    view = finder.findRequiredView(source, R.id.func_iv_only, "field 'func_iv_only'");
    target.func_iv_only = finder.castView(view, R.id.func_iv_only, "field 'func_iv_only'");
    view = finder.findRequiredView(source, R.id.func_btn, "method 'clickEvent'");
    unbinder.funcBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeviceFuncActivity> implements Unbinder {
    private T target;

    View funcBtn;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws rather than touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.layoutFunc = null;
      target.func_iv_only = null;

      funcBtn.setOnClickListener(null);
    }
  }
}
