package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import rx.Observable;
import rx.functions.Func1;

/**
 * Bound to one DataManager, as the instance-method original was; create returns a fresh object
 * each call.
 */
final class DeviceUnBindFunc implements Func1 {


    private final DataManager manager;

    private DeviceUnBindFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new DeviceUnBindFunc(manager);
    }

    public static Func1 create(DataManager manager) {
        return new DeviceUnBindFunc(manager);
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CommunityResult) o).getRetInfo());
    }
}
