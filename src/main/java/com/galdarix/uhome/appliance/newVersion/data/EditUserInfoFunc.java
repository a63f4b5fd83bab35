/*
 * Maps a UserEditResult to a single-item Observable of its retInfo value. The one shared instance
 * holds no state, so create can hand it out repeatedly.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.UserEditResult;

import rx.Observable;
import rx.functions.Func1;

final class EditUserInfoFunc implements Func1 {


    private static final EditUserInfoFunc instance = new EditUserInfoFunc();

    private EditUserInfoFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((UserEditResult) o).getRetInfo());
    }
}
