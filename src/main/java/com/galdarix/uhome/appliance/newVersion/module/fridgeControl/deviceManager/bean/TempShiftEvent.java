package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean;

/**
 * RxBus event: the virtual fridge's temperature was changed to temp.
 */
public class TempShiftEvent {
    private final String temp;

    public TempShiftEvent(String temp) {
        this.temp = temp;
    }

    public String getTemp() {
        return temp;
    }
}
