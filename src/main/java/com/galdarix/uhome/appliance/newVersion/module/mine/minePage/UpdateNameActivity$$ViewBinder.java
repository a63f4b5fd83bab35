/*
 * Binds the four views of UpdateNameActivity by id into its fields and wires a debounced click on
 * the back view to the activity's back method. bind must run after the activity's layout is set
 * and before any of those fields are read. It returns an InnerUnbinder that remembers the back
 * view and the target, so unbind can later remove the listener and null the fields.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class UpdateNameActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.mine.minePage.UpdateNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass binder can supply its own InnerUnbinder subclass
    // without changing bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.update_name_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.update_name_back, "field 'back'");
    // Only the back view is kept, because it is the only view here that gets a listener which
    // unbind must remove.
    unbinder.view = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back calls back() once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.ok = finder.castView(finder.findRequiredView(source, R.id.update_name_ok, "field 'ok'"), R.id.update_name_ok, "field 'ok'");
    target.del = finder.castView(finder.findRequiredView(source, R.id.update_name_del, "field 'del'"), R.id.update_name_del, "field 'del'");
    target.edit = finder.castView(finder.findRequiredView(source, R.id.update_name_edit, "field 'edit'"), R.id.update_name_edit, "field 'edit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.mine.minePage.UpdateNameActivity> implements Unbinder {
    View view;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call finds null and throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.back = null;
      target.ok = null;
      target.del = null;
      target.edit = null;
    }
  }
}
