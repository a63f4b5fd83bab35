/*
 * Attaches the step text and step image views of a CookStepAdapter row holder from a row view, and
 * clears them on unbind. bind looks up each id through the Finder, casts the view to the field's
 * type and assigns it. It then returns an InnerUnbinder that keeps the holder until unbind.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

@SuppressWarnings("unchecked")
public class CookStepAdapter$CookStepHolder$$ViewBinder<T extends CookStepAdapter.CookStepHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_step, "field 'tv_step'");
    target.tv_step = finder.castView(view, R.id.tv_step, "field 'tv_step'");
    view = finder.findRequiredView(source, R.id.iv_stepImg, "field 'iv_stepImg'");
    target.iv_stepImg = finder.castView(view, R.id.iv_stepImg, "field 'iv_stepImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CookStepAdapter.CookStepHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind works once: it nulls both fields and then drops the target, so any later call
      // throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_step = null;
      target.iv_stepImg = null;
    }
  }
}
