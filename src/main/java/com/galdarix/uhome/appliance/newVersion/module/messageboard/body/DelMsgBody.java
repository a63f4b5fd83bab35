package com.galdarix.uhome.appliance.newVersion.module.messageboard.body;

/**
 * 删除留言的请求
 */
public class DelMsgBody {

}
