// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.CallBackFunction): receives the answer to a message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
