/*
 * Binds four views of OutDateFoodsEditActivity by id into its fields and returns an unbinder that
 * later nulls the same four fields. Each view is required, so a missing or wrongly typed view
 * fails during bind.
 */
package com.galdarix.uhome.activity.foodsoutdate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hs.biz.personal.R;

public class OutDateFoodsEditActivity$$ViewBinder<T extends OutDateFoodsEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is found with findRequiredView and then cast to the field's declared type. The
    // quoted text only names the field in the error raised when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The two TextViews use the appliance module's R and the list and bottom bar use the personal
    // module's R, matching the @BindView ids on the activity.
    view = finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.tv_selected_all, "field 'tvSelectedAll'");
    target.tvSelectedAll = finder.castView(view, com.galdarix.uhome.appliance.R.id.tv_selected_all, "field 'tvSelectedAll'");
    view = finder.findRequiredView(source, com.galdarix.uhome.appliance.R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, com.galdarix.uhome.appliance.R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OutDateFoodsEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields assigned in bind, so the activity no longer holds its view
     * references.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.tvSelectedAll = null;
      target.tvConfirm = null;
      target.llBottom = null;
    }
  }
}
