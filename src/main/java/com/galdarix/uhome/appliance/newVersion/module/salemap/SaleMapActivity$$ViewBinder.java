/*
 * Binds the views of SaleMapActivity to its fields and routes clicks on five of them to its
 * onClick method. bind looks up each required view by id, casts it to the field's type and assigns
 * it; for each clickable view it also records the view in an InnerUnbinder and attaches a
 * debouncing click listener. The returned InnerUnbinder later removes those listeners and nulls
 * every bound field. It can be used once only.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class SaleMapActivity$$ViewBinder<T extends SaleMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails if the id is missing from the inflated layout. The description string names
    // the field and method in that error, so a layout change surfaces here rather than as a later
    // null field.
    view = finder.findRequiredView(source, R.id.iv_mapBack, "field 'ivMapBack' and method 'onClick'");
    target.ivMapBack = finder.castView(view, R.id.iv_mapBack, "field 'ivMapBack'");
    unbinder.ivMapBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // target.onClick, which dispatches on the view id. Each clickable view gets the same
    // forwarding pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast inline. They are not stored in the unbinder
    // because there is no listener to detach.
    target.afterSaleMap = finder.castView(finder.findRequiredView(source, R.id.afterSaleMap, "field 'afterSaleMap'"), R.id.afterSaleMap, "field 'afterSaleMap'");
    target.ivSaleSear = finder.castView(finder.findRequiredView(source, R.id.iv_saleSear, "field 'ivSaleSear'"), R.id.iv_saleSear, "field 'ivSaleSear'");
    view = finder.findRequiredView(source, R.id.rl_sale_search, "field 'rlSaleSearch' and method 'onClick'");
    target.rlSaleSearch = finder.castView(view, R.id.rl_sale_search, "field 'rlSaleSearch'");
    unbinder.rlSaleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPointName = finder.castView(finder.findRequiredView(source, R.id.tv_pointName, "field 'tvPointName'"), R.id.tv_pointName, "field 'tvPointName'");
    target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
    target.ivLocation = finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
    target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    target.llLocation = finder.castView(finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'"), R.id.ll_location, "field 'llLocation'");
    target.ivPhone = finder.castView(finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    unbinder.llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapBottom = finder.castView(finder.findRequiredView(source, R.id.map_bottom, "field 'mapBottom'"), R.id.map_bottom, "field 'mapBottom'");
    target.noSaleBottom = finder.castView(finder.findRequiredView(source, R.id.noSale_bottom, "field 'noSaleBottom'"), R.id.noSale_bottom, "field 'noSaleBottom'");
    view = finder.findRequiredView(source, R.id.tv_allPhone, "field 'tvAllPhone' and method 'onClick'");
    target.tvAllPhone = finder.castView(view, R.id.tv_allPhone, "field 'tvAllPhone'");
    unbinder.tvAllPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    unbinder.llTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass of this binder can supply its own InnerUnbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that received listeners, which are exactly the ones unbind
   * must detach.
   */
  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.salemap.SaleMapActivity> implements Unbinder {
    private T target;

    View ivMapBackView;

    View rlSaleSearchView;

    View llPhoneView;

    View tvAllPhoneView;

    View llTelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind throws instead of
      // running the cleanup again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind one for one: each listener is removed and each field is nulled. Any binding
     * added to bind needs a matching line here, or the activity keeps a reference to that view
     * after unbinding.
     */
    protected void unbind(T target) {
      ivMapBackView.setOnClickListener(null);
      target.ivMapBack = null;
      target.afterSaleMap = null;
      target.ivSaleSear = null;
      rlSaleSearchView.setOnClickListener(null);
      target.rlSaleSearch = null;
      target.tvPointName = null;
      target.tvDistance = null;
      target.ivLocation = null;
      target.tvLocation = null;
      target.llLocation = null;
      target.ivPhone = null;
      target.tvPhone = null;
      llPhoneView.setOnClickListener(null);
      target.llPhone = null;
      target.mapBottom = null;
      target.noSaleBottom = null;
      tvAllPhoneView.setOnClickListener(null);
      target.tvAllPhone = null;
      target.tvTel = null;
      llTelView.setOnClickListener(null);
      target.llTel = null;
    }
  }
}
