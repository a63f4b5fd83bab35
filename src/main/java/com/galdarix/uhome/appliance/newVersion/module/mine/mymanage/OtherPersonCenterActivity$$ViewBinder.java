package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class OtherPersonCenterActivity$$ViewBinder<T extends OtherPersonCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleLxg = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLxg'"), R.id.title_layout, "field 'titleLxg'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    unbinder.btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleInfo = finder.castView(finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'"), R.id.tv_title_info, "field 'tvTitleInfo'");
    view = finder.findRequiredView(source, R.id.pUserHeader, "field 'pUserHeader' and method 'onClick'");
    target.pUserHeader = finder.castView(view, R.id.pUserHeader, "field 'pUserHeader'");
    unbinder.pUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    unbinder.tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addTag, "field 'tvAddTag' and method 'onClick'");
    target.tvAddTag = finder.castView(view, R.id.tv_addTag, "field 'tvAddTag'");
    unbinder.tvAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowNum = finder.castView(finder.findRequiredView(source, R.id.tv_followNum, "field 'tvFollowNum'"), R.id.tv_followNum, "field 'tvFollowNum'");
    target.tvFansNum = finder.castView(finder.findRequiredView(source, R.id.tv_fansNum, "field 'tvFansNum'"), R.id.tv_fansNum, "field 'tvFansNum'");
    target.rlPSummary = finder.castView(finder.findRequiredView(source, R.id.rl_pSummary, "field 'rlPSummary'"), R.id.rl_pSummary, "field 'rlPSummary'");
    target.gvDetail = finder.castView(finder.findRequiredView(source, R.id.gv_detail, "field 'gvDetail'"), R.id.gv_detail, "field 'gvDetail'");
    target.tvTag1 = finder.castView(finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'"), R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag3 = finder.castView(finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'"), R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag5 = finder.castView(finder.findRequiredView(source, R.id.tv_tag5, "field 'tvTag5'"), R.id.tv_tag5, "field 'tvTag5'");
    target.llTags1 = finder.castView(finder.findRequiredView(source, R.id.ll_tags1, "field 'llTags1'"), R.id.ll_tags1, "field 'llTags1'");
    target.tvTag2 = finder.castView(finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'"), R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag4 = finder.castView(finder.findRequiredView(source, R.id.tv_tag4, "field 'tvTag4'"), R.id.tv_tag4, "field 'tvTag4'");
    target.tvTag6 = finder.castView(finder.findRequiredView(source, R.id.tv_tag6, "field 'tvTag6'"), R.id.tv_tag6, "field 'tvTag6'");
    target.llTags2 = finder.castView(finder.findRequiredView(source, R.id.ll_tags2, "field 'llTags2'"), R.id.ll_tags2, "field 'llTags2'");
    target.llSummaryBottom = finder.castView(finder.findRequiredView(source, R.id.ll_summaryBottom, "field 'llSummaryBottom'"), R.id.ll_summaryBottom, "field 'llSummaryBottom'");
    target.rlMyBottom = finder.castView(finder.findRequiredView(source, R.id.rl_myBottom, "field 'rlMyBottom'"), R.id.rl_myBottom, "field 'rlMyBottom'");
    target.llOtherBottom = finder.castView(finder.findRequiredView(source, R.id.ll_otherBottom, "field 'llOtherBottom'"), R.id.ll_otherBottom, "field 'llOtherBottom'");
    target.otherView = finder.castView(finder.findRequiredView(source, R.id.otherView, "field 'otherView'"), R.id.otherView, "field 'otherView'");
    target.tvUserNick = finder.castView(finder.findRequiredView(source, R.id.tv_userNick, "field 'tvUserNick'"), R.id.tv_userNick, "field 'tvUserNick'");
    view = finder.findRequiredView(source, R.id.btn_otherLeft, "field 'btnOtherLeft' and method 'onClick'");
    target.btnOtherLeft = finder.castView(view, R.id.btn_otherLeft, "field 'btnOtherLeft'");
    unbinder.btnOtherLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopcart, "method 'onClick'");
    unbinder.shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    unbinder.couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OtherPersonCenterActivity> implements Unbinder {
    View btnLeftView;

    View pUserHeaderView;

    View tvFollowView;

    View tvAddTagView;

    View btnOtherLeftView;

    View shopCartView;

    View orderView;

    View couponView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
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
      btnOtherLeftView.setOnClickListener(null);
      target.btnOtherLeft = null;
      shopCartView.setOnClickListener(null);
      orderView.setOnClickListener(null);
      couponView.setOnClickListener(null);
    }
  }
}
