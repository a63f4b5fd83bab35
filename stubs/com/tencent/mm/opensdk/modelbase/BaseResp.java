// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the base of a response (errCode 0 = OK).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String openId;

    public abstract int getType();
}
