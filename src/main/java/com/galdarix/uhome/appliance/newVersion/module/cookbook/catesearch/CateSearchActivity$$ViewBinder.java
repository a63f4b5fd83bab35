/*
 * Connects the search screen's views to its activity fields by resource id and routes user input
 * to activity methods. A tap on the back image calls finishSearch, and a list row tap calls
 * searchLiteItemClick with the row position. The two views that carry listeners are kept on the
 * returned unbinder, so that unbind can detach those listeners and null every bound field again.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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

public class CateSearchActivity$$ViewBinder<T extends CateSearchActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be stored on it as soon
    // as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the layout, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_searchBack, "field 'iv_searchBack' and method 'finishSearch'");
    target.iv_searchBack = finder.castView(view, R.id.iv_searchBack, "field 'iv_searchBack'");
    // Kept so that unbind can clear this click listener later.
    unbinder.searchBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first one's click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
      target.finishSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cateName, "field 'tv_cateName'");
    target.tv_cateName = finder.castView(view, R.id.tv_cateName, "field 'tv_cateName'");
    view = finder.findRequiredView(source, R.id.lv_cateSearch, "field 'lv_cateSearch' and method 'searchLiteItemClick'");
    target.lv_cateSearch = finder.castView(view, R.id.lv_cateSearch, "field 'lv_cateSearch'");
    unbinder.liteListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Instrumented
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The analytics agent is told about the tap before the activity's handler runs.
        VdsAgent.onItemClick(this,parent,itemView,position,id);
                target.searchLiteItemClick(position);
      
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_cate, "field 'scroll_cate'");
    target.scroll_cate = finder.castView(view, R.id.scroll_cate, "field 'scroll_cate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CateSearchActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, so a second unbind call throws instead of clearing fields
     * twice.
     */
    private T target;

    View searchBackView;

    View liteListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so a late callback can no longer reach
     * the activity.
     */
    protected void unbind(T target) {
      searchBackView.setOnClickListener(null);
      target.iv_searchBack = null;
      target.tv_cateName = null;
      ((AdapterView<?>) liteListView).setOnItemClickListener(null);
      target.lv_cateSearch = null;
      target.scroll_cate = null;
    }
  }
}
