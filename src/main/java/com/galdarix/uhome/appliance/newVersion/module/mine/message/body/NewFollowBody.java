package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

/**
 * 新关注列表的请求
 */
public class NewFollowBody {

}
