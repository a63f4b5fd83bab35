package com.galdarix.uhome.account.model.uwsmodel;

/**
 * Short description of a user a device is shared with or by.
 */
public class UserBriefInfo {
}
