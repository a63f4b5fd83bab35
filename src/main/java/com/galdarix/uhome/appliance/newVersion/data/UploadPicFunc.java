/*
 * Maps an UploadResult to a single-item Observable of its uri. create returns the one shared
 * stateless instance, so every caller gets the same object.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.UploadResult;

import rx.Observable;
import rx.functions.Func1;

final class UploadPicFunc implements Func1 {


    private static final UploadPicFunc instance = new UploadPicFunc();

    private UploadPicFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((UploadResult) o).getUri());
    }
}
