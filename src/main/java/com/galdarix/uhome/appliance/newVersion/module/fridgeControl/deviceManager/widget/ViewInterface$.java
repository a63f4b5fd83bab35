/*
 * Declares an empty public class with no fields or methods.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

public class ViewInterface$ {
}
