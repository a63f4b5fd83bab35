/*
 * Serializable wrapper around a single state name string, null until assigned.
 */
package com.galdarix.uhome.domain.control;

import java.io.Serializable;

public class FridgeStateDomain implements Serializable {
    public String state_name;
}
