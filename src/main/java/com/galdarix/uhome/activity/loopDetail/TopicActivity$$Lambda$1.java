/*
 * Wraps a TopicActivity as an RxJava Action1 whose call forwards each emitted value to that
 * activity's handleInitViewResult.
 */
package com.galdarix.uhome.activity.loopDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class TopicActivity$$Lambda$1 implements Action1 {
    private final TopicActivity arg$1;

    private TopicActivity$$Lambda$1(TopicActivity topicActivity) {
        this.arg$1 = topicActivity;
    }

    private static Action1 get$Lambda(TopicActivity topicActivity) {
        return new TopicActivity$$Lambda$1(topicActivity);
    }

    /**
     * Returns a new wrapper on every call, so each caller gets its own instance bound to the given
     * activity.
     */
    public static Action1 lambdaFactory$(TopicActivity topicActivity) {
        return new TopicActivity$$Lambda$1(topicActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1.handleInitViewResult((Void) obj);
    }
}
