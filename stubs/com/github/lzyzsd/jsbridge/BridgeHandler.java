// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeHandler): handles a message that the page's JavaScript sent
// to a handler name; the function carries the answer back to the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
