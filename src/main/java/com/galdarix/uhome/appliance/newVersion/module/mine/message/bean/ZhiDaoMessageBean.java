package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

import java.util.List;

public class ZhiDaoMessageBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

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
