package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean;

/**
 * RxBus event: a visible-kill (sterilisation) choice was made on the virtual fridge.
 */
public class VisbleKillSelectedEventForVirtual {
    private final int chioceType;

    public VisbleKillSelectedEventForVirtual(int chioceType) {
        this.chioceType = chioceType;
    }

    public int getChioceType() {
        return chioceType;
    }
}
