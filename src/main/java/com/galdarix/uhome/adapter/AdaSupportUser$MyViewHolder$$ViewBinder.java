/*
 * Binds the round avatar view and the nickname text of a support-user row holder to views found by
 * id, then returns an unbinder that holds the holder. Calling unbind nulls both fields and drops
 * the holder; any later call throws.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;

public class AdaSupportUser$MyViewHolder$$ViewBinder<T extends AdaSupportUser.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only the text used in the error when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.cv_icHead, "field 'cvIcHead'");
    target.cvIcHead = finder.castView(view, R.id.cv_icHead, "field 'cvIcHead'");
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field 'tvNickName'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdaSupportUser.MyViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      // Clears both view references so the holder no longer keeps the row's views.
      target.cvIcHead = null;
      target.tvNickName = null;
    }
  }
}
