package com.galdarix.uhome.smart.model;

/**
 * Run state of the device gateway service.
 */
public enum SdkState {
    STATE_UNSTART,
    STATE_STARTING,
    STATE_STARTED
}
