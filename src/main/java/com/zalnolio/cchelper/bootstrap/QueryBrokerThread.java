/*
 * Asks the server which XMPP broker to use. run builds a register request from the account and
 * secret, encrypts it natively, and posts it to the openfire data URL. The reply is decrypted and
 * parsed as JSON. A result of 1 yields the address, port, domain and auth key from
 * xmpp_server_info. It then loads system properties from the same JSON and passes the values to
 * onServerInfo with an empty upload URL. Any other result, HTTP error or exception calls onFailed.
 */
package com.zalnolio.cchelper.bootstrap;

import android.content.Context;

import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.JsonParamsBuilder;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.SystemProperties;
import com.zalnolio.cloudcc.utils.NativeRSAUtils;

import org.json.JSONObject;

public class QueryBrokerThread extends Thread {
    private String secret;
    private String account;
    private Context mContext;
    private BrokerCallback listener;

    public interface BrokerCallback {
        void onServerInfo(String address, int port, String domain, String authKey, String uploadUrl);

        void onFailed();
    }

    /**
     * Takes the secret before the account, so callers must pass them in this order.
     */
    public QueryBrokerThread(Context mContext, String secret, String account) {
        this.mContext = mContext;
        this.secret = secret;
        this.account = account;
    }

    public QueryBrokerThread setListener(BrokerCallback listener) {
        if (this.listener != listener) {
            this.listener = listener;
        }
        return this;
    }

    private void queryBroker() {
        String msg = JsonParamsBuilder.buildRegisterParams(mContext, secret,
                account);
        Logger.e("QueryBrokerThread register params built");
        // The request body is sent encrypted, and the reply is decrypted below before it is
        // parsed.
        msg = NativeRSAUtils.native_encrypt(msg, 2);    // 加密

        HttpUtils.postMessage(ServerConfig.getOpenfireDataUrl(), msg, new AsyncHttpURLConnection.AsyncHttpEvents() {

            @Override
            public void onHttpProgress(int progress) {

            }

            @Override
            public void onHttpError(String message) {
                Logger.d("QueryBrokerThread error message = " + message);
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onHttpComplete(String params) {
                Logger.dl("QueryBrokerThread complete " + params);
                try {
                    // A decryption failure or a reply that is not JSON ends in the catch, which
                    // calls onFailed.
                    params = RSAUtils_php.decryptDataUsePublicKey(params);
                    JSONObject json = new JSONObject(params);
                    Logger.d("QueryBrokerThread json is " + json.toString());
                    // optInt gives 0 when result is absent, so a missing field counts as failure.
                    int result = json.optInt("result");
                    if (result != 1) {
                        Logger.d("QueryBrokerThread json result " + result);
                        if (listener != null) {
                            listener.onFailed();
                        }
                        // failed
                    } else {
                        JSONObject infopayload = json
                                .getJSONObject("xmpp_server_info");
                        String address = infopayload.optString("address");
                        address = address.trim();
                        // The port string is trimmed first, so " 5222 " parses to 5222. An absent
                        // or non-numeric port makes Integer.valueOf throw NumberFormatException,
                        // which the catch reports as a failure.
                        int port = Integer.valueOf(infopayload.optString("port")
                                .trim());
                        String domain = infopayload.optString("domain").trim();
                        String authKey = infopayload.optString("auth_key")
                                .trim();

                        // Runs before the listener is told, so the properties are already loaded
                        // when onServerInfo starts.
                        SystemProperties.load(json);

                        if (listener != null) {
                            listener.onServerInfo(address, port, domain,
                                    authKey, "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailed();
                    }

                    Logger.d("QueryBrokerThread request user failed" + e.toString());
                }

            }
        });
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        queryBroker();
    }

}
