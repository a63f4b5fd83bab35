package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean;

/**
 * One cell of the virtual fridge's function grid: the function name and its current value.
 */
public class FridgeFunction {
    public String funcParamValue;
    public String funcName;

    public FridgeFunction(String funcParamValue, String funcName) {
        this.funcParamValue = funcParamValue;
        this.funcName = funcName;
    }
}
