/*
 * Binds the single title view of AdaLoopList.MyTopViewHolder by id and returns an unbinder that
 * clears it. unbind works once; after that target is null and a repeat call throws.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class AdaLoopList$MyTopViewHolder$$ViewBinder<T extends AdaLoopList.MyTopViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Throws an exception naming tv_topTitle if the id is missing from source; castView then casts
    // the found view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_topTitle, "field 'tv_topTitle'");
    target.tv_topTitle = finder.castView(view, R.id.tv_topTitle, "field 'tv_topTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdaLoopList.MyTopViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the field is nulled; the view itself is left as it is.
     */
    protected void unbind(T target) {
      target.tv_topTitle = null;
    }
  }
}
