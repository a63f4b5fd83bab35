/*
 * ButterKnife-style binder for the registration activity. bind looks up each required view by id,
 * casts it into the activity's matching field, and gives the five tappable views debounced
 * listeners that call the activity's handler methods. Those five views are also kept in an
 * InnerUnbinder. unbind later uses them to detach the listeners and null the activity's fields. It
 * can be called only once.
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

public class RegistMainActivity$$ViewBinder<T extends com.galdarix.uhome.appliance.newVersion.module.regist.RegistMainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as it is
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and method for the library's error message when
        // the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.new_regist_img_back, "field 'pre' and method 'back'");
        target.pre = finder.castView(view, R.id.new_regist_img_back, "field 'pre'");
        // The raw view is kept separately so unbind can clear its listener even after target.pre
        // has been set to null.
        unbinder.backView = view;
        // DebouncingOnClickListener filters out rapid repeated taps, so back() is not run twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Plain input fields without handlers are found and cast in one expression. The unbinder
        // records nothing for them.
        target.phone_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_phone, "field 'phone_et'"), R.id.new_regist_phone, "field 'phone_et'");
        target.pwd_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_pwd, "field 'pwd_et'"), R.id.new_regist_pwd, "field 'pwd_et'");
        target.repeat_pwd_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_comfire_pwd, "field 'repeat_pwd_et'"), R.id.new_regist_comfire_pwd, "field 'repeat_pwd_et'");
        view = finder.findRequiredView(source, R.id.new_regist_isRead, "field 'isread_iv' and method 'agreeRegist'");
        target.isread_iv = finder.castView(view, R.id.new_regist_isRead, "field 'isread_iv'");
        unbinder.isreadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreeRegist();
            }
        });
        view = finder.findRequiredView(source, R.id.new_regist_send_to_phone, "field 'send_to_phone' and method 'sendVerificationCode'");
        target.send_to_phone = finder.castView(view, R.id.new_regist_send_to_phone, "field 'send_to_phone'");
        unbinder.sendToPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendVerificationCode();
            }
        });
        target.verification_code_et = finder.castView(finder.findRequiredView(source, R.id.new_regist_verification_code, "field 'verification_code_et'"), R.id.new_regist_verification_code, "field 'verification_code_et'");
        view = finder.findRequiredView(source, R.id.new_regist, "field 'regist' and method 'regist'");
        target.regist = finder.castView(view, R.id.new_regist, "field 'regist'");
        unbinder.registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regist();
            }
        });
        view = finder.findRequiredView(source, R.id.new_regist_agreement, "field 'agreement' and method 'userAgreement'");
        target.agreement = finder.castView(view, R.id.new_regist_agreement, "field 'agreement'");
        unbinder.agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAgreement();
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a binder for a subclass activity can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus the five views that carry listeners. target becomes null after the
     * first unbind.
     */
    protected static class InnerUnbinder<T extends com.galdarix.uhome.appliance.newVersion.module.regist.RegistMainActivity> implements Unbinder {
        private T target;
        View backView;
        View isreadView;
        View sendToPhoneView;
        View registView;
        View agreementView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removes the listeners from the five clickable views, which also drops their references
         * to the activity. Then it nulls all nine bound fields.
         */
        protected void unbind(T target) {
            backView.setOnClickListener(null);
            target.pre = null;
            target.phone_et = null;
            target.pwd_et = null;
            target.repeat_pwd_et = null;
            isreadView.setOnClickListener(null);
            target.isread_iv = null;
            sendToPhoneView.setOnClickListener(null);
            target.send_to_phone = null;
            target.verification_code_et = null;
            registView.setOnClickListener(null);
            target.regist = null;
            agreementView.setOnClickListener(null);
            target.agreement = null;
        }
    }
}
