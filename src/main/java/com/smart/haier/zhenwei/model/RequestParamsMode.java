package com.smart.haier.zhenwei.model;

import com.google.gson.Gson;

/**
 * 旧接口请求: head + body
 */
public class RequestParamsMode {

    private RequestHeadBean head;
    private Object body;

    public RequestHeadBean getHead() {
        return head;
    }

    public void setHead(RequestHeadBean head) {
        this.head = head;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
