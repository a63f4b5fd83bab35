/*
 * Connects the eight view fields of a QuickLoginActivity to views in its layout, and later clears
 * them. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and assigns it. It then hands back an InnerUnbinder that holds the activity. Calling unbind on
 * that object nulls the same eight fields and drops the reference, so it works once per bind.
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

import com.galdarix.uhome.appliance.R;

public class QuickLoginActivity$$ViewBinder<T extends QuickLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first through the overridable createUnbinder, so a subclass can
    // supply its own InnerUnbinder and still get it returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView locates the view by id, then castView converts
    // it to the field's type. The quoted text names the field in any error the Finder reports.
    view = finder.findRequiredView(source, R.id.quick_login_head_back, "field 'img_head_back'");
    target.img_head_back = finder.castView(view, R.id.quick_login_head_back, "field 'img_head_back'");
    view = finder.findRequiredView(source, R.id.quick_login_phone_edit, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.quick_login_phone_edit, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.quick_login_verification_code_edit, "field 'edit_verification_code'");
    target.edit_verification_code = finder.castView(view, R.id.quick_login_verification_code_edit, "field 'edit_verification_code'");
    view = finder.findRequiredView(source, R.id.quick_login_image_code_edit, "field 'edit_image_code'");
    target.edit_image_code = finder.castView(view, R.id.quick_login_image_code_edit, "field 'edit_image_code'");
    view = finder.findRequiredView(source, R.id.quick_login_img_code_image, "field 'img_img_code'");
    target.img_img_code = finder.castView(view, R.id.quick_login_img_code_image, "field 'img_img_code'");
    view = finder.findRequiredView(source, R.id.quick_login_refresh_img_code_image, "field 'img_refresh_img_code'");
    target.img_refresh_img_code = finder.castView(view, R.id.quick_login_refresh_img_code_image, "field 'img_refresh_img_code'");
    view = finder.findRequiredView(source, R.id.quick_login_btn, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.quick_login_btn, "field 'btn_login'");
    view = finder.findRequiredView(source, R.id.quick_login_send_to_phone, "field 'text_send_phone'");
    target.text_send_phone = finder.castView(view, R.id.quick_login_send_to_phone, "field 'text_send_phone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickLoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws this exception
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned, in the same order; a field added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.img_head_back = null;
      target.edit_phone = null;
      target.edit_verification_code = null;
      target.edit_image_code = null;
      target.img_img_code = null;
      target.img_refresh_img_code = null;
      target.btn_login = null;
      target.text_send_phone = null;
    }
  }
}
