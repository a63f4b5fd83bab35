/*
 * Logs a user in to get Openfire server details. run posts login parameters to the new openfire
 * data URL, built from the username, user key, password and ServerConfig.getCustomUrl(). The reply
 * is Base64-decoded and parsed into a ConfigInfo. A result of 1 stores that config in
 * ConfigManager and passes the address, port, domain, auth key and upload URL to onServerInfo.
 * Other results go to onFailed with that code, while HTTP errors and exceptions pass 0.
 */
package com.zalnolio.cchelper.bootstrap;

import com.zalnolio.cchelper.config.ConfigInfo;
import com.zalnolio.cchelper.config.ConfigManager;
import com.zalnolio.cchelper.config.OpenfireInfo;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.JsonParamsBuilder;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

public class QueryOpenfireThread extends Thread {
    private String username;
    private String userKey;
    private String password;
    private OpenfireCallback listener;

    public interface OpenfireCallback {

        void onFailed(int result);

        void onServerInfo(String address, int port, String domain, String authKey, String uploadUrl);
    }

    /**
     * These three values are used only when run builds the login request.
     */
    public QueryOpenfireThread(String username, String userKey, String password) {
        this.username = username;
        this.userKey = userKey;
        this.password = password;
    }

    public QueryOpenfireThread setListener(OpenfireCallback listener) {
        if (this.listener != listener) {
            this.listener = listener;
        }
        return this;
    }

    private void queryOpenfire() {
        String params = JsonParamsBuilder.buildAccountLoginParams(username, userKey, password, ServerConfig.getCustomUrl());
        HttpUtils.postMessage(ServerConfig.getOpenfireDataNewUrl(), params, new AsyncHttpURLConnection.AsyncHttpEvents() {

            @Override
            public void onHttpError(String message) {
                Logger.d("QueryOpenfireThread error message = " + message);
                if (listener != null) {
                    // HTTP errors pass 0, the same value a server result of 0 would give.
                    listener.onFailed(0);
                }
            }

            @Override
            public void onHttpComplete(String params) {
                Logger.d("QueryOpenfireThread complete " + params);
                try {
                    String string = CChelperToolUtil.Base64DecodeToString(params);
                    ConfigInfo config = new ConfigInfo(string);
                    // note carries the user key on the config that may be stored below.
                    config.note = userKey;
                    try {
                        // A missing or non-numeric chatLen falls back to 2048. The chat length is
                        // saved whatever result code the server sent.
                        SharedPreferencesUtils.setChatLen(Integer
                                .valueOf(config.chatLen));
                    } catch (Exception e) {
                        SharedPreferencesUtils.setChatLen(2048);
                    }
                    // Only a config with result 1 reaches ConfigManager; a failed one is dropped
                    // after the chat length is saved.
                    if (config.result == 1) {
                        ConfigManager.getInstance().setConfigInfo(config);
                        if (listener != null) {

                            OpenfireInfo openfireInfo = config.openfireInfo;

                            // A non-numeric port throws here after the config was already stored.
                            // The catch then reports onFailed(0) instead of server info.
                            listener.onServerInfo(openfireInfo.address,

                                    Integer.valueOf(openfireInfo.port), openfireInfo.domain,

                                    openfireInfo.authKey, config.uploadUrl);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailed(config.result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailed(0);
                    }
                    Logger.d("QueryBrokerThread request user failed"
                            + e.toString());
                }


            }

            @Override
            public void onHttpProgress(int progress) {

            }


        });
    }


    @Override
    public void run() {
        queryOpenfire();
    }

}
