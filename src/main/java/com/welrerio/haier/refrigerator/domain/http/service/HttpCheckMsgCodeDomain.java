/*
 * Carries a message code check: the code, login name and transaction ID from the constructor, plus
 * three fields preset to "1", "1" and "0". The fields are package-private with no getters, so only
 * same-package code can read them.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

public class HttpCheckMsgCodeDomain implements Serializable{

    private static final long serialVersionUID = 1L;
    String msgCode;
    String loginName;
    String transactionId;
    String checkSence = "1"; //默认为注册验证
    String addrStyle = "1"; // 默认是 手机号注册验证请求
    String accType = "0"; //默认是 普通用户类型
    
    /**
     * Only the three per-request values are settable here; the presets keep their initial values.
     */
    public HttpCheckMsgCodeDomain(String msgCode, String login, String transId) {
        this.msgCode = msgCode;
        this.loginName = login;
        this.transactionId = transId;
    }
    
}
