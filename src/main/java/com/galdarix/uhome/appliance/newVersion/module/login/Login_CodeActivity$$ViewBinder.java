/*
 * Wires Login_CodeActivity's annotated view fields to the views in its layout and sends focus
 * changes on the phone field to focusEdit. bind finds each required view by id, casts it to the
 * field's type and stores it on the target. It returns an InnerUnbinder that keeps the phone view,
 * so unbind can detach the focus listener and null every field. Each bind's unbinder can be
 * cleared only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;

public class Login_CodeActivity$$ViewBinder<T extends Login_CodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so the phone view can be recorded on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and the method, so a layout without this id fails with
    // a message saying which binding needed it.
    view = finder.findRequiredView(source, R.id.et_pho, "field 'et_pho' and method 'focusEdit'");
    target.et_pho = finder.castView(view, R.id.et_pho, "field 'et_pho'");
    // Kept so unbind can remove the focus listener; the listener's anonymous class holds the
    // target.
    unbinder.etPhoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      @Instrumented
      public void onFocusChange(View v, boolean hasFocus) {
        // VdsAgent receives the event first; only then does the activity's handler run with the
        // same focus flag.
        VdsAgent.onFocusChange(this, v, hasFocus);
        target.focusEdit(hasFocus);
      }
    });
    target.ed_phonecode = finder.castView(finder.findRequiredView(source, R.id.ed_phonecode, "field 'ed_phonecode'"), R.id.ed_phonecode, "field 'ed_phonecode'");
    target.tv_messagecode = finder.castView(finder.findRequiredView(source, R.id.tv_messagecode, "field 'tv_messagecode'"), R.id.tv_messagecode, "field 'tv_messagecode'");
    target.iv_code_loginHead = finder.castView(finder.findRequiredView(source, R.id.iv_code_loginHead, "field 'iv_code_loginHead'"), R.id.iv_code_loginHead, "field 'iv_code_loginHead'");
    target.but_codelogin_btn = finder.castView(finder.findRequiredView(source, R.id.but_codelogin_btn, "field 'but_codelogin_btn'"), R.id.but_codelogin_btn, "field 'but_codelogin_btn'");
    target.my_newhead_back = finder.castView(finder.findRequiredView(source, R.id.my_newhead_back, "field 'my_newhead_back'"), R.id.my_newhead_back, "field 'my_newhead_back'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Login_CodeActivity> implements Unbinder {
    private T target;

    /**
     * The only bound view with a listener attached, so it is the only view the unbinder has to
     * keep.
     */
    View etPhoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target set to null marks the bindings as cleared, so a second unbind call throws instead
      // of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is detached before the fields are nulled, so a later focus change cannot call
      // focusEdit on a torn-down activity.
      etPhoView.setOnFocusChangeListener(null);
      target.et_pho = null;
      target.ed_phonecode = null;
      target.tv_messagecode = null;
      target.iv_code_loginHead = null;
      target.but_codelogin_btn = null;
      target.my_newhead_back = null;
    }
  }
}
