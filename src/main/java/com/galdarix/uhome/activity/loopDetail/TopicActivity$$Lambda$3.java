/*
 * Wraps a TopicActivity as an RxJava Action1 that casts each emitted value to UserSupportDomain
 * and hands it to the activity's onSupportUserUpdated.
 */
package com.galdarix.uhome.activity.loopDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class TopicActivity$$Lambda$3 implements Action1 {
    private final TopicActivity arg$1;

    private TopicActivity$$Lambda$3(TopicActivity topicActivity) {
        this.arg$1 = topicActivity;
    }

    private static Action1 get$Lambda(TopicActivity topicActivity) {
        return new TopicActivity$$Lambda$3(topicActivity);
    }

    public static Action1 lambdaFactory$(TopicActivity topicActivity) {
        return new TopicActivity$$Lambda$3(topicActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-null value of any other type fails here with ClassCastException before it reaches
        // the activity.
        this.arg$1.onSupportUserUpdated((UserSupportDomain) obj);
    }
}
