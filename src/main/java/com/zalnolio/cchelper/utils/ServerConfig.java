/*
 * Holds server endpoint URLs as static fields shared across the process. Each field starts as a
 * default built from a fixed host under an http or https prefix. parseServerConfig replaces
 * individual URLs with the non-empty values found in a JSON object. The setters for the official
 * request URI restore the default when given an empty value.
 */
package com.zalnolio.cchelper.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfig {

    private static String httpPrefix = "http://";

    private static String httpsPrefix = "https://";

    private static String host = "b2b.server.example";

    /**
     * These are computed once when the class loads, and every default URL below is built from them
     * at that moment.
     */
    private static String httpBaseUrl = httpPrefix + host;
    private static String httpsBaseUrl = httpsPrefix + host;

    /**
     * 用户自定义地址
     **/
    public static String customUrl = "";

    /**********************************************************************************/

    /**
     * 官方请求地址
     **/
    public static String officialRequestUri = httpBaseUrl
            + "/server-php/api/getOfficialRequestUri";

    /**
     * Null or empty input restores the default http URL, and any other value is stored exactly as
     * given.
     */
    public static void setOfficialRequestUri(String officialRequestUri) {
        if (TextUtils.isEmpty(officialRequestUri)) {
            ServerConfig.officialRequestUri = httpBaseUrl
                    + "/server-php/api/getOfficialRequestUri";
        } else {
            ServerConfig.officialRequestUri = officialRequestUri;
        }
    }

    /**********************************************************************************/

    /**
     * 下载RSA公钥地址
     **/
    private static String downloadRsaPublicKeyUrl = httpsBaseUrl
            + "/server-php/api/downloadRSAPublicKey";

    /**
     * Defaults to the https base, while officialRequestUri defaults to http.
     */
    public static String getDownloadRsaPublicKeyUrl() {
        return downloadRsaPublicKeyUrl;
    }

    /**********************************************************************************/

    /**
     * 获取ICE服务器信息地址
     **/
    private static String iceServerInfoUrl = httpBaseUrl
            + "/server-php/api/getIceServerInfo";

    /**********************************************************************************/

    /**
     * 客户端自动注册地址
     **/
    private static String autoRegisterUrl = "";

    /**********************************************************************************/

    /**
     * openfire基础信息配置
     **/
    private static String openfireDataUrl = httpBaseUrl
            + "/server-php/Api/getopenfiredata";

    /**
     * The default uses the Api path over http, while the New variant below uses Api_pc over https.
     */
    public static String getOpenfireDataUrl() {
        return openfireDataUrl;
    }

    private static String openfireDataNewUrl = httpsBaseUrl
            + "/server-php/Api_pc/getopenfiredata";

    public static String getOpenfireDataNewUrl() {
        return openfireDataNewUrl;
    }

    /**********************************************************************************/

    private static String serviceListUrl = "";
    /**
     * These URLs, along with serviceListUrl above, start empty and are written only by
     * parseServerConfig.
     */
    private static String serviceRecordUrl = "";
    private static String statementUrl = "";

    /**
     * Returns an empty string until parseServerConfig has received a non-empty auto_register_url.
     */
    public static String getAutoRegisterUrl() {
        return autoRegisterUrl;
    }

    public static String getCustomUrl() {
        return customUrl;
    }

    /**
     * customUrl is public, so it can also be assigned directly without going through this setter.
     */
    public static void setCustomUrl(String customUrl) {
        ServerConfig.customUrl = customUrl;
    }

    /**
     * Gives the same result as setOfficialRequestUri, with its branches in the opposite order.
     */
    public static void setOfficialRequestUriOrDefault(String officialRequestUri) {
        if (!TextUtils.isEmpty(officialRequestUri)) {
            ServerConfig.officialRequestUri = officialRequestUri;
        } else {
            ServerConfig.officialRequestUri = httpBaseUrl
                    + "/server-php/api/getOfficialRequestUri";
        }
    }

    /**
     * 解析服务器地址配置
     *
     * @param config 地址配置
     * @return 是否解析成功
     */
    public static boolean parseServerConfig(JSONObject config) {
        // Each recognised key is applied only when it is present and non-empty, so missing or
        // blank entries keep the current URL. Where two keys write the same field, the later check
        // wins. For example, the second ICE key overrides getIceServerInfo,
        // getClientHistoryServicelog_new overrides serviceList_new, serviceRecord_new overrides
        // showAndroidServiceRecord_new, and showProviderServiceLogById overrides statement.
        try {
            if (config.has("downloadRSAPublicKey")) {
                String url = config.getString("downloadRSAPublicKey");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.downloadRsaPublicKeyUrl = url;
                }
            }
            if (config.has("auto_register_url")) {
                String url = config.getString("auto_register_url");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.autoRegisterUrl = url;
                }
            }
            if (config.has("getopenfiredata")) {
                String url = config.getString("getopenfiredata");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.openfireDataUrl = url;
                }
            }
            if (config.has("getopenfiredata_new")) {
                String url = config.getString("getopenfiredata_new");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.openfireDataNewUrl = url;
                }
            }
            if (config.has("getIceServerInfo")) {
                String url = config.getString("getIceServerInfo");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.iceServerInfoUrl = url;
                }
            }
            if (config.has("getIceServerInfo_caihongxz")) {
                String url = config.getString("getIceServerInfo_caihongxz");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.iceServerInfoUrl = url;
                }
            }
            if (config.has("serviceList_new")) {
                String url = config.getString("serviceList_new");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.serviceListUrl = url;
                }
            }
            if (config.has("getClientHistoryServicelog_new")) {
                String url = config.getString("getClientHistoryServicelog_new");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.serviceListUrl = url;
                }
            }
            if (config.has("showAndroidServiceRecord_new")) {
                String url = config.getString("showAndroidServiceRecord_new");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.serviceRecordUrl = url;
                }
            }
            if (config.has("serviceRecord_new")) {
                String url = config.getString("serviceRecord_new");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.serviceRecordUrl = url;
                }
            }
            if (config.has("statement")) {
                String url = config.getString("statement");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.statementUrl = url;
                }
            }
            if (config.has("showProviderServiceLogById")) {
                String url = config.getString("showProviderServiceLogById");
                if (!TextUtils.isEmpty(url)) {
                    ServerConfig.statementUrl = url;
                }
            }
            // true only means no JSONException was thrown, so an object with none of these keys
            // also returns true.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

}
