/*
 * Binds the tv_empty text view of the support-user empty holder, looked up through the
 * com.hs.personal resource ids. It returns an unbinder that clears that field on the first unbind
 * call.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hs.personal.R;

public class AdaSupportUser$EmptyViewHolder$$ViewBinder<T extends AdaSupportUser.EmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout without this id makes binding fail rather than leave the
    // field null.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdaSupportUser.EmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_empty = null;
    }
  }
}
