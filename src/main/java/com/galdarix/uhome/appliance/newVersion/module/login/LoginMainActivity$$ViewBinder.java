/*
 * Wires LoginMainActivity's view fields to the views of an inflated layout, attaches its focus and
 * click callbacks, and returns an unbinder that undoes the wiring. bind looks up each required
 * view by resource id through the Finder, casts it to the field's type and stores it on the
 * target. For the phone field and the arrow image it also keeps the view on the unbinder, so the
 * listener can be detached later. unbind may run once: it nulls every field, removes both
 * listeners and drops the target, so a second call throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;

public class LoginMainActivity$$ViewBinder<T extends LoginMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that views carrying listeners can be recorded on it as soon
    // as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.clean_pho = (ImageView) finder.castView(finder.findRequiredView(source, R.id.clean_pho, "field 'clean_pho'"), R.id.clean_pho, "field 'clean_pho'");
    View view;
    // The description names both the field and the callback method, so a missing-view error points
    // at both.
    view = finder.findRequiredView(source, R.id.edit_pho, "field 'edit_pho' and method 'focusEdit'");
    target.edit_pho = (EditText) finder.castView(view, R.id.edit_pho, "field 'edit_pho'");
    // Kept so unbind can detach the focus listener from this exact view after the target field has
    // been nulled.
    unbinder.view2131755274 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      @Instrumented
      public void onFocusChange(View a, boolean b) {
        // The analytics agent is told about the event before the activity's handler runs.
        VdsAgent.onFocusChange(this, a, b);
        // b is true on gaining focus; focusEdit acts only when it is false.
        target.focusEdit(b);
      }
    });
    target.img_see = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_see, "field 'img_see'"), R.id.img_see, "field 'img_see'");
    target.edit_password = (EditText) finder.castView(finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'"), R.id.edit_password, "field 'edit_password'");
    target.my_head_back = (ImageView) finder.castView(finder.findRequiredView(source, R.id.my_head_back, "field 'my_head_back'"), R.id.my_head_back, "field 'my_head_back'");
    target.lin_remember = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lin_remember, "field 'lin_remember'"), R.id.lin_remember, "field 'lin_remember'");
    target.img_remember = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_remember, "field 'img_remember'"), R.id.img_remember, "field 'img_remember'");
    // The field name differs from the layout id (regist_tv is bound to tv_right, and login_btn
    // below to beijing_login_btn), so renaming an id in the layout must be matched here.
    target.regist_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'regist_tv'"), R.id.tv_right, "field 'regist_tv'");
    target.login_btn = (Button) finder.castView(finder.findRequiredView(source, R.id.beijing_login_btn, "field 'login_btn'"), R.id.beijing_login_btn, "field 'login_btn'");
    target.forget_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.beijing_login_forget, "field 'forget_tv'"), R.id.beijing_login_forget, "field 'forget_tv'");
    view = finder.findRequiredView(source, R.id.ivb_arrow, "field 'iv_arrow' and method 'arrowClick'");
    target.iv_arrow = (ImageView) finder.castView(view, R.id.ivb_arrow, "field 'iv_arrow'");
    unbinder.view2131755276 = view;
    // The debouncing listener filters repeated taps, so a rapid double tap does not toggle the
    // history popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.arrowClick();
      }
    });
    target.tv_message_login = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_message_login, "field 'tv_message_login'"), R.id.tv_message_login, "field 'tv_message_login'");
    target.img_refresh = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_refresh, "field 'img_refresh'"), R.id.img_refresh, "field 'img_refresh'");
    target.iv_loginHead = (CircleView) finder.castView(finder.findRequiredView(source, R.id.iv_loginHead, "field 'iv_loginHead'"), R.id.iv_loginHead, "field 'iv_loginHead'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginMainActivity> implements Unbinder {
    /**
     * Package-visible so bind can fill it; it holds the phone field whose focus listener must be
     * removed.
     */
    View view2131755274;

    View view2131755276;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails fast on a second call instead of touching a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.clean_pho = null;
      // The listener is removed through the saved view rather than the target field, because the
      // field is set to null in the next step.
      view2131755274.setOnFocusChangeListener(null);
      target.edit_pho = null;
      target.img_see = null;
      target.edit_password = null;
      target.my_head_back = null;
      target.lin_remember = null;
      target.img_remember = null;
      target.regist_tv = null;
      target.login_btn = null;
      target.forget_tv = null;
      view2131755276.setOnClickListener(null);
      target.iv_arrow = null;
      target.tv_message_login = null;
      target.img_refresh = null;
      target.iv_loginHead = null;
    }
  }
}
