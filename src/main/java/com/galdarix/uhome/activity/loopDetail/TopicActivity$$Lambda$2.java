/*
 * Supplies a single shared, stateless RxJava Func1 that passes each UserSupportDomain to the
 * static TopicActivity.mapSupportUser and returns its result.
 */
package com.galdarix.uhome.activity.loopDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class TopicActivity$$Lambda$2 implements Func1 {
    private static final TopicActivity$$Lambda$2 instance;

    private TopicActivity$$Lambda$2() {
    }

    static {
        instance = new TopicActivity$$Lambda$2();
    }

    /**
     * Every call returns the same instance, which the static initializer creates once.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TopicActivity.mapSupportUser((UserSupportDomain) obj);
    }
}
