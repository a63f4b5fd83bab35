/*
 * Binds the single image view of an image-row holder, found by the iv_adaImage id, to its iv
 * field. It returns an unbinder that clears that field on its one allowed unbind call.
 */
package com.galdarix.uhome.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class AdaImage$MyViewHolder$$ViewBinder<T extends AdaImage.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A required lookup: the quoted field name only labels the error raised if the id is missing
    // from the row layout.
    view = finder.findRequiredView(source, R.id.iv_adaImage, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_adaImage, "field 'iv'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdaImage.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv = null;
    }
  }
}
