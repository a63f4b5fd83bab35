/*
 * Wires NewRegistMainActivity's layout to its fields and click handlers. bind looks up each view
 * by id from the source and casts it into the matching target field. It attaches debouncing click
 * listeners that call back, agreeRegist, userAgreement and regist. The four views carrying
 * listeners are recorded in the InnerUnbinder that bind returns, so a later unbind call can detach
 * those listeners and null every field bound here.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

// Generated code from Butter Knife. Do not modify!
public class NewRegistMainActivity$$ViewBinder<T extends NewRegistMainActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking one of these ids fails during
   * bind instead of leaving a null field; the description string names the field or method for
   * that failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.new_regist_img_back, "field 'pre' and method 'back'");
    target.pre = finder.castView(view, R.id.new_regist_img_back, "field 'pre'");
    // Kept so unbind can remove this listener; nulling the target's field alone would leave the
    // callback attached to the view.
    innerUnbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.phone_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_phone, "field 'phone_et'"), R.id.new_regist_phone, "field 'phone_et'");
    target.pwd_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_pwd, "field 'pwd_et'"), R.id.new_regist_pwd, "field 'pwd_et'");
    target.repeat_pwd_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_comfire_pwd, "field 'repeat_pwd_et'"), R.id.new_regist_comfire_pwd, "field 'repeat_pwd_et'");
    view = finder.findRequiredView(source, R.id.new_regist_isRead, "field 'isread_iv' and method 'agreeRegist'");
    target.isread_iv = finder.castView(view, R.id.new_regist_isRead, "field 'isread_iv'");
    innerUnbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeRegist();
      }
    });
    view = finder.findRequiredView(source, R.id.new_regist_agreement, "field 'agreement' and method 'userAgreement'");
    target.agreement = finder.castView(view, R.id.new_regist_agreement, "field 'agreement'");
    innerUnbinder.userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    target.imgCheckPhone = finder.castView(finder.findRequiredView(source, R.id.img_check_phone, "field 'imgCheckPhone'"), R.id.img_check_phone, "field 'imgCheckPhone'");
    target.tvCheckPhone = finder.castView(finder.findRequiredView(source, R.id.tv_check_phone, "field 'tvCheckPhone'"), R.id.tv_check_phone, "field 'tvCheckPhone'");
    target.mProgressPwdLow = finder.castView(finder.findRequiredView(source, R.id.progress_password_low, "field 'mProgressPwdLow'"), R.id.progress_password_low, "field 'mProgressPwdLow'");
    target.mProgressPwdMedium = finder.castView(finder.findRequiredView(source, R.id.progress_password_medium, "field 'mProgressPwdMedium'"), R.id.progress_password_medium, "field 'mProgressPwdMedium'");
    target.mProgressPwdHeight = finder.castView(finder.findRequiredView(source, R.id.progress_password_height, "field 'mProgressPwdHeight'"), R.id.progress_password_height, "field 'mProgressPwdHeight'");
    target.mTextViewPwdLow = finder.castView(finder.findRequiredView(source, R.id.text_password_low, "field 'mTextViewPwdLow'"), R.id.text_password_low, "field 'mTextViewPwdLow'");
    target.mTextViewPwdMedium = finder.castView(finder.findRequiredView(source, R.id.text_password_medium, "field 'mTextViewPwdMedium'"), R.id.text_password_medium, "field 'mTextViewPwdMedium'");
    target.mTextViewPwdHeight = finder.castView(finder.findRequiredView(source, R.id.text_password_height, "field 'mTextViewPwdHeight'"), R.id.text_password_height, "field 'mTextViewPwdHeight'");
    target.mLlPwdTip = finder.castView(finder.findRequiredView(source, R.id.ll_pwd_tip, "field 'mLlPwdTip'"), R.id.ll_pwd_tip, "field 'mLlPwdTip'");
    target.mLlPb = finder.castView(finder.findRequiredView(source, R.id.ll_pb, "field 'mLlPb'"), R.id.ll_pb, "field 'mLlPb'");
    target.mLlPwdText = finder.castView(finder.findRequiredView(source, R.id.ll_pwd_text, "field 'mLlPwdText'"), R.id.ll_pwd_text, "field 'mLlPwdText'");
    // This view feeds only the regist click and has no field on the activity, so the unbinder's
    // reference is the only handle left for clearing its listener.
    view = finder.findRequiredView(source, R.id.new_regist_next, "method 'regist'");
    innerUnbinder.registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    // The caller holds this object to release the bindings later.
    return innerUnbinder;
  }

  /**
   * A separate protected method lets a subclass binder return its own InnerUnbinder subtype
   * without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the four views that received listeners; a null target marks the bindings
   * as already released.
   */
  protected static class InnerUnbinder<T extends NewRegistMainActivity> implements Unbinder {
    private T target;

    View backView;
    View agreeView;
    View userAgreementView;
    View registView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of repeating the cleanup on a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleanup runs before the reference is dropped, since unbind(T) needs the target to null its
      // fields.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind in the same order: each listener set there is removed and each field assigned
     * there is set to null.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.pre = null;
      target.phone_et = null;
      target.pwd_et = null;
      target.repeat_pwd_et = null;
      agreeView.setOnClickListener(null);
      target.isread_iv = null;
      userAgreementView.setOnClickListener(null);
      target.agreement = null;
      target.imgCheckPhone = null;
      target.tvCheckPhone = null;
      target.mProgressPwdLow = null;
      target.mProgressPwdMedium = null;
      target.mProgressPwdHeight = null;
      target.mTextViewPwdLow = null;
      target.mTextViewPwdMedium = null;
      target.mTextViewPwdHeight = null;
      target.mLlPwdTip = null;
      target.mLlPb = null;
      target.mLlPwdText = null;
      registView.setOnClickListener(null);
    }
  }
}
