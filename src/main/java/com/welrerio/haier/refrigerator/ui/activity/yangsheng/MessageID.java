/*
 * Message codes; the sensor play-over code is the base plus six, which is 656.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

public class MessageID {
	public static final int MESSAGE_SENSOR = 650;
	public static final int MESSAGE_SENSOR_STARTROCK_PLAYOVER = MESSAGE_SENSOR + 6;	//传感器开始播放结束
}
