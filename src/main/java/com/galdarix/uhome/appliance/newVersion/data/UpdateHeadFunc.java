/*
 * Maps a LoginResult to a one-item Observable of its data, cast to UpdateHeadBean, through one
 * shared instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UpdateHeadBean;
import rx.Observable;
import rx.functions.Func1;

final class UpdateHeadFunc implements Func1 {

    private static final UpdateHeadFunc instance = new UpdateHeadFunc();

    private UpdateHeadFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Both casts are checked at run time: an input that is not a LoginResult, or data of
        // another type, throws ClassCastException.
        return Observable.just((UpdateHeadBean) ((LoginResult) o).getData());
    }

}
