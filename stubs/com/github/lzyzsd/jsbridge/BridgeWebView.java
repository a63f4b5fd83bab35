// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView that passes messages both ways between
// Java handlers and the page's JavaScript. The page sees window.WebViewJavascriptBridge (init, send, registerHandler,
// callHandler) once the event "WebViewJavascriptBridgeReady" fires. Messages are JSON objects with handlerName, data,
// callbackId, responseId and responseData; the page sends through a JavaScript interface, the WebView answers by
// evaluating WebViewJavascriptBridge._handleMessageFromNative(json).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";
    private static final String INTERFACE_NAME = "__JsBridgeNative";

    private static final String BRIDGE_JS = "(function() {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var handlers = {};\n"
            + "  var callbacks = {};\n"
            + "  var uniqueId = 1;\n"
            + "  var receiveQueue = [];\n"
            + "  var bridge;\n"
            + "  function doSend(message, responseCallback) {\n"
            + "    if (responseCallback) {\n"
            + "      var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();\n"
            + "      callbacks[callbackId] = responseCallback;\n"
            + "      message.callbackId = callbackId;\n"
            + "    }\n"
            + "    window." + INTERFACE_NAME + ".send(JSON.stringify(message));\n"
            + "  }\n"
            + "  function dispatch(messageJSON) {\n"
            + "    setTimeout(function() {\n"
            + "      var message = JSON.parse(messageJSON);\n"
            + "      if (message.responseId) {\n"
            + "        var callback = callbacks[message.responseId];\n"
            + "        delete callbacks[message.responseId];\n"
            + "        if (callback) { callback(message.responseData); }\n"
            + "        return;\n"
            + "      }\n"
            + "      var responseCallback;\n"
            + "      if (message.callbackId) {\n"
            + "        var callbackResponseId = message.callbackId;\n"
            + "        responseCallback = function(responseData) {\n"
            + "          doSend({ responseId: callbackResponseId, responseData: responseData });\n"
            + "        };\n"
            + "      }\n"
            + "      var handler = message.handlerName ? handlers[message.handlerName] : bridge._messageHandler;\n"
            + "      if (handler) { handler(message.data, responseCallback); }\n"
            + "    });\n"
            + "  }\n"
            + "  bridge = window.WebViewJavascriptBridge = {\n"
            + "    init: function(messageHandler) {\n"
            + "      bridge._messageHandler = messageHandler;\n"
            + "      var queued = receiveQueue;\n"
            + "      receiveQueue = null;\n"
            + "      for (var i = 0; queued && i < queued.length; i++) { dispatch(queued[i]); }\n"
            + "    },\n"
            + "    send: function(data, responseCallback) { doSend({ data: data }, responseCallback); },\n"
            + "    registerHandler: function(handlerName, handler) { handlers[handlerName] = handler; },\n"
            + "    callHandler: function(handlerName, data, responseCallback) {\n"
            + "      doSend({ handlerName: handlerName, data: data }, responseCallback);\n"
            + "    },\n"
            + "    _handleMessageFromNative: function(messageJSON) {\n"
            + "      if (receiveQueue) { receiveQueue.push(messageJSON); } else { dispatch(messageJSON); }\n"
            + "    }\n"
            + "  };\n"
            + "  var readyEvent = document.createEvent('Events');\n"
            + "  readyEvent.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  readyEvent.bridge = bridge;\n"
            + "  document.dispatchEvent(readyEvent);\n"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** Messages sent before the page had the bridge; null once they went. */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String messageJSON) {
                mainHandler.post(() -> handleMessageFromJs(messageJSON));
            }
        }, INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the handler that the page registered under this name; its answer comes to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "callHandler", e);
            return;
        }
        queueMessage(message);
    }

    /** The page loaded (told by BridgeWebViewClient): put the bridge in and send what waited. */
    void onBridgePageFinished() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (JSONObject message : waiting) {
                dispatchMessage(message);
            }
        }
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private void handleMessageFromJs(String messageJSON) {
        JSONObject message;
        try {
            message = new JSONObject(messageJSON);
        } catch (JSONException e) {
            Log.e(TAG, "bad message from the page: " + messageJSON, e);
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction responseFunction = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                if (data != null) {
                    response.put("responseData", data);
                }
            } catch (JSONException e) {
                Log.e(TAG, "response", e);
                return;
            }
            queueMessage(response);
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
        if (handler != null) {
            handler.handler(message.optString("data", null), responseFunction);
        }
    }
}
