/*
 * Splits a CommunityResult's retResult into an Observable that emits each array element in order,
 * rather than one item. create hands out a single shared instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import rx.Observable;
import rx.functions.Func1;

final class DeviceBindFunc implements Func1 {


    private static final DeviceBindFunc instance = new DeviceBindFunc();

    private DeviceBindFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // The value must be an Object array. For example, three elements give three emissions and
        // then completion, while an empty array completes with no items.
        return Observable.from((Object[]) ((CommunityResult) o).getRetResult());
    }
}
