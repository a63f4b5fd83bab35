// Stand-in for the old WeChat SDK (package com.tencent.mm.sdk, which no served artifact carries): the base of a response (errCode 0 = OK).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String openId;

    public abstract int getType();
}
