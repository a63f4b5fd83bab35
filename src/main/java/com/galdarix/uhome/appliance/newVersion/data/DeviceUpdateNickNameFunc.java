package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds a DataManager, as the instance-method original did, so unlike the static siblings it
 * is not a singleton.
 */
final class DeviceUpdateNickNameFunc implements Func1 {


    private final DataManager manager;

    private DeviceUpdateNickNameFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new DeviceUpdateNickNameFunc(manager);
    }

    public static Func1 create(DataManager manager) {
        return new DeviceUpdateNickNameFunc(manager);
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CommunityResult) o).getRetInfo());
    }
}
