/*
 * Static client for the fridge app's backend REST calls, plus one image upload and one image
 * download. Most public methods build a request body as JSON, either with Gson or by joining
 * strings, or build a query map. They fill a ServiceAddr URL template with String.format, attach a
 * header map built from AppInfoCache values, send through HttpHelper, and map the reply with Gson
 * into a domain object. Parse failures are printed and leave the result null, so callers must
 * handle null. The only state the class shares is what it reads from AppInfoCache at call time, so
 * the access token header carries whatever token is cached when each call runs.
 */
package com.welrerio.haier.refrigerator.comm.html;

import android.content.Context;
import android.util.Log;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.domain.device.AfterSaleDomain;
import com.welrerio.haier.refrigerator.domain.device.BindDeviceDomain;
import com.welrerio.haier.refrigerator.domain.device.Device;
import com.welrerio.haier.refrigerator.domain.food.FoodTypeDomain;
import com.welrerio.haier.refrigerator.domain.food.MyFoodDomain;
import com.welrerio.haier.refrigerator.domain.food.UploadMyFoodDomain;
import com.welrerio.haier.refrigerator.domain.health.HttpDiseases;
import com.welrerio.haier.refrigerator.domain.health.HttpFood;
import com.welrerio.haier.refrigerator.domain.health.HttpMagaDomain;
import com.welrerio.haier.refrigerator.domain.health.HttpTestResult;
import com.welrerio.haier.refrigerator.domain.health.UpLoadTest;
import com.welrerio.haier.refrigerator.domain.health.Users;
import com.welrerio.haier.refrigerator.domain.http.service.HttpFoodTypeResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpHealthUserDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpMyFoodResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpSceneContent;
import com.welrerio.haier.refrigerator.domain.http.service.HttpSceneListDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpTizhiTest;
import com.welrerio.haier.refrigerator.domain.http.service.HttpUploadFoodDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpAppUpdateDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpCheckMsgCodeDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpCheckVersionResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpDeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetAfterSaleDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetSDKIpResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetSDKIpResultDomainForSSL;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetXMLUrlDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpIndentitycodeDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpRegistDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpSetAfterSaleDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpUserGetDeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpUserLoginDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.domain.login.ReqURLDomain;
import com.welrerio.haier.refrigerator.domain.login.UserDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDetailDomain;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.fridge.feedbacks.HttpChatMsgEntityList;
import com.galdarix.fridge.http.FridgeActivitieslist;
import com.galdarix.fridge.http.HttpChatDomain;
import com.galdarix.fridge.http.HttpChatResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class Http2Service
{
    /**
     * Log tag used by the LogUtil calls in userLogout, bindingFridge and bindingFridgeUhome.
     */
    private static final String TAG = Http2Service.class.getSimpleName();

    /**
     * Same identity headers as getHeader, plus keep-alive and a JSON Content-Type. When
     * isNeedToken is false, accessToken is still sent, as an empty value, so the key is always
     * present.
     */
    private static Map<String, String> getHeaderforActivities(boolean isNeedToken)
    {

        Map<String, String> paramsHeader = new HashMap<String, String>();

        paramsHeader.put("Connection", "keep-alive");
        paramsHeader.put("appKey", AppInfoCache.APPKEY);
        paramsHeader.put("clientId", AppInfoCache.getCLIENTID());
        paramsHeader.put("appVersion", AppInfoCache.getAPPVERSION());
        if (isNeedToken)
        {
            paramsHeader.put("accessToken", AppInfoCache.getACCESSTOKEN());
        }
        else
        {
            paramsHeader.put("accessToken", "");
        }
        paramsHeader.put("appId", AppInfoCache.APPID);
        paramsHeader.put("Content-Type", "application/json;charset=UTF-8");

        return paramsHeader;
    }

    /**
     * Always sends the current access token together with a JSON Content-Type. getFeedbacksList is
     * the only caller.
     */
    private static Map<String, String> getHeaderforChat(Context mcontext)
    {

        Map<String, String> paramsHeader = new HashMap<String, String>();
        paramsHeader.put("appId", AppInfoCache.APPID);
        paramsHeader.put("appKey", AppInfoCache.APPKEY);
        paramsHeader.put("appVersion", AppInfoCache.getAPPVERSION());
        paramsHeader.put("clientId", AppInfoCache.getCLIENTID());
        paramsHeader.put("accessToken", AppInfoCache.getACCESSTOKEN());
        paramsHeader.put("Content-Type", "application/json;charset=UTF-8");
        return paramsHeader;
    }

    /**
     * GETs the activity list with an empty query map and token headers. A reply that does not
     * parse yields null.
     */
    public static FridgeActivitieslist getFridgeActivitiesList()
    {
        FridgeActivitieslist httpchatdomain = null;
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<String, String>();
        String url = ServiceAddr.SERVICE_ACTIVITYLIST;
        // HttpHelper is given the empty map rather than null, so the URL gets no query parameters.
        String result = HttpHelper.jsonDataHttpGet(url, params, getHeaderforActivities(true));
        try
        {
            httpchatdomain = gson.fromJson(result, FridgeActivitieslist.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return httpchatdomain;
    }

    /**
     * Logs in without an access token. loginHttpPost returns the parsed HttpResultDomain directly,
     * so no Gson step follows here.
     */
    public static HttpResultDomain userLogin(String sequenceId, String loginId, String password,
                                             String loginType)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();

        // Apart from the caller's four values, the body carries a fixed "0" and two empty fields
        // in the constructor's middle slots.
        HttpUserLoginDomain httpUserLoginDomain = new HttpUserLoginDomain(sequenceId, loginId, password, "0", "", "",
                loginType);
        System.out.println("-http-domain-login:" + httpUserLoginDomain);

        String values = gson.toJson(httpUserLoginDomain);

        // Token-less headers: accessToken is sent, but as an empty value.
        Map<String, String> paramsHeader = getHeader(false);
        domain = HttpHelper
                .loginHttpPost(ServiceAddr.SERVICE_USER_LOGIN, values.toString(), paramsHeader);
        Log.i("login", domain.toString());
        System.out.println("-http-domain:" + domain);
        return domain;
    }

    /**
     * Posts a hand-built body that holds only the sequenceId, then logs the raw reply before
     * parsing it.
     */
    public static HttpResultDomain userLogout(String sequenceId, String accType)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();
        // sequenceId is pasted between quotes without escaping, so it must not contain a quote or
        // a backslash.
        String values = "{\"sequenceId\":\"" + sequenceId + "\"}";

        Map<String, String> paramsHeader = getHeader(true);
        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_USER_LOGOUT, values, paramsHeader);
        LogUtil.e(TAG, "退出返回：" + str);
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Registers an account. type decides whether loginId goes into the email slot or the phone
     * slot of UserDomain. The headers used are returned on the result for the caller.
     */
    public static HttpResultDomain userRegister(String loginId, String password, int type)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();
        String user_str = null;
        UserDomain userDomain = null;

        // For a type that is neither email nor phone, userDomain stays null. Gson then leaves the
        // user field out of the JSON by default, so only the password is sent.
        if (AccountDomain.USERNAMETYPE_EMAIL == type)
        {
            userDomain = new UserDomain(loginId, null);
        } else if (AccountDomain.USERNAMETYPE_PHONE == type)
        {
            userDomain = new UserDomain(null, loginId);
        }

        HttpRegistDomain httpRegistDomain = new HttpRegistDomain(password, userDomain);
        user_str = gson.toJson(httpRegistDomain);

        Map<String, String> paramsHeader = getHeader(true);

        String str = null;
        // A failed post is printed and leaves str null. Gson maps a null string to null, so the
        // method then returns null.
        try
        {
            str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_USER_REGISTER, user_str, paramsHeader);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The header map is attached only to a parsed result. A failed call returns null with no
        // headers.
        if (domain != null)
        {
            domain.headersMap = paramsHeader;
        }
        return domain;
    }

    /**
     * Requests the upload URL for a user's head picture. loginId is sent as userId and bmType as
     * ext. The result carries the headers used.
     */
    public static HttpResultDomain getUserHeadUrl(String loginId, String bmType)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();
        String user_str = null;
        ReqURLDomain req = new ReqURLDomain(loginId, bmType);
        // %1$s and %2$s are positional: loginId fills userId and bmType fills ext. The type and
        // name values are fixed literals, and neither argument is escaped.
        user_str = String.format("{\"userId\":\"%1$s\",\"type\":\"头像\",\"ext\":\"%2$s\",\"name\":\"请示\"}",
                loginId, bmType);

        Map<String, String> paramsHeader = getHeader(true);

        String str = null;
        try
        {
            str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_USER_HEADURL, user_str, paramsHeader);
            System.out.println("post resp:" + str);
        }
        catch (Exception e)
        {
            System.out.println("post Exception:" + e);
            e.printStackTrace();
        }
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (domain != null)
        {
            domain.headersMap = paramsHeader;
        }

        System.out.println("-http-domain:" + domain);
        return domain;
    }

    /**
     * Sets one profile field of a user by PUT. For example, key "nick" and value "abc" give the
     * body {"userProfile":{"nick":"abc"}}. The key is inserted unescaped, so it must be a plain
     * field name.
     */
    public static HttpResultDomain userInfoEdit(String loginId, String key, String value)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();
        String user_str = null;

        // the value is written as an escaped JSON string literal
        user_str = String.format("{\"userProfile\":{\"%1$s\":%2$s}}", key, gson.toJson(value));

        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.SERVICE_USER_EDIT;
        // The URL template takes the login id as its only format argument.
        url = String.format(url, loginId);

        String str = null;
        try
        {
            str = HttpHelper.jsonDataHttpPut(url, user_str, paramsHeader);
            System.out.println("post resp:" + str);
        }
        catch (Exception e)
        {
            System.out.println("post Exception:" + e);
            e.printStackTrace();
        }
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (domain != null)
        {
            domain.headersMap = paramsHeader;
        }
        System.out.println("-http-domain:" + domain);

        return domain;
    }

    /**
     * Reads a user's profile by GET with no query map. The identifiers travel in the URL path
     * only.
     */
    public static HttpResultDomain getUserInfo(String loginId, String accType, String idType)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();

        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.SERVICE_USER_GET;
        // The template's placeholders are filled in the order loginId, accType, idType. Swapping
        // the arguments changes which path segment each lands in.
        url = String.format(url, loginId, accType, idType);

        String str = null;
        try
        {
            str = HttpHelper.jsonDataHttpGet(url, null, paramsHeader);
            System.out.println("post resp:" + str);
        }
        catch (Exception e)
        {
            System.out.println("post Exception:" + e);
            e.printStackTrace();
        }
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (domain != null)
        {
            domain.headersMap = paramsHeader;
        }
        System.out.println("-http-domain:" + domain);

        return domain;
    }

    /**
     * Sends one feedback chat message. chatsendpost returns the parsed HttpChatResult directly,
     * and the body is logged after the send.
     */
    public static HttpChatResult ChatSend(String title, String[] keywords, String content,
                                          String[] pictures, String creator)
    {
        HttpChatResult domain = null;
        Gson gson = new Gson();

        HttpChatDomain httpchatDomain = new HttpChatDomain(title, keywords, content, pictures, creator);
        String data = gson.toJson(httpchatDomain);

        // The serialized HttpChatDomain is nested as the value of a "feedback" key rather than
        // sent as the top-level object.
        String values = "{\"feedback\": " + data + "}";
        String url = ServiceAddr.SERVICE_FEEDBACK_SEND;
        // The URL is filled with the cached APPID, not with a parameter.
        url = String.format(url, AppInfoCache.APPID);
        Map<String, String> paramsHeader = getHeader(true);
        domain = HttpHelper.chatsendpost(url, values, paramsHeader);
        Log.e("chatsendpost", "********************values.toString():" + values);
        System.out.println("-http-domain:" + domain);
        return domain;
    }

    /**
     * Fetches the first page of the feedback conversation, up to six entries, for the user cached
     * in AppInfoCache.
     */
    public static HttpChatMsgEntityList getFeedbacksList(Context mcontext)
    {
        HttpChatMsgEntityList httpchatdomain = null;
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<String, String>();
        String url = ServiceAddr.SERVICE_FEEDBACK_GET;

        // The template takes the app id first and then the user id read through the given Context.
        url = String.format(url, AppInfoCache.APPID, AppInfoCache.getUSERID(mcontext));
        params.put("pageIndex", "1");
        params.put("pageSize", "6");
        // The current time in milliseconds serves as the sequence id, so calls made in different
        // milliseconds carry different ids.
        params.put("sequenceId", System.currentTimeMillis() + "");

        String result = HttpHelper.jsonDataHttpGet(url, params, getHeaderforChat(mcontext));
        Log.e("http2service", "$$$$$$$$$$$$$$$$$$$$$$result:" + result);
        try
        {
            httpchatdomain = gson.fromJson(result, HttpChatMsgEntityList.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return httpchatdomain;
    }

    /**
     * Asks the server to send a verification code to a phone or email. The returned domain is the
     * parsed reply, or null.
     */
    public static HttpResultDomain userApplyMsgCode(String loginName, int type)
    {
        String addrStyle = "";
        // Email maps to "2" and phone to "1". Any other type leaves addrStyle empty, and the
        // request is still sent.
        if (AccountDomain.USERNAMETYPE_EMAIL == type)
        {
            addrStyle = "2";
        } else if (AccountDomain.USERNAMETYPE_PHONE == type)
        {
            addrStyle = "1";
        }

        HttpResultDomain domain = null;
        Gson gson = new Gson();
        // loginName fills both the first and the fourth constructor slot. The third slot is a
        // fixed "1".
        HttpIndentitycodeDomain codeDomain = new HttpIndentitycodeDomain(loginName, addrStyle, "1", loginName);
        String data = gson.toJson(codeDomain);

        Map<String, String> paramsHeader = getHeader(true);
        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_USER_APPLY_MSGCODE, data, paramsHeader);
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Checks a verification code. The domain's constructor takes msgCode first, then loginName,
     * then transactionId, which differs from this method's parameter order.
     */
    public static HttpResultDomain userCheckMsgCode(String loginName, String msgCode, String transactionId)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();
        HttpCheckMsgCodeDomain checkDomain = new HttpCheckMsgCodeDomain(msgCode, loginName, transactionId);
        String data = gson.toJson(checkDomain);

        Map<String, String> paramsHeader = getHeader(true);
        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_USER_CHECK_MSGCODE, data, paramsHeader);
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return domain;
    }

    /**
     * Binds one fridge to a user. It wraps a single BindDeviceDomain in the bindList of an
     * HttpDeviceDomain and posts it to the URL filled with userId.
     */
    public static HttpResultDomain bindingFridge(String macAdd, String userId, String typeId, String deviceName,
                                                 String softVersion, String eprotocolver, String versiondevfile,
                                                 String hardwarever, String platformver, String isonline)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();

        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.SERVICE_BINDING;
        url = String.format(url, userId);
        HttpDeviceDomain deviceDomain = new HttpDeviceDomain();
        BindDeviceDomain bindDeviceDomain = new BindDeviceDomain();
        bindDeviceDomain.mac = macAdd;
        bindDeviceDomain.name = deviceName;
        // the device type is fixed; the passed type id is sent as the wifi type
        bindDeviceDomain.typeId = "00000001";
        bindDeviceDomain.wifitype = typeId;
        bindDeviceDomain.versionmyself = softVersion;
        bindDeviceDomain.eprotocolver = eprotocolver;
        bindDeviceDomain.versiondevfile = versiondevfile;
        bindDeviceDomain.hardwarever = hardwarever;
        bindDeviceDomain.platformver = platformver;
        bindDeviceDomain.isonline = isonline;

        // The server takes a list even though exactly one device is bound per call.
        ArrayList<BindDeviceDomain> list = new ArrayList<BindDeviceDomain>();
        list.add(bindDeviceDomain);
        deviceDomain.bindList = list;

        String data = gson.toJson(deviceDomain);
        try
        {
            // On Android the default charset is UTF-8, so encoding with getBytes() and decoding as
            // UTF-8 gives back the same string.
            data = new String(data.getBytes(), "UTF-8");
        }
        catch (UnsupportedEncodingException e1)
        {
            e1.printStackTrace();
        }
        // The raw reply is logged before parsing, so an unparseable reply can still be seen in the
        // log.
        String str = HttpHelper.jsonDataHttpPost(url, data, paramsHeader);
        LogUtil.i(TAG, str);
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Binds a Device by posting a JSON array that holds just that device.
     */
    public static HttpResultDomain bindingFridgeUhome(Device d, String userId)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();
        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.UHOME_SERVICE_BINDING;
        // This template marks the user with a literal {userId} token, so it is filled with replace
        // instead of String.format.
        url = url.replace("{userId}", userId);

        ArrayList<Device> list = new ArrayList<Device>();
        list.add(d);

        String data = gson.toJson(list);
        try
        {
            data = new String(data.getBytes(), "UTF-8");
        }
        catch (UnsupportedEncodingException e1)
        {
            e1.printStackTrace();
        }
        String str = HttpHelper.jsonDataHttpPost(url, data, paramsHeader);
        LogUtil.i(TAG, str);
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Unbinds a device with an HTTP DELETE to the URL filled with deviceId and then userId.
     */
    public static HttpResultDomain removeBindingFridge(String deviceId, String userId)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();

        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.SERVICE_UNBINDING;
        url = String.format(url, deviceId, userId);
        String str = null;
        // Connection timeouts, parse errors and IO errors are printed and leave str null, and the
        // Gson step below then returns null.
        try
        {
            str = HttpHelper.getStringByHttpDelete(url, paramsHeader);
        }
        catch (ConnectTimeoutException e)
        {
            e.printStackTrace();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * GETs version information for appId, which is substituted into the URL. No query map is sent.
     */
    public static HttpCheckVersionResultDomain checkVersion(String appId)
    {
        HttpCheckVersionResultDomain domain = null;
        Gson gson = new Gson();
        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.SERVICE_UPDATE;
        url = String.format(url, appId);
        String str = HttpHelper.jsonDataHttpGet(url, null, paramsHeader);

        try
        {
            domain = gson.fromJson(str, HttpCheckVersionResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Fetches one message: msgId goes into the URL path and userId into the query string.
     */
    public static MessageDetailDomain getMessage(String msgId, String userId)
    {
        MessageDetailDomain domain = null;
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);

        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.SERVICE_MSG;
        url = String.format(url, msgId);
        String str = HttpHelper.jsonDataHttpGet(url, params, paramsHeader);

        try
        {
            domain = gson.fromJson(str, MessageDetailDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Asks for the device description file location for a board. The body keys are mac, typeid and
     * board_version, with the values inserted unescaped.
     */
    public static HttpGetXMLUrlDomain getDeviceXml(String macAddr, String typeId, String version)
    {
        HttpGetXMLUrlDomain domain_xml = null;
        Gson gson = new Gson();
        String values = "{\"mac\":\"" + macAddr + "\",\"typeid\":\"" + typeId + "\",\"board_version\":\"" + version
                + "\"}";
        Map<String, String> paramsHeader = getHeader(true);
        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_XML, values, paramsHeader);
        Log.i("getDeviceXml", "ServiceAddr.SERVICE_XML= " + ServiceAddr.SERVICE_XML + "\n /n values = " + values);
        Log.i("getDeviceXml", "str= " + str);
        try
        {
            domain_xml = gson.fromJson(str, HttpGetXMLUrlDomain.class);

        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain_xml;
    }

    /**
     * Lists a user's devices, always filtered by the fixed type id "00000001", the same fixed type
     * that bindingFridge registers.
     */
    public static HttpUserGetDeviceDomain getUserDevice(String userId)
    {
        HttpUserGetDeviceDomain domain = null;
        Gson gson = new Gson();
        Map<String, String> paramsBody = new HashMap<String, String>();
        paramsBody.put("userId", userId);
        paramsBody.put("typeId", "00000001");
        Map<String, String> paramsHeader = getHeader(true);
        String str = HttpHelper.jsonDataHttpGet(ServiceAddr.SERVICE_GET_USER_DEVICE, paramsBody, paramsHeader);
        try
        {
            domain = gson.fromJson(str, HttpUserGetDeviceDomain.class);

        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Posts free-text feedback under a "feedback" object to the URL filled with appId. The cached
     * app version is added to the body.
     */
    public static HttpResultDomain feedBack2Service(String userId, String appId, String content)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();

        // the content is written as an escaped JSON string literal
        String values = "{\"feedback\": {\"userId\":\"" + userId + "\",\"appVersion\":\""
                + AppInfoCache.getAPPVERSION() + "\",\"content\":" + gson.toJson(content) + "}}";
        Map<String, String> paramsHeader = getHeader(true);
        String url = ServiceAddr.SERVICE_FEED_BACK;
        url = String.format(url, appId);
        String str = HttpHelper.jsonDataHttpPost(url, values, paramsHeader);
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Reads the after-sale contact data of a device. The URL takes deviceId and then userId.
     */
    public static HttpGetAfterSaleDomain getAfterSale(String deviceId, String userId)
    {
        HttpGetAfterSaleDomain domain = null;
        Gson gson = new Gson();
        Map<String, String> paramsHeader = getHeader(true);
        String url = ServiceAddr.SERVICE_AFTER_SALE;
        url = String.format(url, deviceId, userId);
        String str = HttpHelper.jsonDataHttpGet(url, null, paramsHeader);

        try
        {
            domain = gson.fromJson(str, HttpGetAfterSaleDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Saves after-sale contact data for a device by PUT. The URL is filled with deviceId only.
     */
    public static HttpResultDomain setAfterSale(String deviceId, String userId, String userName, String phone,
                                                String addrs)
    {
        HttpResultDomain domain = null;
        Gson gson = new Gson();
        Map<String, String> paramsHeader = getHeader(true);
        String url = ServiceAddr.SERVICE_UPDATE_AFTER_SALE;
        url = String.format(url, deviceId);
        AfterSaleDomain afterSaleDomain = new AfterSaleDomain(addrs, deviceId, phone, userName);
        // The body sent is this serialized HttpSetAfterSaleDomain. Its AfterSaleDomain takes
        // addrs, deviceId, phone and userName in that order.
        HttpSetAfterSaleDomain saleDomain = new HttpSetAfterSaleDomain(userId, afterSaleDomain);
        String s = "{\"userName\":\"" + userName + "\",\"phone\":\"" + userName + "\",\"addrs\":\"" + addrs + "\"}";
        String str = gson.toJson(saleDomain);
        // str is reused: it held the request JSON and now holds the reply.
        str = HttpHelper.jsonDataHttpPut(url, str, paramsHeader);
        try
        {
            domain = gson.fromJson(str, HttpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Asks for the SDK server address over the SSL endpoint. Five caller values form the body, and
     * the URL is filled with appId.
     */
    public static HttpGetSDKIpResultDomainForSSL getSDKIp2ServiceForSSL(String userId, String appId, String usdkVers, String platform, String model)
    {
        HttpGetSDKIpResultDomainForSSL domain = null;
        Gson gson = new Gson();

        String values = "{\"userId\":\"" + userId + "\",\"appId\":\"" + appId + "\",\"usdkVers\":\"" + usdkVers + "\""
                + ",\"platform\":\"" + platform + "\",\"model\":\"" + model + "\"}";
        Map<String, String> paramsHeader = getHeader(true);
        String url = ServiceAddr.SERVICE_GET_SDK_IP_SSL;
        url = String.format(url, appId);
        String str = HttpHelper.jsonDataHttpPost(url, values, paramsHeader);
        try
        {
            domain = gson.fromJson(str, HttpGetSDKIpResultDomainForSSL.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Logged after parsing, so the request body and raw reply show up even when domain is
        // null.
        Log.i("getIP", "values = " + values + "\nstr= " + str);
        return domain;
    }

    /**
     * Non-SSL variant: the body sends userId under the key id, along with the caller's ip. The URL
     * is filled with appId.
     */
    public static HttpGetSDKIpResultDomain getSDKIp2Service(String userId, String appId, String ip)
    {
        HttpGetSDKIpResultDomain domain = null;
        Gson gson = new Gson();

        String values = "{\"id\":\"" + userId + "\"," +
                "\"ip\":\"" + ip + "\"}";
        Map<String, String> paramsHeader = getHeader(true);
        String url = ServiceAddr.SERVICE_GET_SDK_IP;
        url = String.format(url, appId);
        String str = HttpHelper.jsonDataHttpPost(url, values, paramsHeader);
        try
        {
            domain = gson.fromJson(str, HttpGetSDKIpResultDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Fetches offline messages. The body nests userId and maxMessageId inside a get_msg object.
     */
    public static MessageDetailDomain getOffLineMsg(String maxMessageId, String userId)
    {
        MessageDetailDomain domain = null;
        Gson gson = new Gson();
        String values = "{\"get_msg\":{\"userId\":\"" + userId + "\",\"maxMessageId\":\"" + maxMessageId + "\"}}";

        Map<String, String> paramsHeader = getHeader(true);

        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_OFFLINE_MSG, values, paramsHeader);
        try
        {
            domain = gson.fromJson(str, MessageDetailDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /**
     * Fetches one page of message history. The body is a get_history_msg object with a fixed count
     * of "10" and an empty type.
     */
    public static MessageDetailDomain getHistoryMsg(String messageId, String userId, String index)
    {
        MessageDetailDomain domain = null;
        Gson gson = new Gson();
        // index is sent as startindex and messageId as messageId, both as strings pasted without
        // escaping.
        String values = "{\"get_history_msg\":{\"userId\":\"" + userId + "\",\"type\":\"\",\"count\":\"10\",\"startindex\":\""
                + index + "\",\"messageId\":\"" + messageId + "\"}}";

        Map<String, String> paramsHeader = getHeader(true);

        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_HISTORY_MSG, values, paramsHeader);
        try
        {
            domain = gson.fromJson(str, MessageDetailDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;

    }

    /**
     * Base header set used by most calls: app id, app key, app version and client id, plus
     * accessToken. Unlike getHeaderforActivities, it sets no Content-Type and no Connection
     * header.
     */
    private static Map<String, String> getHeader(boolean isNeedToken)
    {

        Map<String, String> paramsHeader = new HashMap<String, String>();
        paramsHeader.put("appId", AppInfoCache.APPID);
        paramsHeader.put("appKey", AppInfoCache.APPKEY);
        paramsHeader.put("appVersion", AppInfoCache.getAPPVERSION());
        paramsHeader.put("clientId", AppInfoCache.getCLIENTID());
        if (isNeedToken)
        {
            paramsHeader.put("accessToken", AppInfoCache.getACCESSTOKEN());
        }
        else
        {
            paramsHeader.put("accessToken", "");
        }
        return paramsHeader;
    }

    /**
     * Uploads a head picture from the stream to the given URL. It returns HttpHelper's result, or
     * -1 when an HttpException or IOException was caught.
     */
    public static int uploadHead(InputStream fin, String urlHead)
    {
        int res = -1;
        try
        {
            res = HttpHelper.uploadHead(fin, urlHead);
        }
        catch (HttpException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {

            e.printStackTrace();
        }
        return res;
    }

    /**
     * Downloads the bytes at headUrl with no query map and no headers. A host connection failure
     * or a timeout gives null.
     */
    public static byte[] getHeadStream(String headUrl)
    {
        byte[] headByte = null;
        try
        {
            headByte = HttpHelper.getByteArrayByHttpGet(headUrl, null, null);
        }
        catch (HttpHostConnectException e)
        {
            e.printStackTrace();
        }
        catch (ConnectTimeoutException e)
        {
            e.printStackTrace();
        }
        catch (SocketTimeoutException e)
        {
            e.printStackTrace();
        }
        return headByte;
    }

    /**
     * GETs the latest app release data for appId, substituted into the URL.
     */
    public static HttpAppUpdateDomain getAppVersionLatest(String appId)
    {
        HttpAppUpdateDomain domain = null;
        Gson gson = new Gson();
        Map<String, String> paramsHeader = getHeader(true);

        String url = ServiceAddr.SERVICE_APP_UPDATE;
        url = String.format(url, appId);
        String str = HttpHelper.jsonDataHttpGet(url, null, paramsHeader);

        try
        {
            domain = gson.fromJson(str, HttpAppUpdateDomain.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return domain;
    }

    /** The sync data type of the food shelf lives per food type. */
    private static final String SYNC_TYPE_SHELF_LIFE = "6";
    /** The sync data type of the foods in the fridge. */
    private static final String SYNC_TYPE_MY_FOOD = "7";

    /**
     * Maps a JSON reply with Gson; null when the reply is missing or can't be parsed.
     */
    private static <T> T fromJson(String str, Class<T> type)
    {
        // A null str also gives null, because Gson returns null for null input. A failed request
        // and a bad reply therefore look the same to callers.
        try
        {
            return new Gson().fromJson(str, type);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only after one of the catches above.
        return null;
    }

    /**
     * Sends one data set of the fridge to the sync service: the content is the data as JSON
     * together with the time of the last sync.
     */
    private static HttpResultDomain uploadSync(String foodsContent, String uploadTime, String mac, String type)
    {
        Gson gson = new Gson();
        UploadMyFoodDomain upload = new UploadMyFoodDomain();
        // Without a time, as for shelf-life uploads, upload_system_time keeps UploadMyFoodDomain's
        // default.
        if (uploadTime != null)
        {
            upload.upload_system_time = uploadTime;
        }
        upload.foods_content = foodsContent;
        // The data is serialized twice. A list serialized as [{"a":1}] becomes the foods_content
        // string of upload. upload is then serialized again into a JSON string inside
        // HttpUploadFoodDomain, so the body carries escaped nested JSON.
        String data = gson.toJson(new HttpUploadFoodDomain(gson.toJson(upload), mac, type));
        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_UPLOAD, data, getHeader(true));
        return fromJson(str, HttpResultDomain.class);
    }

    /** Asks the sync service for one data set of the fridge. */
    private static String downloadSync(String mac, String type)
    {
        // The content slot is null, and Gson omits null fields by default, so the request names
        // only the device and the data type.
        String data = new Gson().toJson(new HttpUploadFoodDomain(null, mac, type));
        return HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_DOWNLOAD, data, getHeader(true));
    }

    /** Uploads the foods in the fridge; uploadTime is the time of the last sync. */
    public static HttpResultDomain uploadMyFood(List<MyFoodDomain> foods, String uploadTime, String mac)
    {
        // Sent as sync type "7", together with the caller's last-sync time.
        return uploadSync(new Gson().toJson(foods), uploadTime, mac, SYNC_TYPE_MY_FOOD);
    }

    /** Uploads the shelf life of each food type. */
    public static HttpResultDomain uploadFoodShelfLife(List<FoodTypeDomain> foodTypes, String mac)
    {
        // Sent as sync type "6" with no time.
        return uploadSync(new Gson().toJson(foodTypes), null, mac, SYNC_TYPE_SHELF_LIFE);
    }

    /** The foods in the fridge as last uploaded; type is the sync data type. */
    public static HttpMyFoodResultDomain downloadMyFood(String mac, String type)
    {
        // The type comes from the caller rather than from the constants the uploads use. It must
        // name a data set whose reply fits HttpMyFoodResultDomain, or parsing yields null or empty
        // fields.
        return fromJson(downloadSync(mac, type), HttpMyFoodResultDomain.class);
    }

    /** The shelf life of each food type as last uploaded; type is the sync data type. */
    public static HttpFoodTypeResultDomain downloadMyFoodShelfLife(String mac, String type)
    {
        // Same download path as downloadMyFood. Only the target class differs.
        return fromJson(downloadSync(mac, type), HttpFoodTypeResultDomain.class);
    }

    /** The health users of a device. */
    public static HttpHealthUserDomain getUsers(String mac)
    {
        // The device's mac is substituted into the URL path. No query map is sent.
        String url = String.format(ServiceAddr.SERVICE_GET_HEALTH_USER, mac);
        return fromJson(HttpHelper.jsonDataHttpGet(url, null, getHeader(true)), HttpHealthUserDomain.class);
    }

    /** Adds, changes or (with status "2") deletes health users of a device. */
    public static HttpHealthUserDomain uploadUser(String deviceId, Users users)
    {
        // The whole Users object is serialized as the body. Its status values decide add, change
        // or delete on the server side.
        String url = String.format(ServiceAddr.SERVICE_UPLOAD_HEALTH_USER, deviceId);
        String str = HttpHelper.jsonDataHttpPost(url, new Gson().toJson(users), getHeader(true));
        return fromJson(str, HttpHealthUserDomain.class);
    }

    /** The sections of the diet screen and their scenes. */
    public static HttpSceneListDomain getSceneList()
    {
        // A plain token-authenticated GET with no parameters.
        String str = HttpHelper.jsonDataHttpGet(ServiceAddr.SERVICE_GET_HEALTH_SCENE_LIST, null, getHeader(true));
        return fromJson(str, HttpSceneListDomain.class);
    }

    /** The content of one scene for the given users (a JSON array of their uids). */
    public static HttpSceneContent getSceneContent(String sceneId, String uids)
    {
        // uids must already be a JSON array string, for example ["u1","u2"], the form that search
        // builds from a list.
        String url = String.format(ServiceAddr.SERVICE_GET_HEALTH_SCENE_CONTENT, sceneId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("uids", uids);
        return fromJson(HttpHelper.jsonDataHttpGet(url, params, getHeader(true)), HttpSceneContent.class);
    }

    /** The picture URLs of the magazine. */
    public static HttpMagaDomain getMagaList()
    {
        // A plain token-authenticated GET with no parameters.
        String str = HttpHelper.jsonDataHttpGet(ServiceAddr.SERVICE_GET_HEALTH_MAGA, null, getHeader(true));
        return fromJson(str, HttpMagaDomain.class);
    }

    /** Searches the foods matching a keyword for the given users. */
    public static HttpFood search(ArrayList<String> uids, String keyword)
    {
        Map<String, String> params = new HashMap<String, String>();
        // The list is turned into a JSON array string for the query. For example, [a, b] becomes
        // ["a","b"].
        params.put("uids", new Gson().toJson(uids));
        params.put("keyword", keyword);
        String str = HttpHelper.jsonDataHttpGet(ServiceAddr.SERVICE__HEALTH_SEARCH_FOOD, params, getHeader(true));
        return fromJson(str, HttpFood.class);
    }

    /** The questions of the constitution test. */
    public static HttpTizhiTest getTizhiTest()
    {
        // A plain token-authenticated GET with no parameters.
        String str = HttpHelper.jsonDataHttpGet(ServiceAddr.SERVICE_GET_TIZHI_TEST, null, getHeader(true));
        return fromJson(str, HttpTizhiTest.class);
    }

    /** Sends the answers of a constitution test and returns its result. */
    public static HttpTestResult uploadTest(UpLoadTest test)
    {
        // The whole UpLoadTest object is serialized as the body. The reply is the test result, not
        // just a status.
        String str = HttpHelper.jsonDataHttpPost(ServiceAddr.SERVICE_GET_HEALTH_TEST_RESULT, new Gson().toJson(test),
                getHeader(true));
        return fromJson(str, HttpTestResult.class);
    }

    /** The chronic diseases a user can pick. */
    public static HttpDiseases getDiseases()
    {
        // A plain token-authenticated GET with no parameters.
        String str = HttpHelper.jsonDataHttpGet(ServiceAddr.SERVICE_GET_HEALTH_DISEASE, null, getHeader(true));
        return fromJson(str, HttpDiseases.class);
    }
}
