/*
 * Unwraps a LoginResult into a single-item Observable of its data, cast to CheckTokenResultBody.
 * create returns one shared stateless instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import rx.Observable;
import rx.functions.Func1;

final class CheckTokenFunc implements Func1 {

    private static final CheckTokenFunc instance = new CheckTokenFunc();

    private CheckTokenFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // Both casts must hold: a non-null payload of another type throws ClassCastException
        // inside the stream, while a null payload is emitted as is.
        return Observable.just((CheckTokenResultBody) ((LoginResult) o).getData());
    }



}
