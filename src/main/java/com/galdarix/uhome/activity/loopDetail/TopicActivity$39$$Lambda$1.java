/*
 * Binds a TopicActivity$39 response listener into an RxJava Action1 that casts each emitted value
 * to Boolean and passes it to the listener's applySupportStatus.
 */
package com.galdarix.uhome.activity.loopDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class TopicActivity$39$$Lambda$1 implements Action1 {
    private final TopicActivity$39 arg$1;

    private TopicActivity$39$$Lambda$1(TopicActivity$39 listener) {
        this.arg$1 = listener;
    }

    private static Action1 get$Lambda(TopicActivity$39 listener) {
        return new TopicActivity$39$$Lambda$1(listener);
    }

    /**
     * Creates a fresh wrapper per call; TopicActivity$39.onSuccess subscribes one to a
     * single-value Observable.
     */
    public static Action1 lambdaFactory$(TopicActivity$39 listener) {
        return new TopicActivity$39$$Lambda$1(listener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1.applySupportStatus((Boolean) obj);
    }
}
