package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean;

/**
 * 刷新 token 的返回
 */
public class RefreshTokenBean {

}
