/*
 * Click listener that keeps one DeviceManagerFragment2 and passes every click on to its
 * _lambda$initKettleTang$5 method, after reporting the click to the GrowingIO VdsAgent. Both
 * lambdaFactory$ and get$Lambda build a new listener bound to the fragment they are given.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.invoke.LambdaForm$Hidden;

final class DeviceManagerFragment2$$Lambda$6 implements View.OnClickListener {
    private final DeviceManagerFragment2 arg$1;

    private DeviceManagerFragment2$$Lambda$6(DeviceManagerFragment2 deviceManagerFragment2) {
        this.arg$1 = deviceManagerFragment2;
    }

    private static View.OnClickListener get$Lambda(DeviceManagerFragment2 deviceManagerFragment2) {
        return new DeviceManagerFragment2$$Lambda$6(deviceManagerFragment2);
    }

    public static View.OnClickListener lambdaFactory$(DeviceManagerFragment2 deviceManagerFragment2) {
        return new DeviceManagerFragment2$$Lambda$6(deviceManagerFragment2);
    }

    @Override
    @LambdaForm$Hidden
    @Instrumented
    public void onClick(View view) {
        // The analytics report comes first, so the click is counted even if the fragment handler
        // throws.
        VdsAgent.onClick(this, view);
        this.arg$1._lambda$initKettleTang$5(view);
    }
}
