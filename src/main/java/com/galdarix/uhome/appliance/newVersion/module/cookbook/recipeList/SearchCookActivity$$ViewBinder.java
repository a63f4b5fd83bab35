/*
 * Binds the search screen's views and click handlers to a SearchCookActivity. bind looks up each
 * required view by id in the source, casts it and stores it in the matching activity field. It
 * then wires the hot-word grid and result list item clicks to hotItemClick and fuzzyItemClick,
 * passing only the position. A debounced click on the cancel icon calls finishSearch. The returned
 * unbinder keeps the three views that carry listeners so unbind can detach them and null the
 * fields, and it throws if called a second time.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class SearchCookActivity$$ViewBinder<T extends SearchCookActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view given a listener can be stored on it as soon as
    // it is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, and
    // castView then checks the view against the field type.
    target.cooksearch_edit = (TextField) finder.castView(finder.findRequiredView(source, R.id.cooksearch_edit, "field 'cooksearch_edit'"), R.id.cooksearch_edit, "field 'cooksearch_edit'");
    target.tv_cancel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'");
    target.ll_hotTag = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_hotTag, "field 'll_hotTag'"), R.id.ll_hotTag, "field 'll_hotTag'");
    // The description names both the field and the method because this one view gets the field
    // binding and the item-click binding.
    view = finder.findRequiredView(source, R.id.gv_hotTag, "field 'gv_hotTag' and method 'hotItemClick'");
    target.gv_hotTag = (GridView) finder.castView(view, R.id.gv_hotTag, "field 'gv_hotTag'");
    // Kept on the unbinder so unbind can remove this listener later.
    unbinder.hotTagView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override @Instrumented public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The click is reported to the analytics agent first, then only the position p2 reaches
        // the activity; the row view and id are dropped.
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.hotItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_fuzzy, "field 'lv_fuzzy' and method 'fuzzyItemClick'");
    target.lv_fuzzy = (ListViewForScrollView) finder.castView(view, R.id.lv_fuzzy, "field 'lv_fuzzy'");
    // Stored for the same reason as hotTagView, so unbind can detach the list's listener.
    unbinder.fuzzyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override @Instrumented public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        VdsAgent.onItemClick(this, p0, p1, p2, p3);
        target.fuzzyItemClick(p2);
      }
    });
    target.ll_fuzzy = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_fuzzy, "field 'll_fuzzy'"), R.id.ll_fuzzy, "field 'll_fuzzy'");
    target.scroll_search = (PullToRefreshScrollView) finder.castView(finder.findRequiredView(source, R.id.scroll_search, "field 'scroll_search'"), R.id.scroll_search, "field 'scroll_search'");
    target.ll_emty = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_emty, "field 'll_emty'"), R.id.ll_emty, "field 'll_emty'");
    target.rl_activate = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_activate, "field 'rl_activate'"), R.id.rl_activate, "field 'rl_activate'");
    target.rl_search = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_search, "field 'rl_search'"), R.id.rl_search, "field 'rl_search'");
    // The cancel icon has no activity field, so this view is only reachable through the unbinder.
    view = finder.findRequiredView(source, R.id.iv_searchCancel, "method 'finishSearch'");
    unbinder.searchCancelView = view;
    // The debouncing listener drops rapid repeat clicks, so finishSearch runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishSearch();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.SearchCookActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which then marks the bindings as cleared.
     */
    private T target;

    View hotTagView;

    View fuzzyView;

    View searchCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The subclass hook runs while the target is still set, and only then is the reference
      // dropped.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cooksearch_edit = null;
      target.tv_cancel = null;
      target.ll_hotTag = null;
      ((AdapterView<?>) hotTagView).setOnItemClickListener(null);
      target.gv_hotTag = null;
      ((AdapterView<?>) fuzzyView).setOnItemClickListener(null);
      target.lv_fuzzy = null;
      target.ll_fuzzy = null;
      target.scroll_search = null;
      target.ll_emty = null;
      target.rl_activate = null;
      target.rl_search = null;

      // The cancel icon has no field to null, so clearing its listener is the only cleanup it
      // needs.
      searchCancelView.setOnClickListener(null);
    }
  }
}
