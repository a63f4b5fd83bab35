/*
 * Pairs one function's switch-on code with its switch-off code, and turnOn and turnOff return the
 * stored fields as they are.
 */
package com.welrerio.haier.refrigerator.domain.control;

public class ControlCommand {

    public String control_on;
    public String control_off;

    public ControlCommand(String control_on, String control_off) {
        super();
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
