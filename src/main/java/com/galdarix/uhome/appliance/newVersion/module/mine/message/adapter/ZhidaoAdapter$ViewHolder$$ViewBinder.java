/*
 * Binds the six views of one invitation row into the ViewHolder's fields and returns an Unbinder
 * that clears them again. ButterKnife.bind in ZhidaoAdapter.ViewHolder drives it, and unbinding is
 * allowed once per bind.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;

public class ZhidaoAdapter$ViewHolder$$ViewBinder<T extends ZhidaoAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up in source with findRequiredView, which fails with the quoted field
   * description if the layout lacks it, and castView then casts the view to the field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.message_image, "field 'messageImage'");
    target.messageImage = (CircleView) finder.castView(view, R.id.message_image, "field 'messageImage'");
    view = finder.findRequiredView(source, R.id.message_red, "field 'messageRed'");
    target.messageRed = (ImageView) finder.castView(view, R.id.message_red, "field 'messageRed'");
    view = finder.findRequiredView(source, R.id.fl_header, "field 'flHeader'");
    target.flHeader = (FrameLayout) finder.castView(view, R.id.fl_header, "field 'flHeader'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  /**
   * A separate factory method, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ZhidaoAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null between bind and unbind; clearing it marks the bindings as released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind set.
     */
    protected void unbind(T target) {
      target.messageImage = null;
      target.messageRed = null;
      target.flHeader = null;
      target.tvTitle = null;
      target.tvTime = null;
      target.tvContent = null;
    }
  }
}
