package com.smart.haier.zhenwei.model;

/**
 * 旧接口通用返回: head + pubCode + body
 */
public class BaseModel {

    private RequestHeadBean head;
    private PubCodeBean pubCode;
    private String body;

    public RequestHeadBean getHead() {
        return head;
    }

    public PubCodeBean getPubCode() {
        return pubCode;
    }

    public String getBody() {
        return body;
    }

    public static class PubCodeBean {
        private int retCode;
        private String retMsg;

        public int getRetCode() {
            return retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }
    }
}
