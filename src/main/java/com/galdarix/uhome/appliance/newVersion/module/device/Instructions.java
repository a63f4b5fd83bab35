/*
 * Plain holder for one instruction's speed and time strings, plus an optional step and seconds
 * value; the two-argument constructor leaves step and timeSecond null, so code reading them from
 * such an object has to handle null.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

public class Instructions {

    private String step;

    private String speed;

    private String time;

    private String timeSecond;

    /**
     * The four-argument form sets every field, in the order step, speed, time, timeSecond.
     */
    public Instructions(String step, String speed, String time, String timeSecond) {
        this.step = step;
        this.speed = speed;
        this.time = time;
        this.timeSecond = timeSecond;
    }

    public Instructions(String speed, String time) {
        this.speed = speed;
        this.time = time;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(String timeSecond) {
        this.timeSecond = timeSecond;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
