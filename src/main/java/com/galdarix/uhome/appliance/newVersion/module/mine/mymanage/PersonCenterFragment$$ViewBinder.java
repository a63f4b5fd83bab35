package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;

/**
 * Binds each view field of PersonCenterFragment and wires the clickable ids to its onClick.
 * findRequiredView throws when an id is absent from the inflated layout. The quoted strings name
 * the field or method in that error.
 */
public class PersonCenterFragment$$ViewBinder<T extends PersonCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLxg'");
    // castView checks the found view against the field's type and names the field if they do not
    // match.
    target.titleLxg = finder.castView(view, R.id.title_layout, "field 'titleLxg'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    unbinder.btnLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'");
    target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
    view = finder.findRequiredView(source, R.id.pUserHeader, "field 'pUserHeader' and method 'onClick'");
    target.pUserHeader = finder.castView(view, R.id.pUserHeader, "field 'pUserHeader'");
    unbinder.pUserHeaderView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    unbinder.tvFollowView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_addTag, "field 'tvAddTag' and method 'onClick'");
    target.tvAddTag = finder.castView(view, R.id.tv_addTag, "field 'tvAddTag'");
    unbinder.tvAddTagView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_followNum, "field 'tvFollowNum'");
    target.tvFollowNum = finder.castView(view, R.id.tv_followNum, "field 'tvFollowNum'");
    view = finder.findRequiredView(source, R.id.tv_fansNum, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fansNum, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.rl_pSummary, "field 'rlPSummary'");
    target.rlPSummary = finder.castView(view, R.id.rl_pSummary, "field 'rlPSummary'");
    view = finder.findRequiredView(source, R.id.gv_detail, "field 'gvDetail'");
    target.gvDetail = finder.castView(view, R.id.gv_detail, "field 'gvDetail'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag3 = finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.tv_tag5, "field 'tvTag5'");
    target.tvTag5 = finder.castView(view, R.id.tv_tag5, "field 'tvTag5'");
    view = finder.findRequiredView(source, R.id.ll_tags1, "field 'llTags1'");
    target.llTags1 = finder.castView(view, R.id.ll_tags1, "field 'llTags1'");
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tv_tag4, "field 'tvTag4'");
    target.tvTag4 = finder.castView(view, R.id.tv_tag4, "field 'tvTag4'");
    view = finder.findRequiredView(source, R.id.tv_tag6, "field 'tvTag6'");
    target.tvTag6 = finder.castView(view, R.id.tv_tag6, "field 'tvTag6'");
    view = finder.findRequiredView(source, R.id.ll_tags2, "field 'llTags2'");
    target.llTags2 = finder.castView(view, R.id.ll_tags2, "field 'llTags2'");
    view = finder.findRequiredView(source, R.id.ll_summaryBottom, "field 'llSummaryBottom'");
    target.llSummaryBottom = finder.castView(view, R.id.ll_summaryBottom, "field 'llSummaryBottom'");
    view = finder.findRequiredView(source, R.id.rl_myBottom, "field 'rlMyBottom'");
    target.rlMyBottom = finder.castView(view, R.id.rl_myBottom, "field 'rlMyBottom'");
    view = finder.findRequiredView(source, R.id.ll_otherBottom, "field 'llOtherBottom'");
    target.llOtherBottom = finder.castView(view, R.id.ll_otherBottom, "field 'llOtherBottom'");
    view = finder.findRequiredView(source, R.id.otherView, "field 'otherView'");
    target.otherView = finder.castView(view, R.id.otherView, "field 'otherView'");
    view = finder.findRequiredView(source, R.id.tv_userNick, "field 'tvUserNick'");
    target.tvUserNick = finder.castView(view, R.id.tv_userNick, "field 'tvUserNick'");
    view = finder.findRequiredView(source, R.id.myScroll, "field 'myScroll'");
    target.myScroll = finder.castView(view, R.id.myScroll, "field 'myScroll'");
    view = finder.findRequiredView(source, R.id.btn_otherLeft, "field 'btnOtherLeft' and method 'onClick'");
    target.btnOtherLeft = finder.castView(view, R.id.btn_otherLeft, "field 'btnOtherLeft'");
    unbinder.btnOtherLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // ll_shopcart, ll_order and ll_coupon have no field in the fragment. Each view is kept only in
    // the unbinder so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_shopcart, "method 'onClick'");
    unbinder.llShopcartView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    unbinder.llOrderView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    unbinder.llCouponView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds each clicked view apart from the target's fields. Listeners can then be cleared for
   * views that have no field.
   */
  protected static class InnerUnbinder<T extends PersonCenterFragment> implements Unbinder {
    View btnLeftView;
    View pUserHeaderView;
    View tvFollowView;
    View tvAddTagView;
    View btnOtherLeftView;
    View llShopcartView;
    View llOrderView;
    View llCouponView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views and the fields are set to null. This drops
     * the fragment's references into the view tree. The non-clickable fields are only nulled.
     */
    protected void unbind(T target) {
      target.titleLxg = null;
      btnLeftView.setOnClickListener(null);
      target.btnLeft = null;
      target.tvTitleInfo = null;
      pUserHeaderView.setOnClickListener(null);
      target.pUserHeader = null;
      tvFollowView.setOnClickListener(null);
      target.tvFollow = null;
      tvAddTagView.setOnClickListener(null);
      target.tvAddTag = null;
      target.tvFollowNum = null;
      target.tvFansNum = null;
      target.rlPSummary = null;
      target.gvDetail = null;
      target.tvTag1 = null;
      target.tvTag3 = null;
      target.tvTag5 = null;
      target.llTags1 = null;
      target.tvTag2 = null;
      target.tvTag4 = null;
      target.tvTag6 = null;
      target.llTags2 = null;
      target.llSummaryBottom = null;
      target.rlMyBottom = null;
      target.llOtherBottom = null;
      target.otherView = null;
      target.tvUserNick = null;
      target.myScroll = null;
      btnOtherLeftView.setOnClickListener(null);
      target.btnOtherLeft = null;
      llShopcartView.setOnClickListener(null);
      llOrderView.setOnClickListener(null);
      llCouponView.setOnClickListener(null);
    }
  }
}
