/*
 * Wraps one private list typed with this same class, and has no accessors.
 */
package com.galdarix.uhome.activity.setting.model;

import java.util.List;

public class FridgeDoorOpenResult{
    private List<FridgeDoorOpenResult> doorList;
}
