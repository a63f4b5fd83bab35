package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 留言板接口的返回
 */
public class MsgResult<T> {
}
