package com.smart.haier.zhenwei.model;

/**
 * 注册 / 登录结果 (旧接口)
 */
public class RegistMode {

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

        private long uid;
        private String uname;

        public long getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

    }
}
