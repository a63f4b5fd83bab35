/*
 * Answers state questions about one shared smoker device through a lazily created singleton.
 * setSmoker stores the device, and each is* method reads its mode data, so setSmoker must run
 * before any query or a NullPointerException follows. The open, light and wind-speed checks report
 * true when the current status differs from the primary read value. The three speed-level checks
 * report true when the current status equals the secondary, tertiary or quaternary read value.
 */
package com.galdarix.uhome.appliance.kitchen.Utils;

import com.galdarix.uhome.appliance.newVersion.module.device.DeviceSmoker;

public class SmokerUtil {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private  static SmokerUtil instance;
    private DeviceSmoker deviceSmoker;
    private SmokerUtil(){

    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops a
     * thread that waited on the lock from building a second instance.
     */
    public static SmokerUtil getInstance() {

        if (instance == null) {
            synchronized (SmokerUtil.class) {
                if (instance == null) {
                    instance = new SmokerUtil();
                }
            }
        }
        return instance;

    }

    /**
     * Replaces the device that every later is* call reads; passing null makes those calls throw.
     */
    public void setSmoker(DeviceSmoker smoker) {
        this.deviceSmoker = smoker;
    }

    public boolean isOpen(){

        // Any current status other than the primary read value counts as open.
        if( ! deviceSmoker.getMode().getOpen().getCurrentStatus().equals(deviceSmoker.getMode().getOpen().getReadStatus().getPrimary().getReadValue())){
            return true;
        }else {
            return false;
        }

    }

    public boolean isLighting(){

        if( ! deviceSmoker.getMode().getLight().getCurrentStatus().equals(deviceSmoker.getMode().getLight().getReadStatus().getPrimary().getReadValue())){
            return true;
        }else {
            return false;
        }

    }

    public boolean isSpeedOpen(){

        // Any level other than the primary read value counts as the fan running, whichever of the
        // three speed values it matches.
        if( ! deviceSmoker.getMode().getWindSpeedLevel().getCurrentStatus().equals(deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getPrimary().getReadValue())){
            return true;
        }else {
            return false;
        }

    }

    /**
     * Each speed check compares against a different read-status entry and returns true on
     * "equal". At most one of these checks is true at a time.
     */
    public boolean isGentleSpeed(){

        if( deviceSmoker.getMode().getWindSpeedLevel().getCurrentStatus().equals(deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getSecondary().getReadValue())){
            return true;
        }else {
            return false;
        }

    }


    public boolean isLowSpeed(){

        if( deviceSmoker.getMode().getWindSpeedLevel().getCurrentStatus().equals(deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getTertiary().getReadValue())){
            return true;
        }else {
            return false;
        }

    }


    public boolean isHightSpeed(){

        if( deviceSmoker.getMode().getWindSpeedLevel().getCurrentStatus().equals(deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getQuaternary().getReadValue())){
            return true;
        }else {
            return false;
        }

    }






}
