/*
 * Binds the four header views of AdaLoopList.HeaderHolder by resource id and returns an unbinder
 * that later clears them. bind looks up each view in the source, casts it to the field's type and
 * assigns it to the target. The InnerUnbinder keeps the target so that unbind can null the same
 * four fields, and it can do that once.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class AdaLoopList$HeaderHolder$$ViewBinder<T extends AdaLoopList.HeaderHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the field when its id is absent from
   * source, so a layout that lacks any of these ids cannot be bound.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_numAttention, "field 'tv_numAttention'");
    target.tv_numAttention = finder.castView(view, R.id.tv_numAttention, "field 'tv_numAttention'");
    view = finder.findRequiredView(source, R.id.tv_numPosts, "field 'tv_numPosts'");
    target.tv_numPosts = finder.castView(view, R.id.tv_numPosts, "field 'tv_numPosts'");
    view = finder.findRequiredView(source, R.id.tv_moduleInfo, "field 'tv_moduleInfo'");
    target.tv_moduleInfo = finder.castView(view, R.id.tv_moduleInfo, "field 'tv_moduleInfo'");
    view = finder.findRequiredView(source, R.id.button_attention, "field 'btn_attention'");
    target.btn_attention = finder.castView(view, R.id.button_attention, "field 'btn_attention'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdaLoopList.HeaderHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_numAttention = null;
      target.tv_numPosts = null;
      target.tv_moduleInfo = null;
      target.btn_attention = null;
    }
  }
}
