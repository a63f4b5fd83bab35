/*
 * Connects the views of a BindingFailActivity to its fields and click handler, and later
 * disconnects them. bind looks up seven panel views and four TextViews by id, stores them on the
 * activity, and gives nine clickable views a debouncing listener that forwards every click to the
 * activity's single clickEvent method. Each clickable view is also kept on an InnerUnbinder so
 * that its unbind can remove the listeners later. bind must run before unbind, and unbind may run
 * only once per binding.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class BindingFailActivity$$ViewBinder<T extends BindingFailActivity> implements ViewBinder<T> {
  /**
   * Any id missing from source makes findRequiredView fail, so the activity's layout must contain
   * all twenty ids. The order is fixed: fields first, then click views, with the one local view
   * variable reused for each step.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable factory before any lookup, so a subclass can
    // supply its own InnerUnbinder that records the click views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the failure message when the id is absent from the
    // layout.
    target.layout_fail_new = finder.findRequiredView(source, R.id.layout_fail_new, "field 'layout_fail_new'");
    target.layout_fail_new1 = finder.findRequiredView(source, R.id.layout_fail_new1, "field 'layout_fail_new1'");
    target.layout_fail_new2 = finder.findRequiredView(source, R.id.layout_fail_new2, "field 'layout_fail_new2'");
    target.layout_fail_new3 = finder.findRequiredView(source, R.id.layout_fail_new3, "field 'layout_fail_new3'");
    target.layout_fail_new4 = finder.findRequiredView(source, R.id.layout_fail_new4, "field 'layout_fail_new4'");
    target.layout_fail_new5 = finder.findRequiredView(source, R.id.layout_fail_new5, "field 'layout_fail_new5'");
    target.layout_fail_new6 = finder.findRequiredView(source, R.id.layout_fail_new6, "field 'layout_fail_new6'");
    view = finder.findRequiredView(source, R.id.fail_new2_tv1, "field 'fail_new2_tv1'");
    // castView turns the plain View into the field's declared TextView type, failing with the same
    // field text if the view is some other kind.
    target.fail_new2_tv1 = finder.castView(view, R.id.fail_new2_tv1, "field 'fail_new2_tv1'");
    view = finder.findRequiredView(source, R.id.fail_new2_tv2, "field 'fail_new2_tv2'");
    target.fail_new2_tv2 = finder.castView(view, R.id.fail_new2_tv2, "field 'fail_new2_tv2'");
    view = finder.findRequiredView(source, R.id.fail_new4_tv, "field 'fail_new4_tv'");
    target.fail_new4_tv = finder.castView(view, R.id.fail_new4_tv, "field 'fail_new4_tv'");
    view = finder.findRequiredView(source, R.id.fail_new6_tv, "field 'fail_new6_tv'");
    target.fail_new6_tv = finder.castView(view, R.id.fail_new6_tv, "field 'fail_new6_tv'");
    // The label says "method" rather than "field" because this view is only a click source and is
    // not stored on the activity.
    view = finder.findRequiredView(source, R.id.tv_fc_no_devices_ex, "method 'clickEvent'");
    // Keeping the view on the unbinder is what lets unbind later clear its listener without
    // looking it up again.
    unbinder.fcNoDevicesExView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls clickEvent only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through so clickEvent can tell the nine sources apart by id.
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_new, "method 'clickEvent'");
    unbinder.retryNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_new1, "method 'clickEvent'");
    unbinder.retryNew1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_new2, "method 'clickEvent'");
    unbinder.retryNew2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_new5, "method 'clickEvent'");
    unbinder.retryNew5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_new6, "method 'clickEvent'");
    unbinder.retryNew6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retry_new3, "method 'clickEvent'");
    unbinder.retryNew3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retry_new4, "method 'clickEvent'");
    unbinder.retryNew4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The last of the nine click sources; it follows the same pattern as the eight before it.
    view = finder.findRequiredView(source, R.id.tv_click_note, "method 'clickEvent'");
    unbinder.clickNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The caller holds this unbinder and calls unbind on it to release the views.
    return unbinder;
  }

  /**
   * This is a subclass hook; the default just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the nine click views recorded during bind.
   */
  protected static class InnerUnbinder<T extends BindingFailActivity> implements Unbinder {
    /**
     * A null target marks the binding as already cleared.
     */
    private T target;

    /**
     * Set directly by bind through package access; each field is read only in unbind(T).
     */
    View fcNoDevicesExView;

    View retryNewView;

    View retryNew1View;

    View retryNew2View;

    View retryNew5View;

    View retryNew6View;

    View retryNew3View;

    View retryNew4View;

    View clickNoteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the clear-once check cannot be bypassed; subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call fails at once instead of clearing already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The inner unbind runs before target is nulled, so it still receives the activity.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field, so the activity no longer refers to its views after teardown.
     */
    protected void unbind(T target) {
      target.layout_fail_new = null;
      target.layout_fail_new1 = null;
      target.layout_fail_new2 = null;
      target.layout_fail_new3 = null;
      target.layout_fail_new4 = null;
      target.layout_fail_new5 = null;
      target.layout_fail_new6 = null;
      target.fail_new2_tv1 = null;
      target.fail_new2_tv2 = null;
      target.fail_new4_tv = null;
      target.fail_new6_tv = null;

      // Removing the listeners drops the anonymous listeners that capture target, so the views
      // stop referring to the activity.
      fcNoDevicesExView.setOnClickListener(null);
      retryNewView.setOnClickListener(null);
      retryNew1View.setOnClickListener(null);
      retryNew2View.setOnClickListener(null);
      retryNew5View.setOnClickListener(null);
      retryNew6View.setOnClickListener(null);
      retryNew3View.setOnClickListener(null);
      retryNew4View.setOnClickListener(null);
      clickNoteView.setOnClickListener(null);
    }
  }
}
