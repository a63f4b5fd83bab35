/*
 * Lists the network calls behind the login screens. Each takes a request path or URL plus a
 * request body and returns an RxJava 1 Observable. Most results arrive wrapped in LoginResult with
 * a typed payload. Registration returns RegisterBean, and codemessage returns a raw LoginResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.login.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.bean.RegisterBean;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.Observable;

public interface NewLoginModel {
    Observable<LoginResult<LoginDataResultBody>> login(String path, BjDataBody bjDataBody);
    Observable<LoginResult<CheckTokenResultBody>> checkToken(String path, BjDataBody bjDataBody);
    Observable<LoginResult<GetImgCodeResultBody>> getImgCode(String path, BjDataBody bjDataBody);
    Observable<LoginResult<LoginDataResultBody>> vercodeLogin(String path, BjDataBody bjDataBody);

    Observable<RegisterBean> txfRegister(String path, RegisterBody body);

    Observable<LoginResult<LoginDataResultBody>> codelogin(String url, BjDataBody bjDataBody);

    /**
     * Returns the raw LoginResult type with no payload parameter, so subscribers receive the
     * result without a typed body.
     */
    Observable<LoginResult> codemessage(String url, BjDataBody bjDataBody);
}
