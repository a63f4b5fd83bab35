package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 校验 token 的请求数据（无字段）
 */
public class CheckTokenBody {

}
