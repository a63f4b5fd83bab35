package com.galdarix.uhome.appliance.newVersion.module.home.bean;

/**
 * RxBus 上的首页消息
 */
public class MsgBean {

    private String type;
    private String msg;

    public MsgBean(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
