/*
 * Turns a LoginResult into a single-item Observable of its LoginDataResultBody, after copying the
 * result's message onto the body. One stateless instance is shared.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import rx.Observable;
import rx.functions.Func1;

final class LoginWithCodeFunc implements Func1 {

    private static final LoginWithCodeFunc instance = new LoginWithCodeFunc();

    private LoginWithCodeFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        LoginResult loginResult = (LoginResult) o;
        // A non-null payload of another type throws ClassCastException here.
        LoginDataResultBody loginDataBody = (LoginDataResultBody) loginResult.getData();
        loginDataBody.setMessage(loginResult.getMessage());
        // The body emitted is the same object held by the result, now carrying the message.
        return Observable.just(loginDataBody);
    }
}
