/*
 * Binds ResetCodeActivity's views. bind looks up the phone field and the confirm button by id,
 * casts them into the activity's fields and wires the button's click to getVerifyCode through a
 * debouncing listener. It returns an InnerUnbinder that remembers the button view, so unbind can
 * later remove the listener and null both fields. Unbinding a second time throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class ResetCodeActivity$$ViewBinder<T extends ResetCodeActivity> implements ViewBinder<T>{
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        // The unbinder is made first so the button view can be stored on it while binding
        // proceeds.
        ResetCodeActivity$$ViewBinder.InnerUnbinder<T> viewBinder=createUnbinder(target);
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field in that error.
        target.phone_et=(EditText) finder.castView(finder.findRequiredView(source,
                R.id.resetcode_telephone,"field 'phone_et'"),
                R.id.resetcode_telephone,"field 'phone_et'");
        View view=finder.findRequiredView(source,
                R.id.resetcode_sure,"field 'sure' and method 'getVerifyCode'");
        target.sure=(Button) finder.castView(view,R.id.resetcode_sure,"field 'sure'");
        viewBinder.sureView=view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not send two
        // code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerifyCode();
            }
        });
        return viewBinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ResetCodeActivity> implements Unbinder
    {
        private T target;
        View sureView;

        protected InnerUnbinder(T target){
            this.target=target;
        }

        @Override
        public final void unbind() {
            // target serves as the bound flag: it becomes null only after a completed unbind.
            if (target==null){
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);
            target=null;
        }

        /**
         * Clearing the click listener on the stored view drops the listener's reference to the
         * activity along with the fields.
         */
        protected void unbind(T target){
            target.phone_et=null;
            sureView.setOnClickListener(null);
            target.sure=null;
        }
    }
}
