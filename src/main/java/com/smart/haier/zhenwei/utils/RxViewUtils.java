/*
 * Wires RxBinding observables to views so that click handlers fire at most once per time window
 * and text handlers fire only after typing pauses.
 */
package com.smart.haier.zhenwei.utils;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 基于rxBinding的封装的监听事件的工具类
 */
public class RxViewUtils {
    private RxViewUtils() {

    }

    public static void click(@NonNull View view, long time, @NonNull Action1 action1) {
        // throttleFirst passes the first click and drops any others within the next time
        // milliseconds; the two-argument overload uses 1000.
        RxView.clicks(view).throttleFirst(time, TimeUnit.MILLISECONDS).subscribe(action1);
    }

    public static void click(View view, Action1 action1) {
        click(view, 1000, action1);
    }

    public static void textChangeEvents(@NonNull TextView view, long timeout, @NonNull Action1<TextViewTextChangeEvent> action1) {
        // debounce delivers only the last change, once timeout milliseconds pass with no newer
        // change, and it does so on RxJava's computation scheduler. observeOn moves delivery back
        // to the main thread, where the TextView can be touched. The two-argument overload uses
        // 400.
        RxTextView.textChangeEvents(view).debounce(timeout, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(action1);
    }

    public static void textChangeEvents(@NonNull TextView view, @NonNull Action1<TextViewTextChangeEvent> action1) {
        textChangeEvents(view, 400, action1);
    }
}
