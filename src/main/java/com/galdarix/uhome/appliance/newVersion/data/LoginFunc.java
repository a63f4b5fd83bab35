/*
 * Unwraps a LoginResult into its LoginDataResultBody, stamps the result's message onto that body,
 * and emits the body as a single-item Observable. create returns one shared stateless instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import rx.Observable;
import rx.functions.Func1;

final class LoginFunc implements Func1 {

    private static final LoginFunc instance = new LoginFunc();

    private LoginFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // Input must be a LoginResult; other types throw ClassCastException before the payload is
        // read.
        LoginResult loginResult = (LoginResult) o;
        LoginDataResultBody loginDataBody = (LoginDataResultBody) loginResult.getData();
        // This runs before just, so the emitted body already carries the message. If getData
        // returns null, this line throws NullPointerException.
        loginDataBody.setMessage(loginResult.getMessage());
        return Observable.just(loginDataBody);
    }
}
