/*
 * Re-emits a LoginResult unchanged as a single-item Observable. The cast only checks the type, so
 * any other input throws ClassCastException, while null passes through.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.Observable;
import rx.functions.Func1;

final class CodeMessageFunc implements Func1 {

    private static final CodeMessageFunc instance = new CodeMessageFunc();

    private CodeMessageFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just((LoginResult) o);
    }
}
