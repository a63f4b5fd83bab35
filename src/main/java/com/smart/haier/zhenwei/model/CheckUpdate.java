package com.smart.haier.zhenwei.model;

/**
 * 检查更新 (旧接口)
 */
public class CheckUpdate {

    private RequestHeadBean head;
    private BaseModel.PubCodeBean pubCode;
    private BodyBean body;

    public RequestHeadBean getHead() {
        return head;
    }

    public BaseModel.PubCodeBean getPubCode() {
        return pubCode;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int source;
        private String version;
        private int mustUp;
        private String url;

        public int getSource() {
            return source;
        }

        public String getVersion() {
            return version;
        }

        public int getMustUp() {
            return mustUp;
        }

        public String getUrl() {
            return url;
        }

    }
}
