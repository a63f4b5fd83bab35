package com.galdarix.uhome.appliance.newVersion.module.messageboard.body;

/**
 * 留言请求头
 */
public class HeaderBody {

}
