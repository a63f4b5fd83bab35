/*
 * Unwraps a LoginResult into its LoginDataResultBody, copies the result's message onto that body,
 * and emits the body as a single-item Observable. create returns one shared stateless instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import rx.Observable;
import rx.functions.Func1;

final class CodeLoginFunc implements Func1 {

    private static final CodeLoginFunc instance = new CodeLoginFunc();

    private CodeLoginFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        LoginResult loginResult = (LoginResult) o;
        LoginDataResultBody loginDataBody = (LoginDataResultBody) loginResult.getData();
        // The message is copied before emitting, so subscribers can read it from the body alone. A
        // null data payload makes this line throw NullPointerException.
        loginDataBody.setMessage(loginResult.getMessage());
        return Observable.just(loginDataBody);
    }
}
