/*
 * Binds the image view and share button of a choice-list row holder to views found by id, and
 * returns an unbinder that later nulls both fields. bind looks up each required view in the
 * source, casts it to the field's type and stores it on the target. The unbinder keeps the target
 * until its single allowed unbind call.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class AdaChoiceList$MyViewHolder$$ViewBinder<T extends AdaChoiceList.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so it holds the same target whose fields are set
    // below.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_itemChoice, "field 'iv_itemChoice'");
    target.iv_itemChoice = finder.castView(view, R.id.iv_itemChoice, "field 'iv_itemChoice'");
    view = finder.findRequiredView(source, R.id.btn_shared, "field 'btn_shared'");
    target.btn_shared = finder.castView(view, R.id.btn_shared, "field 'btn_shared'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdaChoiceList.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears the stored target, so a second call throws instead of touching the
      // holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_itemChoice = null;
      target.btn_shared = null;
    }
  }
}
