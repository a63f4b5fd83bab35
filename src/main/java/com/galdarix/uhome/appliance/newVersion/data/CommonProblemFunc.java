/*
 * Maps a CommonProblemRetResult to an Observable that emits its getRetResult() value once, through
 * the single shared instance that create returns.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemRetResult;

import rx.Observable;
import rx.functions.Func1;

final class CommonProblemFunc implements Func1 {

    private static final CommonProblemFunc instance = new CommonProblemFunc();

    private CommonProblemFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // The raw Func1 takes Object, so any input that is not a CommonProblemRetResult throws
        // ClassCastException here.
        return Observable.just(((CommonProblemRetResult) o).getRetResult());
    }

}
