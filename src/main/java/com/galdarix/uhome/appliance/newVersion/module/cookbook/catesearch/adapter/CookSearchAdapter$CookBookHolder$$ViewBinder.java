/*
 * Fills the five view fields of a CookSearchAdapter row holder from a row layout and can later
 * clear them again. bind looks up each id in the source through the Finder, casts the view to the
 * field's type and stores it on the holder. It then returns an InnerUnbinder that remembers the
 * holder, and calling unbind on that object nulls the same five fields.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

@SuppressWarnings("unchecked")
public class CookSearchAdapter$CookBookHolder$$ViewBinder<T extends CookSearchAdapter.CookBookHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the source, so the row layout must contain all
    // five ids, and the quoted text names the field in that error. The ids and fields do not
    // always match by name: iv_cookItemImg feeds iv_cookImg and tv_hideItemId feeds tv_id.
    view = finder.findRequiredView(source, R.id.iv_cookItemImg, "field 'iv_cookImg'");
    target.iv_cookImg = finder.castView(view, R.id.iv_cookItemImg, "field 'iv_cookImg'");
    view = finder.findRequiredView(source, R.id.tv_cookName2, "field 'tv_cookName2'");
    target.tv_cookName2 = finder.castView(view, R.id.tv_cookName2, "field 'tv_cookName2'");
    view = finder.findRequiredView(source, R.id.tv_hideItemId, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_hideItemId, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_collectNum, "field 'tv_collectNum'");
    target.tv_collectNum = finder.castView(view, R.id.tv_collectNum, "field 'tv_collectNum'");
    view = finder.findRequiredView(source, R.id.tv_viewNum, "field 'tv_viewNum'");
    target.tv_viewNum = finder.castView(view, R.id.tv_viewNum, "field 'tv_viewNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CookSearchAdapter.CookBookHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder works once, because target is set to null after the first call clears the
      // fields, so a second call on the same object throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_cookImg = null;
      target.tv_cookName2 = null;
      target.tv_id = null;
      target.tv_collectNum = null;
      target.tv_viewNum = null;
    }
  }
}
