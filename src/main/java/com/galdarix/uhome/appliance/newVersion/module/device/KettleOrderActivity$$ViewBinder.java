/*
 * Connects the order screen's views and click targets to KettleOrderActivity. bind resolves five
 * required views into the activity's fields. It attaches debouncing click listeners to the
 * select-all, delete and add-order views, and each listener forwards to clickEvent. Those three
 * views are kept on the unbinder, whose unbind nulls the fields and removes the listeners, and it
 * may run only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class KettleOrderActivity$$ViewBinder<T extends KettleOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.device_refreshview = finder.castView(view = finder.findRequiredView(source, R.id.device_refreshview, "field 'device_refreshview'"), R.id.device_refreshview, "field 'device_refreshview'");
    target.order_bottom_layout = finder.castView(view = finder.findRequiredView(source, R.id.order_bottom_layout, "field 'order_bottom_layout'"), R.id.order_bottom_layout, "field 'order_bottom_layout'");
    target.lv_order = finder.castView(view = finder.findRequiredView(source, R.id.lv_order, "field 'lv_order'"), R.id.lv_order, "field 'lv_order'");
    // This view is both a field and a click target, so one lookup feeds the cast and the listener,
    // and the message names both uses for the missing-view error.
    view = finder.findRequiredView(source, R.id.order_select_all, "field 'order_select_all' and method 'clickEvent'");
    target.order_select_all = finder.castView(view, R.id.order_select_all, "field 'order_select_all'");
    unbinder.selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_delete, "field 'order_delete' and method 'clickEvent'");
    target.order_delete = finder.castView(view, R.id.order_delete, "field 'order_delete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // rl_add_order has no field, only a click handler, so it is never cast.
    view = finder.findRequiredView(source, R.id.rl_add_order, "method 'clickEvent'");
    unbinder.addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends KettleOrderActivity> implements Unbinder {
    private T target;

    /**
     * These views are held only so that unbind can detach their listeners, which still point at
     * the target.
     */
    View selectAllView;

    View deleteView;

    View addOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.device_refreshview = null;
      target.order_bottom_layout = null;
      target.lv_order = null;
      target.order_select_all = null;
      target.order_delete = null;

      // Removing the listeners stops later clicks from calling into an activity whose bound fields
      // are now null.
      selectAllView.setOnClickListener(null);
      deleteView.setOnClickListener(null);
      addOrderView.setOnClickListener(null);
    }
  }
}
