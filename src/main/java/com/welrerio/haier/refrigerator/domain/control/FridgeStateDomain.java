/*
 * Holds a single Serializable state name.
 */
package com.welrerio.haier.refrigerator.domain.control;

import java.io.Serializable;

public class FridgeStateDomain implements Serializable {
    public String state_name;
}
