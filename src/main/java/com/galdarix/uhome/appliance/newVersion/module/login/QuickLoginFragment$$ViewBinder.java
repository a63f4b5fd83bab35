/*
 * Binds the quick-login fragment's view fields to the views of an inflated layout, and clears them
 * again on unbind. bind looks up each id as a required view, casts it to the field's declared type
 * and stores it on the target. It then returns an InnerUnbinder holding that target, which nulls
 * the same nine fields. A second unbind call throws, because the unbinder has already dropped its
 * target.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class QuickLoginFragment$$ViewBinder<T extends QuickLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. The description string passed with each id names
    // the field in the error raised when a required view is missing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.edit_phone = (EditText) finder.castView(finder.findRequiredView(source, R.id.quick_login_phone_edit, "field 'edit_phone'"), R.id.quick_login_phone_edit, "field 'edit_phone'");
    target.llImageCode = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_image_code, "field 'llImageCode'"), R.id.ll_image_code, "field 'llImageCode'");
    // lineImageCode is declared as a plain View, so the found view is stored without a castView
    // step.
    target.lineImageCode = finder.findRequiredView(source, R.id.line_image_code, "field 'lineImageCode'");
    target.edit_verification_code = (EditText) finder.castView(finder.findRequiredView(source, R.id.quick_login_verification_code_edit, "field 'edit_verification_code'"), R.id.quick_login_verification_code_edit, "field 'edit_verification_code'");
    target.edit_image_code = (EditText) finder.castView(finder.findRequiredView(source, R.id.quick_login_image_code_edit, "field 'edit_image_code'"), R.id.quick_login_image_code_edit, "field 'edit_image_code'");
    target.img_img_code = (ImageView) finder.castView(finder.findRequiredView(source, R.id.quick_login_img_code_image, "field 'img_img_code'"), R.id.quick_login_img_code_image, "field 'img_img_code'");
    target.img_refresh_img_code = (ImageView) finder.castView(finder.findRequiredView(source, R.id.quick_login_refresh_img_code_image, "field 'img_refresh_img_code'"), R.id.quick_login_refresh_img_code_image, "field 'img_refresh_img_code'");
    target.btn_login = (Button) finder.castView(finder.findRequiredView(source, R.id.quick_login_btn, "field 'btn_login'"), R.id.quick_login_btn, "field 'btn_login'");
    target.text_send_phone = (TextView) finder.castView(finder.findRequiredView(source, R.id.quick_login_send_to_phone, "field 'text_send_phone'"), R.id.quick_login_send_to_phone, "field 'text_send_phone'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype. bind always returns
   * whatever this produces.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickLoginFragment> implements Unbinder {
    /**
     * This reference doubles as the bound/unbound flag: it is non-null from construction until the
     * first unbind.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here, because the second call finds the target already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the field references on the target are cleared. Listeners that the fragment attached to
     * these views are not removed here.
     */
    protected void unbind(T target) {
      target.edit_phone = null;
      target.llImageCode = null;
      target.lineImageCode = null;
      target.edit_verification_code = null;
      target.edit_image_code = null;
      target.img_img_code = null;
      target.img_refresh_img_code = null;
      target.btn_login = null;
      target.text_send_phone = null;
    }
  }
}
