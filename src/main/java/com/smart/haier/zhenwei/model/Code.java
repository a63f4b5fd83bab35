package com.smart.haier.zhenwei.model;

/**
 * 验证码 (旧接口)
 */
public class Code {

    private RequestHeadBean head;
    private BaseModel.PubCodeBean pubCode;

    public RequestHeadBean getHead() {
        return head;
    }

    public BaseModel.PubCodeBean getPubCode() {
        return pubCode;
    }

}
