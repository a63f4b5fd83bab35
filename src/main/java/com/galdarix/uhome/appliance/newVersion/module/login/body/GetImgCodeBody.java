package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 获取图形验证码的请求数据（无字段）
 */
public class GetImgCodeBody {

}
