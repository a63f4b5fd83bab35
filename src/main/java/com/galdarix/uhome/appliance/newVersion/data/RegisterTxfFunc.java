/*
 * Re-emits a RegisterBean unchanged as a single-item Observable. The cast rejects other inputs
 * with ClassCastException, and create shares one stateless instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.module.login.bean.RegisterBean;

import rx.Observable;
import rx.functions.Func1;

final class RegisterTxfFunc implements Func1 {

    private static final RegisterTxfFunc instance = new RegisterTxfFunc();

    private RegisterTxfFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just((RegisterBean) o);
    }
}
