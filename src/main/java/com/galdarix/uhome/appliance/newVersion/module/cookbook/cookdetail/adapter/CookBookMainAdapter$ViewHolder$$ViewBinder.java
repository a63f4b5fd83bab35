/*
 * Binds the two text fields of a CookBookMainAdapter row holder, the ingredient name and amount,
 * from a row view, and clears them again on unbind. bind finds each id through the Finder, casts
 * the view and stores it on the holder, then returns an InnerUnbinder that holds the holder.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

@SuppressWarnings("unchecked")
public class CookBookMainAdapter$ViewHolder$$ViewBinder<T extends CookBookMainAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both ids are required: if the source lacks tv_zhuliaoName or tv_zhuliaoAmount,
    // findRequiredView fails and its error names the field from the quoted text.
    view = finder.findRequiredView(source, R.id.tv_zhuliaoName, "field 'tv_zhuliaoName'");
    target.tv_zhuliaoName = finder.castView(view, R.id.tv_zhuliaoName, "field 'tv_zhuliaoName'");
    view = finder.findRequiredView(source, R.id.tv_zhuliaoAmount, "field 'tv_zhuliaoAmount'");
    target.tv_zhuliaoAmount = finder.castView(view, R.id.tv_zhuliaoAmount, "field 'tv_zhuliaoAmount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CookBookMainAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the target is nulled once both fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_zhuliaoName = null;
      target.tv_zhuliaoAmount = null;
    }
  }
}
