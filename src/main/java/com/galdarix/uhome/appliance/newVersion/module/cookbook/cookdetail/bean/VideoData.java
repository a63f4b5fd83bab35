package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean;

/**
 * 菜谱视频
 */
public class VideoData {

}
