/*
 * Connects a Freshindex screen to its layout. bind finds each required view in the source by id,
 * casts it into the matching target field, and gives the four period radio buttons and the left
 * button a debounced listener that forwards to target.onClick. The views that got listeners are
 * kept in an InnerUnbinder, which bind returns. Calling unbind on it later nulls the target fields
 * and detaches those listeners. bind must run before any bound field is used, and unbind may run
 * at most once.
 */
package com.galdarix.uhome.activity.nutrition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.galdarix.uhome.appliance.R;

/**
 * The type bound lets the same binder serve subclasses of Freshindex, filling the fields they
 * inherit.
 */
public class Freshindex$$ViewBinder<T extends Freshindex> implements ViewBinder<T> {
  /**
   * Every lookup is required, so Butter Knife throws with the given description as soon as an id
   * is missing from the source. Fields after that point stay unset and no unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This id comes from a different R class than most of the others, but the lookup still
    // searches the same source view tree.
    view = finder.findRequiredView(source, com.shop.cart.R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, com.shop.cart.R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.pie_chart_with_line, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.pie_chart_with_line, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.iv_fresh, "field 'ivFresh'");
    target.ivFresh = finder.castView(view, R.id.iv_fresh, "field 'ivFresh'");
    view = finder.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh'");
    target.tvFresh = finder.castView(view, R.id.tv_fresh, "field 'tvFresh'");
    view = finder.findRequiredView(source, R.id.iv_normal, "field 'ivNormal'");
    target.ivNormal = finder.castView(view, R.id.iv_normal, "field 'ivNormal'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    view = finder.findRequiredView(source, R.id.iv_fast_date, "field 'ivFastDate'");
    target.ivFastDate = finder.castView(view, R.id.iv_fast_date, "field 'ivFastDate'");
    view = finder.findRequiredView(source, R.id.tv_fast_date, "field 'tvFastDate'");
    target.tvFastDate = finder.castView(view, R.id.tv_fast_date, "field 'tvFastDate'");
    view = finder.findRequiredView(source, R.id.iv_old_date, "field 'ivOldDate'");
    target.ivOldDate = finder.castView(view, R.id.iv_old_date, "field 'ivOldDate'");
    view = finder.findRequiredView(source, R.id.tv_old_date, "field 'tvOldDate'");
    target.tvOldDate = finder.castView(view, R.id.tv_old_date, "field 'tvOldDate'");
    // The description names both a field and a method because this one view serves both bindings.
    // The view is also stored in the unbinder so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.nutr_managment_bt_week, "field 'nutrManagmentBtWeek' and method 'onClick'");
    target.nutrManagmentBtWeek = finder.castView(view, R.id.nutr_managment_bt_week, "field 'nutrManagmentBtWeek'");
    unbinder.weekView = view;
    // The listener captures target, so the view keeps the screen reachable until unbind clears it.
    // The debouncing base class drops a repeat click that arrives before the previous one has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nutr_managment_bt_month, "field 'nutrManagmentBtMonth' and method 'onClick'");
    target.nutrManagmentBtMonth = finder.castView(view, R.id.nutr_managment_bt_month, "field 'nutrManagmentBtMonth'");
    unbinder.monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nutr_managment_bt_year, "field 'nutrManagmentBtYear' and method 'onClick'");
    target.nutrManagmentBtYear = finder.castView(view, R.id.nutr_managment_bt_year, "field 'nutrManagmentBtYear'");
    unbinder.yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nutr_managment_bt_user_defined, "field 'nutrManagmentBtUserDefined' and method 'onClick'");
    target.nutrManagmentBtUserDefined = finder.castView(view, R.id.nutr_managment_bt_user_defined, "field 'nutrManagmentBtUserDefined'");
    unbinder.userDefinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nutr_managment_bts, "field 'nutrManagmentBts'");
    target.nutrManagmentBts = finder.castView(view, R.id.nutr_managment_bts, "field 'nutrManagmentBts'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.rc_food, "field 'rcFood'");
    target.rcFood = finder.castView(view, R.id.rc_food, "field 'rcFood'");
    view = finder.findRequiredView(source, com.hs.personal.R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, com.hs.personal.R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty2, "field 'tvEmpty2'");
    target.tvEmpty2 = finder.castView(view, R.id.tv_empty2, "field 'tvEmpty2'");
    // The left button gets only a click binding and no field, so it is never cast. It is saved
    // solely so that unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A hook that lets a subclass binder return its own InnerUnbinder subclass, for instance one
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding, plus the five views that carry listeners. bind sets all five
   * before returning, and the unbind overload dereferences them without null checks.
   */
  protected static class InnerUnbinder<T extends Freshindex> implements Unbinder {
    private T target;

    View weekView;

    View monthView;

    View yearView;

    View userDefinedView;

    View btnLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard makes a second call throw instead of silently doing nothing. The overload runs
      // while target is still set, and only then is the reference dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind filled and detaches each listener it installed, so the views and
     * the target no longer reference each other. A subclass that overrides this should call
     * through to keep this cleanup.
     */
    protected void unbind(T target) {
      target.tvTotal = null;
      target.tvTime = null;
      target.mChart = null;
      target.ivFresh = null;
      target.tvFresh = null;
      target.ivNormal = null;
      target.tvNormal = null;
      target.ivFastDate = null;
      target.tvFastDate = null;
      target.ivOldDate = null;
      target.tvOldDate = null;
      weekView.setOnClickListener(null);
      target.nutrManagmentBtWeek = null;
      monthView.setOnClickListener(null);
      target.nutrManagmentBtMonth = null;
      yearView.setOnClickListener(null);
      target.nutrManagmentBtYear = null;
      userDefinedView.setOnClickListener(null);
      target.nutrManagmentBtUserDefined = null;
      target.nutrManagmentBts = null;
      target.tvNumber = null;
      target.rcFood = null;
      target.tvEmpty = null;
      target.ivEmpty = null;
      target.tvEmpty2 = null;
      btnLeftView.setOnClickListener(null);
    }
  }
}
