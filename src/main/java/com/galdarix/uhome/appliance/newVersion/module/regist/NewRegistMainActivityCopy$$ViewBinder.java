/*
 * Wires the registration screen's layout views into the fields of a NewRegistMainActivityCopy and
 * routes clicks on six of them to its handler methods. bind looks up each required view by ID,
 * casts it to the field's type and assigns it to the target. For each clickable view it also
 * records the view in an InnerUnbinder and sets a debounced listener that calls the matching
 * method. The unbinder that bind returns is the only way to undo this: it removes those listeners
 * and nulls every field, and it may be used once.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

/**
 * Binds one target at a time; each bind call returns its own unbinder, which holds the listener
 * views for that target alone.
 */
public class NewRegistMainActivityCopy$$ViewBinder<T extends NewRegistMainActivityCopy> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as it is
        // bound, since unbind later needs those exact views to remove their listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the ID is not in the inflated layout, and the description
        // names both the field and the click method so the error shows what could not be bound.
        view = finder.findRequiredView(source, R.id.new_regist_img_back, "field 'pre' and method 'back'");
        target.pre = (ImageView) finder.castView(view, R.id.new_regist_img_back, "field 'pre'");
        // Only views that get a click listener are kept in the unbinder; views that are merely
        // assigned to fields need no cleanup beyond nulling the field.
        unbinder.backView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so one
        // quick double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        // The three text fields for phone, password and repeated password get no listener, so only
        // a lookup and a cast are needed.
        target.phone_et = (EditText) finder.castView(finder.findRequiredView(source, R.id.new_regist_phone, "field 'phone_et'"), R.id.new_regist_phone, "field 'phone_et'");
        target.pwd_et = (EditText) finder.castView(finder.findRequiredView(source, R.id.new_regist_pwd, "field 'pwd_et'"), R.id.new_regist_pwd, "field 'pwd_et'");
        target.repeat_pwd_et = (EditText) finder.castView(finder.findRequiredView(source, R.id.new_regist_comfire_pwd, "field 'repeat_pwd_et'"), R.id.new_regist_comfire_pwd, "field 'repeat_pwd_et'");
        // The agreement tick icon is both a field and a click target; agreeRegist toggles the flag
        // that regist checks before submitting.
        view = finder.findRequiredView(source, R.id.new_regist_isRead, "field 'isread_iv' and method 'agreeRegist'");
        target.isread_iv = (ImageView) finder.castView(view, R.id.new_regist_isRead, "field 'isread_iv'");
        unbinder.isReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.agreeRegist();
            }
        });
        // The send-code label is bound as a TextView because the activity reads and rewrites its
        // text to show the countdown.
        view = finder.findRequiredView(source, R.id.new_regist_send_to_phone, "field 'send_to_phone' and method 'sendVerificationCode'");
        target.send_to_phone = (TextView) finder.castView(view, R.id.new_regist_send_to_phone, "field 'send_to_phone'");
        unbinder.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendVerificationCode();
            }
        });
        target.verification_code_et = (EditText) finder.castView(finder.findRequiredView(source, R.id.new_regist_verification_code, "field 'verification_code_et'"), R.id.new_regist_verification_code, "field 'verification_code_et'");
        // The field and the click method are both named regist, so the field holds the button
        // while the listener calls the method.
        view = finder.findRequiredView(source, R.id.new_regist, "field 'regist' and method 'regist'");
        target.regist = (TextView) finder.castView(view, R.id.new_regist, "field 'regist'");
        unbinder.registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.regist();
            }
        });
        view = finder.findRequiredView(source, R.id.new_regist_agreement, "field 'agreement' and method 'userAgreement'");
        target.agreement = (TextView) finder.castView(view, R.id.new_regist_agreement, "field 'agreement'");
        unbinder.agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userAgreement();
            }
        });
        // The image-code input and the image that shows the captcha bitmap are plain fields;
        // refreshing goes through the separate button bound below.
        target.edit_img_code = (EditText) finder.castView(finder.findRequiredView(source, R.id.regist_img_code_edit_text, "field 'edit_img_code'"), R.id.regist_img_code_edit_text, "field 'edit_img_code'");
        target.img_img_code = (ImageView) finder.castView(finder.findRequiredView(source, R.id.regist_img_code_image, "field 'img_img_code'"), R.id.regist_img_code_image, "field 'img_img_code'");
        view = finder.findRequiredView(source, R.id.regist_refresh_img_code_image, "field 'img_refresh_img_code' and method 'getImageCode'");
        target.img_refresh_img_code = (ImageView) finder.castView(view, R.id.regist_refresh_img_code_image, "field 'img_refresh_img_code'");
        unbinder.refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getImageCode();
            }
        });
        // The three strength bars, their three labels and the three containers make up the
        // password-strength meter; none has a listener.
        target.mProgressPwdLow = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progress_password_low, "field 'mProgressPwdLow'"), R.id.progress_password_low, "field 'mProgressPwdLow'");
        target.mProgressPwdMedium = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progress_password_medium, "field 'mProgressPwdMedium'"), R.id.progress_password_medium, "field 'mProgressPwdMedium'");
        target.mProgressPwdHeight = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progress_password_height, "field 'mProgressPwdHeight'"), R.id.progress_password_height, "field 'mProgressPwdHeight'");
        target.mTextViewPwdLow = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_password_low, "field 'mTextViewPwdLow'"), R.id.text_password_low, "field 'mTextViewPwdLow'");
        target.mTextViewPwdMedium = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_password_medium, "field 'mTextViewPwdMedium'"), R.id.text_password_medium, "field 'mTextViewPwdMedium'");
        target.mTextViewPwdHeight = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_password_height, "field 'mTextViewPwdHeight'"), R.id.text_password_height, "field 'mTextViewPwdHeight'");
        target.mLlPwdTip = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_pwd_tip, "field 'mLlPwdTip'"), R.id.ll_pwd_tip, "field 'mLlPwdTip'");
        target.mLlPb = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_pb, "field 'mLlPb'"), R.id.ll_pb, "field 'mLlPb'");
        target.mLlPwdText = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_pwd_text, "field 'mLlPwdText'"), R.id.ll_pwd_text, "field 'mLlPwdText'");
        // The caller must keep this unbinder and call unbind when the views go away; the target
        // holds no reference to it.
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder subtype and clear
     * further bindings in an overridden unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the six clicked views so the bindings made in bind can be reversed.
     */
    protected static class InnerUnbinder<T extends NewRegistMainActivityCopy> implements Unbinder {
        /**
         * Non-null until the first unbind; setting it to null is what marks the bindings as
         * cleared.
         */
        private T target;

        /**
         * Each of these is the same view object that got a click listener in bind, stored under a
         * short name rather than the field name.
         */
        View backView;
        View isReadView;
        View sendView;
        View registView;
        View agreementView;
        View refreshView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of silently doing nothing, because target is null after
            // the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The per-field clearing runs before target is nulled, since unbind(T) needs the
            // target to null its fields.
            unbind(target);
            target = null;
        }

        /**
         * Detaches each listener before nulling its field so the listener no longer holds a path
         * to the activity; the order otherwise follows bind.
         */
        protected void unbind(T target) {
            backView.setOnClickListener(null);
            target.pre = null;
            target.phone_et = null;
            target.pwd_et = null;
            target.repeat_pwd_et = null;
            isReadView.setOnClickListener(null);
            target.isread_iv = null;
            sendView.setOnClickListener(null);
            target.send_to_phone = null;
            target.verification_code_et = null;
            registView.setOnClickListener(null);
            target.regist = null;
            agreementView.setOnClickListener(null);
            target.agreement = null;
            target.edit_img_code = null;
            target.img_img_code = null;
            refreshView.setOnClickListener(null);
            target.img_refresh_img_code = null;
            target.mProgressPwdLow = null;
            target.mProgressPwdMedium = null;
            target.mProgressPwdHeight = null;
            target.mTextViewPwdLow = null;
            target.mTextViewPwdMedium = null;
            target.mTextViewPwdHeight = null;
            target.mLlPwdTip = null;
            target.mLlPb = null;
            target.mLlPwdText = null;
        }
    }
}
