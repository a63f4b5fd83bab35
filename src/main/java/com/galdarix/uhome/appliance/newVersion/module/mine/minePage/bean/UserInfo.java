package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean;

/**
 * 用户资料
 */
public class UserInfo {

}
