// Stand-in for the old WeChat SDK (package com.tencent.mm.sdk, which no served artifact carries): the base of a request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String openId;

    public abstract int getType();
}
