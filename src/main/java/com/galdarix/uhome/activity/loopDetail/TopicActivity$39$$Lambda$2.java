/*
 * Binds a TopicActivity$39 listener into an RxJava Action0 that takes no argument and runs the
 * listener's saveSupportStatus.
 */
package com.galdarix.uhome.activity.loopDetail;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final /* synthetic */ class TopicActivity$39$$Lambda$2 implements Action0 {
    private final TopicActivity$39 arg$1;

    private TopicActivity$39$$Lambda$2(TopicActivity$39 listener) {
        this.arg$1 = listener;
    }

    private static Action0 get$Lambda(TopicActivity$39 listener) {
        return new TopicActivity$39$$Lambda$2(listener);
    }

    public static Action0 lambdaFactory$(TopicActivity$39 listener) {
        return new TopicActivity$39$$Lambda$2(listener);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // TopicActivity$39.onSuccess schedules this on an RxJava io worker, so the mDao lookup and
        // update run off the main thread.
        this.arg$1.saveSupportStatus();
    }
}
