// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the base of a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String openId;

    public abstract int getType();
}
