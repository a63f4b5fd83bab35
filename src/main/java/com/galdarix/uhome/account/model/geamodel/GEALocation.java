package com.galdarix.uhome.account.model.geamodel;

/**
 * Where a device stands.
 */
public class GEALocation {
}
