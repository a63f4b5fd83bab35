/*
 * Wires the reminder screen's views and click handlers into an activity, and later undoes that
 * wiring. bind looks up each required view in source through the Finder and casts it into the
 * matching activity field. For the two tab rows and the eat button it also installs a debouncing
 * listener that forwards to the activity's onClick, and keeps those views in the returned
 * InnerUnbinder. Calling unbind on that unbinder clears the three listeners and nulls every bound
 * field, and it works once only.
 */
package com.galdarix.uhome.activity.foodsoutdate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodExpirationReminderActivity$$ViewBinder<T extends FoodExpirationReminderActivity> implements ViewBinder<T> {
  /**
   * A view that is both a field and a click target is fetched once into view and reused for the
   * cast, the saved reference and the listener.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.line_near, "field 'nearLine' and method 'onClick'");
    target.nearLine = finder.<LinearLayout>castView(view, R.id.line_near, "field 'nearLine'");
    // Kept apart from the field so unbind can still reach the view to detach its listener.
    unbinder.view2131757121 = view;
    // All three clickable views forward to the same target.onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textNearNum = finder.<TextView>castView(finder.findRequiredView(source, R.id.text_near, "field 'textNearNum'"), R.id.text_near, "field 'textNearNum'");
    view = finder.findRequiredView(source, R.id.line_out, "field 'outLine' and method 'onClick'");
    target.outLine = finder.<LinearLayout>castView(view, R.id.line_out, "field 'outLine'");
    unbinder.view2131757123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textOutNum = finder.<TextView>castView(finder.findRequiredView(source, R.id.text_out, "field 'textOutNum'"), R.id.text_out, "field 'textOutNum'");
    target.viewNear = finder.findRequiredView(source, R.id.view_near, "field 'viewNear'");
    target.viewOut = finder.findRequiredView(source, R.id.view_out, "field 'viewOut'");
    target.recyclerView = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.list_food, "field 'recyclerView'"), R.id.list_food, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.eat_btn, "field 'eatBtn' and method 'onClick'");
    target.eatBtn = finder.<Button>castView(view, R.id.eat_btn, "field 'eatBtn'");
    unbinder.view2131757128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FoodExpirationReminderActivity> implements Unbinder {
    private T target;

    View view2131757121;

    View view2131757123;

    View view2131757128;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of running
      // against cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view2131757121.setOnClickListener(null);
      target.nearLine = null;
      target.textNearNum = null;
      view2131757123.setOnClickListener(null);
      target.outLine = null;
      target.textOutNum = null;
      target.viewNear = null;
      target.viewOut = null;
      target.recyclerView = null;
      view2131757128.setOnClickListener(null);
      target.eatBtn = null;
    }
  }
}
