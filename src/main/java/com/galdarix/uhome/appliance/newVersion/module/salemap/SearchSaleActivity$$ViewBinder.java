/*
 * Connects SearchSaleActivity's views to its fields and later disconnects them. bind asks the
 * Finder for each required view by id and casts it into the target's field. It also attaches a
 * debouncing click listener to the cancel text. The returned InnerUnbinder keeps that cancel view,
 * so unbind can remove the listener and null every bound field. Unbinding works only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.TextField;

public class SearchSaleActivity$$ViewBinder<T extends SearchSaleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is passed so the Finder can name the missing field in its error when
    // the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.salesearch_edit, "field 'salesearchEdit'");
    target.salesearchEdit = (TextField) finder.castView(view, R.id.salesearch_edit, "field 'salesearchEdit'");
    // This lookup covers both the field and the click method, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_saleCancel, "field 'tvSaleCancel' and method 'onClick'");
    target.tvSaleCancel = (TextView) finder.castView(view, R.id.tv_saleCancel, "field 'tvSaleCancel'");
    // The cancel view is kept in the unbinder because target's field is cleared during unbind, and
    // the listener still has to be removed afterwards.
    unbinder.tvSaleCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lvResult, "field 'lvResult'");
    target.lvResult = (ListView) finder.castView(view, R.id.lvResult, "field 'lvResult'");
    view = finder.findRequiredView(source, R.id.ll_noStatus, "field 'llNoStatus'");
    target.llNoStatus = (LinearLayout) finder.castView(view, R.id.ll_noStatus, "field 'llNoStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchSaleActivity> implements Unbinder {
    private T target;

    View tvSaleCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so any second call throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.salesearchEdit = null;
      // The listener is removed through the saved view reference, since the target field that
      // points at the same view is nulled next.
      tvSaleCancelView.setOnClickListener(null);
      target.tvSaleCancel = null;
      target.lvResult = null;
      target.llNoStatus = null;
    }
  }
}
