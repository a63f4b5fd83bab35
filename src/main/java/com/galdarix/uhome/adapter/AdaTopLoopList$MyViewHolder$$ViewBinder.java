/*
 * Connects the top-list row holder's title field to its view and later clears it. bind does a
 * required lookup of tv_topTitle in the source, casts it to the field's type and stores it on the
 * holder. It then returns an InnerUnbinder that keeps the holder until unbind nulls the field.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class AdaTopLoopList$MyViewHolder$$ViewBinder<T extends AdaTopLoopList.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_topTitle, "field 'tv_topTitle'");
    target.tv_topTitle = finder.castView(view, R.id.tv_topTitle, "field 'tv_topTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdaTopLoopList.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder works once: after it nulls the field it drops its own reference, so a second
      // unbind call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the field that bind set, so the holder no longer points at the row's view.
     */
    protected void unbind(T target) {
      target.tv_topTitle = null;
    }
  }
}
