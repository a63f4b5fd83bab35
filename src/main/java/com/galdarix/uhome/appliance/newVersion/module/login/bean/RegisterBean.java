package com.galdarix.uhome.appliance.newVersion.module.login.bean;

/**
 * 个人中心注册接口的返回
 */
public class RegisterBean {
}
