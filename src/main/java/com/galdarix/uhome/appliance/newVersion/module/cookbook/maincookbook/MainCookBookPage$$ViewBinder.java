/*
 * Binds the views of a MainCookBookPage layout to the page's fields and click handlers, and
 * returns an Unbinder that later undoes it. bind looks up each id in source, casts the view into
 * the matching field of target, and attaches a listener that calls the page's handler method.
 * Every view that gets a listener is also kept in InnerUnbinder, so unbind can detach the
 * listeners and null the fields. unbind may be called only once per bind.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MainCookBookPage$$ViewBinder<T extends MainCookBookPage> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source; the description text names the field
    // and method and is used only in that error message.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'searchCook'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    // The unbinder keeps the raw view because the target's field is nulled during unbind, yet the
    // listener must still be cleared on this view.
    unbinder.searchView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks that arrive in quick
    // succession, so one tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchCook();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_category, "field 'iv_category' and method 'cateCook'");
    target.iv_category = finder.castView(view, R.id.iv_category, "field 'iv_category'");
    unbinder.categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cateCook();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_cookbook, "field 'lv_cookbook' and method 'cookItemClick'");
    target.lv_cookbook = finder.castView(view, R.id.lv_cookbook, "field 'lv_cookbook'");
    unbinder.cookItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Reports the item click to the GrowingIO SDK before the page handles it.
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.cookItemClick(p2);
      }
    });
    // cook_scrollview and tv_error get no listener, so the unbinder keeps no reference to them and
    // only nulls their fields.
    target.cook_scrollview = finder.castView(finder.findRequiredView(source, R.id.cook_scrollview, "field 'cook_scrollview'"), R.id.cook_scrollview, "field 'cook_scrollview'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'll_error' and method 'againOnClick'");
    target.ll_error = finder.castView(view, R.id.ll_error, "field 'll_error'");
    unbinder.errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.againOnClick();
      }
    });
    target.tv_error = finder.castView(finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'");
    // iv_set has no field on the page; it is looked up only so that showMine can be attached as
    // its click handler.
    view = finder.findRequiredView(source, R.id.iv_set, "method 'showMine'");
    unbinder.setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMine();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five views that carry listeners, for use by unbind.
   */
  protected static class InnerUnbinder<T extends MainCookBookPage> implements Unbinder {
    private T target;

    View searchView;

    View categoryView;

    View cookItemView;

    View errorView;

    View setView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Assumes bind completed, so all five stored views are non-null; clears each listener before
     * nulling the related field.
     */
    protected void unbind(T target) {
      searchView.setOnClickListener(null);
      target.tv_search = null;
      categoryView.setOnClickListener(null);
      target.iv_category = null;
      ((AdapterView<?>) cookItemView).setOnItemClickListener(null);
      target.lv_cookbook = null;
      target.cook_scrollview = null;
      errorView.setOnClickListener(null);
      target.ll_error = null;
      target.tv_error = null;
      setView.setOnClickListener(null);
    }
  }
}
