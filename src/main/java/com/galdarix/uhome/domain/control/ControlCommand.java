/*
 * Pairs the code that turns a function on with the one that turns it off. The constructor takes
 * them in that order, and turnOn and turnOff return them unchanged.
 */
package com.galdarix.uhome.domain.control;

public class ControlCommand {

    public String control_on;
    public String control_off;

    public ControlCommand(String control_on, String control_off) {
        this.control_on = control_on;
        this.control_off = control_off;
    }

    public String turnOn() {
        return control_on;
    }

    public String turnOff() {
        return control_off;
    }

}
