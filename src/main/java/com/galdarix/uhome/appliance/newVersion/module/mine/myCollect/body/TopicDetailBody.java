package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body;

/**
 * 帖子详情的请求
 */
public class TopicDetailBody {

}
