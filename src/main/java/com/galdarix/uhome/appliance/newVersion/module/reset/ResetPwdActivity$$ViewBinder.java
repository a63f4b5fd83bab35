/*
 * Binds the reset-password screen's views into the activity's fields and wires four of them to the
 * activity's click handlers. bind looks up each required view by id in source and casts it into
 * the matching field. For the sure, send, cancel and back views it also attaches a
 * DebouncingOnClickListener that calls the same-named method on the target. Those four views are
 * recorded in the returned InnerUnbinder, so that one later unbind() call can remove the listeners
 * and null every bound field.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

// Generated code from Butter Knife. Do not modify!
public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ViewBinder<T> {
  /**
   * Fields and listeners are assigned in layout order, and the unbinder is created first so that
   * each clickable view can be stored on it as soon as it is found; findRequiredView fails when an
   * id is absent rather than leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.resetpwd_phone_text, "field 'phone_et'");
    target.phone_et = finder.castView(view, R.id.resetpwd_phone_text, "field 'phone_et'");
    view = finder.findRequiredView(source, R.id.resetpwd_code, "field 'code_et'");
    target.code_et = finder.castView(view, R.id.resetpwd_code, "field 'code_et'");
    view = finder.findRequiredView(source, R.id.resetpwd_new_pwd, "field 'new_pwd_et'");
    target.new_pwd_et = finder.castView(view, R.id.resetpwd_new_pwd, "field 'new_pwd_et'");
    view = finder.findRequiredView(source, R.id.resetpwd_comfire, "field 'comfire_et'");
    target.comfire_et = finder.castView(view, R.id.resetpwd_comfire, "field 'comfire_et'");
    view = finder.findRequiredView(source, R.id.resetpwd_sure, "field 'sure' and method 'sure'");
    target.sure = finder.castView(view, R.id.resetpwd_sure, "field 'sure'");
    // The view is kept on the unbinder because the unbind step needs the same instance to clear
    // its click listener.
    unbinder.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sure();
      }
    });
    view = finder.findRequiredView(source, R.id.resetpwd_send_to_phone, "field 'send' and method 'send'");
    target.send = finder.castView(view, R.id.resetpwd_send_to_phone, "field 'send'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.resetpwd_cancel_code, "field 'cancel' and method 'cancel'");
    target.cancel = finder.castView(view, R.id.resetpwd_cancel_code, "field 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.resetpwd_img_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.resetpwd_img_back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  /**
   * Factory hook so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the four views that received listeners; it stays valid only until
   * unbind() has run once.
   */
  protected static class InnerUnbinder<T extends ResetPwdActivity> implements Unbinder {
    private T target;

    View sureView;

    View sendView;

    View cancelView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so a second unbind() throws instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes the next call fail at the check above and lets the activity
      // be collected.
      target = null;
    }

    protected void unbind(T target) {
      target.phone_et = null;
      target.code_et = null;
      target.new_pwd_et = null;
      target.comfire_et = null;
      // Each listener is removed before the field is nulled, so the view no longer calls back into
      // a released activity.
      sureView.setOnClickListener(null);
      target.sure = null;
      sendView.setOnClickListener(null);
      target.send = null;
      cancelView.setOnClickListener(null);
      target.cancel = null;
      backView.setOnClickListener(null);
      target.back = null;
    }
  }
}
