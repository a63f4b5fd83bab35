/*
 * Passes a HomeResult through unchanged as a one-item Observable; the cast only checks the type,
 * so any other input throws ClassCastException.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

import rx.Observable;
import rx.functions.Func1;

final class OnKeyLoginFunc implements Func1 {

    private static final OnKeyLoginFunc instance = new OnKeyLoginFunc();

    private OnKeyLoginFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Observable.just((HomeResult) o);
    }

}
