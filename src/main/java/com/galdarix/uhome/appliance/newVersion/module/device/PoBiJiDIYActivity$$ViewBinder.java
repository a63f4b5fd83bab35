/*
 * Binds the five views of the PoBiJiDIYActivity layout to the activity's fields and sends clicks
 * on each of them to target.clickEvent. bind looks up each required view in source, stores it on
 * the target and in the InnerUnbinder, then attaches a debouncing click listener. The returned
 * unbinder later detaches those listeners and nulls the target fields in the same order. Each bind
 * can be undone once.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PoBiJiDIYActivity$$ViewBinder<T extends PoBiJiDIYActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is the hook through which a subclass can supply its own InnerUnbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.item_order_speed, "field 'item_order_speed' and method 'clickEvent'");
    target.item_order_speed = view;
    // The unbinder keeps its own reference so unbind can reach the view whatever the target field
    // holds later.
    unbinder.speedView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all five views call the same
    // clickEvent, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_order_time, "field 'item_order_time' and method 'clickEvent'");
    target.item_order_time = view;
    unbinder.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_order_heat_temp, "field 'item_order_heat_temp' and method 'clickEvent'");
    target.item_order_heat_temp = view;
    unbinder.heatTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_order_save_time, "field 'item_order_save_time' and method 'clickEvent'");
    target.item_order_save_time = view;
    unbinder.saveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_diy, "field 'btn_send_diy' and method 'clickEvent'");
    // Only the button is cast, because its field is typed Button while the other four fields are
    // plain View.
    target.btn_send_diy = finder.castView(view, R.id.btn_send_diy, "field 'btn_send_diy'");
    unbinder.sendView = view;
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

  protected static class InnerUnbinder<T extends PoBiJiDIYActivity> implements Unbinder {
    private T target;

    View speedView;

    View timeView;

    View heatTempView;

    View saveTimeView;

    View sendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of acting on
      // cleared bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing each listener drops the anonymous listeners that hold the target activity.
     */
    protected void unbind(T target) {
      speedView.setOnClickListener(null);
      target.item_order_speed = null;
      timeView.setOnClickListener(null);
      target.item_order_time = null;
      heatTempView.setOnClickListener(null);
      target.item_order_heat_temp = null;
      saveTimeView.setOnClickListener(null);
      target.item_order_save_time = null;
      sendView.setOnClickListener(null);
      target.btn_send_diy = null;
    }
  }
}
