package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean;

import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;

/**
 * RxBus event of type VISABLE_KILL_MODE: a visible-kill (sterilisation) choice was made; -1 means
 * off.
 */
public class VisbleKillSelectedEvent extends BaseEvent<Integer> {

    public VisbleKillSelectedEvent(int chioceType) {
        setType(VISABLE_KILL_MODE);
        setObject(chioceType);
    }

    public int getChioceType() {
        return object;
    }

    @Override
    public Integer getObject() {
        return object;
    }

    @Override
    public void setObject(Integer object) {
        this.object = object;
    }
}
