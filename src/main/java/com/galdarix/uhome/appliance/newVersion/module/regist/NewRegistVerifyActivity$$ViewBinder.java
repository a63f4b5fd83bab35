/*
 * Wires the registration screen's views to its fields and click handlers. bind looks up each
 * required view in source by id and casts it into the matching field of target. For four of the
 * views it attaches a debounced click listener that calls a method on target. It returns an
 * InnerUnbinder that holds those four clickable views, so unbind can later drop their listeners
 * and null the fields; unbind may run only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class NewRegistVerifyActivity$$ViewBinder<T extends NewRegistVerifyActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, so every id used here must
   * exist in the activity's layout before bind is called.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.edit_img_code = finder.castView(finder.findRequiredView(source, R.id.regist_img_code_edit_text, "field 'edit_img_code'"), R.id.regist_img_code_edit_text, "field 'edit_img_code'");
    View view;
    view = finder.findRequiredView(source, R.id.new_regist_img_back, "field 'pre' and method 'back'");
    target.pre = finder.castView(view, R.id.new_regist_img_back, "field 'pre'");
    // Kept on the unbinder because unbind needs the view itself to remove the listener, even after
    // the field on target is nulled.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    target.img_img_code = finder.castView(finder.findRequiredView(source, R.id.regist_img_code_image, "field 'img_img_code'"), R.id.regist_img_code_image, "field 'img_img_code'");
    view = finder.findRequiredView(source, R.id.new_regist_send_to_phone, "field 'send_to_phone' and method 'sendVerificationCode'");
    target.send_to_phone = finder.castView(view, R.id.new_regist_send_to_phone, "field 'send_to_phone'");
    unbinder.sendToPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendVerificationCode();
      }
    });
    view = finder.findRequiredView(source, R.id.regist_refresh_img_code_image, "field 'img_refresh_img_code' and method 'getImageCode'");
    target.img_refresh_img_code = finder.castView(view, R.id.regist_refresh_img_code_image, "field 'img_refresh_img_code'");
    unbinder.refreshImgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getImageCode();
      }
    });
    target.verification_code_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_verification_code, "field 'verification_code_et'"), R.id.new_regist_verification_code, "field 'verification_code_et'");
    // The register button gets only a click handler and no field, so the unbinder's copy is the
    // only reference kept to it.
    view = finder.findRequiredView(source, R.id.new_regist_verify, "method 'regist'");
    unbinder.registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.regist();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewRegistVerifyActivity> implements Unbinder {
    private T target;

    View backView;

    View sendToPhoneView;

    View refreshImgCodeView;

    View registView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the target's fields, since
     * registView has no field on target.
     */
    protected void unbind(T target) {
      target.edit_img_code = null;

      backView.setOnClickListener(null);
      target.pre = null;
      target.img_img_code = null;

      sendToPhoneView.setOnClickListener(null);
      target.send_to_phone = null;

      refreshImgCodeView.setOnClickListener(null);
      target.img_refresh_img_code = null;
      target.verification_code_et = null;

      registView.setOnClickListener(null);
    }
  }
}
