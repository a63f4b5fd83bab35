/*
 * A single shared Action1 that casts its argument to Boolean and passes it to MainMessageBoard's
 * static _lambda$loadingDismiss$0; lambdaFactory$ always returns that one instance.
 */
package com.galdarix.uhome.activity.mine;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class MainMessageBoard$$Lambda$1 implements Action1 {
    private static final MainMessageBoard$$Lambda$1 instance = new MainMessageBoard$$Lambda$1();

    private MainMessageBoard$$Lambda$1() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        MainMessageBoard._lambda$loadingDismiss$0((Boolean) obj);
    }
}
