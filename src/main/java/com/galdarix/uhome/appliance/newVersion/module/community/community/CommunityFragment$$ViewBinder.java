/*
 * Binds the community fragment's views to its fields and its manage button to a click handler, and
 * can undo that binding. bind looks up each view by id in the source through the Finder, casts it
 * to the field's type and stores it on the target. The one clickable view is kept in the unbinder
 * so its listener can be removed later. The returned InnerUnbinder holds the target until unbind,
 * which nulls the same fields and detaches the listener, so bind must come first and unbind can
 * run only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.prilador.FlowIndicator;
import com.prilador.SlideShowView;

// Generated code from Butter Knife. Do not modify!
public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ViewBinder<T> {
  /**
   * The quoted string names the field or method in the error Butter Knife raises when a required
   * view is absent, so a layout missing any of these ids stops binding at that view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.nav_head_back, "field 'navBack'");
    target.navBack = finder.castView(view, R.id.nav_head_back, "field 'navBack'");
    view = finder.findRequiredView(source, R.id.nav_head_title, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.nav_head_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.community_ads, "field 'mShowView'");
    target.mShowView = finder.castView(view, R.id.community_ads, "field 'mShowView'");
    view = finder.findRequiredView(source, R.id.community_flowIndicator, "field 'mFlowIndicator'");
    target.mFlowIndicator = finder.castView(view, R.id.community_flowIndicator, "field 'mFlowIndicator'");
    view = finder.findRequiredView(source, R.id.community_myattention, "field 'mMyLinerLayout'");
    target.mMyLinerLayout = finder.castView(view, R.id.community_myattention, "field 'mMyLinerLayout'");
    view = finder.findRequiredView(source, R.id.community_other, "field 'mOtherLineaLayout'");
    target.mOtherLineaLayout = finder.castView(view, R.id.community_other, "field 'mOtherLineaLayout'");
    view = finder.findRequiredView(source, R.id.community_my_listview, "field 'mMyListview'");
    target.mMyListview = finder.castView(view, R.id.community_my_listview, "field 'mMyListview'");
    view = finder.findRequiredView(source, R.id.community_other_listview, "field 'mOtherlistview'");
    target.mOtherlistview = finder.castView(view, R.id.community_other_listview, "field 'mOtherlistview'");
    view = finder.findRequiredView(source, R.id.community_refreshview, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.community_refreshview, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.nav_head_right_tv, "field 'navHeadtv'");
    target.navHeadtv = finder.castView(view, R.id.nav_head_right_tv, "field 'navHeadtv'");
    // The manage view goes on the unbinder rather than the target, because the target has no field
    // for it and unbind needs it to clear the listener.
    view = finder.findRequiredView(source, R.id.community_manage, "method 'myManage'");
    unbinder.manageView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap calls myManage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myManage();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder with more fields to
   * clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind; after the first unbind target becomes null,
   * which makes any later call fail.
   */
  protected static class InnerUnbinder<T extends CommunityFragment> implements Unbinder {
    private T target;

    View manageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the double-unbind check always runs; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the views can be collected once the fragment drops
     * them; manageView is non-null here because bind always assigns it.
     */
    protected void unbind(T target) {
      target.navBack = null;
      target.navTitle = null;
      target.mShowView = null;
      target.mFlowIndicator = null;
      target.mMyLinerLayout = null;
      target.mOtherLineaLayout = null;
      target.mMyListview = null;
      target.mOtherlistview = null;
      target.mRefreshView = null;
      target.navHeadtv = null;

      manageView.setOnClickListener(null);
    }
  }
}
