package com.galdarix.uhome.appliance.newVersion.module.messageboard.body;

/**
 * 查询留言的请求
 */
public class QueryMsgBody {

}
