package com.galdarix.uhome.appliance.newVersion.module.login.bean;

/**
 * 图形验证码接口的返回数据
 */
public class ImageCodeBean {
}
