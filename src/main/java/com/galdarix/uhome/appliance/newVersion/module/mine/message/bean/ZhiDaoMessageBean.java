package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

import java.util.List;

/**
 * 智道消息列表
 */
public class ZhiDaoMessageBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** 一条智道消息 */
    public static class ResultBean {
        private String content;
        private long messageTime;
        private int status;

        public String getContent() {
            return content;
        }

        public long getMessageTime() {
            return messageTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
