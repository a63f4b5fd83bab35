package com.galdarix.uhome.appliance.newVersion.module.weixin.bean;

/**
 * 微信登录获取验证码的返回数据
 */
public class VerCodeBean {
}
