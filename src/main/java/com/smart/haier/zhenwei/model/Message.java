package com.smart.haier.zhenwei.model;

/**
 * 推送消息
 */
public class Message {

    /**
     * 推送附加字段 (JPush extras)
     */
    public static class ExtBean {
        private String appName;
        private int type;
        private String pid;

        public String getAppName() {
            return appName;
        }

        public int getType() {
            return type;
        }

        public String getPid() {
            return pid;
        }
    }
}
