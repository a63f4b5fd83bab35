package com.galdarix.uhome.account.model.geamodel;

/**
 * One module (board) of a device, with its version.
 */
public class GEAModule {
}
