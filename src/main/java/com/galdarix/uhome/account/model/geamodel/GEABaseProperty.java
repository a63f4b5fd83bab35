package com.galdarix.uhome.account.model.geamodel;

/**
 * The base properties of a device version.
 */
public class GEABaseProperty {
}
