package com.galdarix.uhome.appliance.newVersion.module.messageboard.bean;

/**
 * 留言列表
 */
public class QueryMsgDataBean {

}
