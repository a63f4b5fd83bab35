/*
 * Unwraps a LoginResult and emits its data, cast to GetImgCodeResultBody, as a single-item
 * Observable. create returns one shared instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import rx.Observable;
import rx.functions.Func1;

final class ImgCodeFunc implements Func1 {

    private static final ImgCodeFunc instance = new ImgCodeFunc();

    private ImgCodeFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // A non-null payload of any other type throws ClassCastException, while a null payload
        // passes the cast and is emitted.
        return Observable.just((GetImgCodeResultBody) ((LoginResult) o).getData());
    }
}
