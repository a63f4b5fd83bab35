/*
 * Builds the request envelopes sent to the server: each pair of public methods wraps caller data
 * with a verify_info block made of an app section, a device section and, when requested, a signed
 * token section. Each getX method builds the verify block, and the matching envelope method pairs
 * it with the same data object, so the sign covers exactly the data that travels with it. App,
 * user and token values are read from ZhenWeiUserInfoConstant at call time, so those must be set
 * before a body is built.
 */
package com.smart.haier.zhenwei.ui.body;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.utils.HttpUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class BJServerBodyUtils {

    /**
     * Builds the verify block first and then the envelope around the same data object; isToken
     * false gives an envelope whose verify block has no token_check.
     */
    public static BjDataBody getBjDataBody(Object data, boolean isToken){
        VerifyInfoBody verifyInfoBodyForWx = getVerifyInfoBody(data, isToken);

        BjDataBody bjDataBody = new BjDataBody(verifyInfoBodyForWx, data);

        return bjDataBody;

    }

    public static VerifyInfoBody getVerifyInfoBody(Object data, boolean isTokencheck){

        // App and user ids are read from the shared static fields on every call; if their setters
        // have not run yet, the empty-string defaults go into the body.
        AppBody appBody = new AppBody(ZhenWeiUserInfoConstant.APPID, ZhenWeiUserInfoConstant.getAppVersion(), "160815", ZhenWeiUserInfoConstant.getNew_userid());
        // Unlike the other two builders, this device section carries a MAC address read from the
        // local interfaces, which is null when no interface or hardware address can be read.
        DeviceBody deviceBody =new DeviceBody("Xincook", "", "", "",3, "", getLocalMacAddressFromIp(), "", 0, 0);
        String timestamp = HttpUtils.getTimestamplong();
        VerifyInfoBody verifyInfoBody = new VerifyInfoBody();
        verifyInfoBody.setApp(appBody);
        verifyInfoBody.setDevice(deviceBody);
        if(isTokencheck){
            // The sign is derived from the Gson JSON of data plus this call's single timestamp,
            // which is also put in the token section; changing data after this call would make the
            // sent data differ from the JSON the sign was made from.
            String sign = HttpUtils.genSign(new Gson().toJson(data), timestamp);

            // Sends every stored token at once, by the nine-argument constructor's order: the sd
            // token fills the ucenter_token slot and the authen token the authen_token slot.
            TokenCheckBody tokenCheckBody = new TokenCheckBody(ZhenWeiUserInfoConstant.getAccessToken(),
                    timestamp, sign, ZhenWeiUserInfoConstant.getClientId(),
                    HttpUtils.genSequenceId(), "zh-cn",
                    "8", ZhenWeiUserInfoConstant.getSdToken(), ZhenWeiUserInfoConstant.getAuthen_token());
            verifyInfoBody.setToken_check(tokenCheckBody);
        }

        return verifyInfoBody;
    }


    public static BjDataBody getBjDataBodyForWX(Object data, boolean isToken, String authToken, String ucenterToken){
        VerifyInfoBody verifyInfoBodyForWx = getVerifyInfoBodyForWx(data, isToken, authToken, ucenterToken);

        BjDataBody bjDataBody = new BjDataBody(verifyInfoBodyForWx, data);

        return bjDataBody;

    }

    public static VerifyInfoBody getVerifyInfoBodyForWx(Object data, boolean isTokencheck, String authToken, String ucenterToken){

        AppBody appBody = new AppBody(ZhenWeiUserInfoConstant.APPID, ZhenWeiUserInfoConstant.getAppVersion(), "160815", ZhenWeiUserInfoConstant.getNew_userid());
        DeviceBody deviceBody =new DeviceBody("linkcookapp", "", "", "",3, "", "", "", 0, 0);
        String timestamp = HttpUtils.getTimestamplong();
        VerifyInfoBody verifyInfoBody = new VerifyInfoBody();
        verifyInfoBody.setApp(appBody);
        verifyInfoBody.setDevice(deviceBody);
        if(isTokencheck){
            String sign = HttpUtils.genSign(new Gson().toJson(data), timestamp);

            // An authen token takes precedence over a ucenter token
            TokenCheckBody tokenCheckBody ;
            // Example: authToken "abc" with ucenterToken "xyz" takes this branch and the ucenter
            // token is dropped; a null or empty authToken falls through to the next check.
            if (authToken != null && !authToken.equals("")){

                tokenCheckBody = new TokenCheckBody(
                        timestamp, sign, ZhenWeiUserInfoConstant.getClientId(),
                        HttpUtils.genSequenceId(), "zh-cn",
                        "8", authToken);

            } else if (ucenterToken != null && !ucenterToken.equals("")) {

                // Access and authen slots get empty strings here, while the other two branches
                // leave the tokens they do not take as null.
                tokenCheckBody = new TokenCheckBody("",
                        timestamp, sign, ZhenWeiUserInfoConstant.getClientId(),
                        HttpUtils.genSequenceId(), "zh-cn",
                        "8", ucenterToken, "");

            } else {

                tokenCheckBody = new TokenCheckBody(
                        timestamp, sign, ZhenWeiUserInfoConstant.getClientId(),
                        HttpUtils.genSequenceId(), "zh-cn",
                        "8");

            }
            verifyInfoBody.setToken_check(tokenCheckBody);
        }

        return verifyInfoBody;
    }



    /**
     * Same flow as getBjDataBody, but the envelope holds a RefreshTokenBody instead of a
     * TokenCheckBody.
     */
    public static BjDataRefreshBody getBjDataBodyForRefresh(Object data, boolean isToken, String refreshToken){

        RefreshVerifyInfoBody verifyInfoBodyForRefresh = getVerifyInfoBodyForRefresh(data, isToken, refreshToken);
        BjDataRefreshBody bjDataRefreshBody = new BjDataRefreshBody(verifyInfoBodyForRefresh, data);
        return bjDataRefreshBody;

    }


    public static RefreshVerifyInfoBody getVerifyInfoBodyForRefresh(Object data, boolean isTokencheck, String refreshToken){

        AppBody appBody = new AppBody(ZhenWeiUserInfoConstant.APPID, ZhenWeiUserInfoConstant.getAppVersion(), "160815", ZhenWeiUserInfoConstant.getNew_userid());
        DeviceBody deviceBody =new DeviceBody("linkcookapp", "", "", "",3, "", "", "", 0, 0);
        String timestamp = HttpUtils.getTimestamplong();
        RefreshVerifyInfoBody verifyInfoBody = new RefreshVerifyInfoBody();
        verifyInfoBody.setApp(appBody);
        verifyInfoBody.setDevice(deviceBody);
        if(isTokencheck){
            String sign = HttpUtils.genSign(new Gson().toJson(data), timestamp);

            RefreshTokenBody refreshTokenBody;
            // A null or empty refreshToken selects the six-argument constructor, leaving
            // refresh_token null.
            if (refreshToken != null && !refreshToken.equals("")){

                refreshTokenBody = new RefreshTokenBody(
                        timestamp, sign, ZhenWeiUserInfoConstant.getClientId(),
                        HttpUtils.genSequenceId(), "zh-cn",
                        "8", refreshToken);

            } else {

                refreshTokenBody = new RefreshTokenBody(
                        timestamp, sign, ZhenWeiUserInfoConstant.getClientId(),
                        HttpUtils.genSequenceId(), "zh-cn",
                        "8");

            }

            verifyInfoBody.setToken_check(refreshTokenBody);
        }

        return verifyInfoBody;
    }





    // 获取设备的MAC 地址
    private static String getLocalMacAddressFromIp() {
        // Any failure below, such as no usable address (getByInetAddress throws on null) or no
        // hardware address, is caught and leaves the result null.
        String mac_s= null;
        try {
            byte[] mac;
            NetworkInterface ne = NetworkInterface.getByInetAddress(getLocalInetAddress());
            mac = ne.getHardwareAddress();
            mac_s = byte2hex(mac);
        } catch (Exception e) {
        }
        return mac_s;
    }


    // First non-loopback IPv4 address, or null
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();//遍历所用的网络接口

            while (en_netInterface.hasMoreElements()) {//判断 Enumeration 对象中是否还有数据
                NetworkInterface ni = en_netInterface.nextElement();//获取下一个网络接口
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Each rejected candidate is reset to null so that, when the inner loop ends,
                    // ip is non-null only if a non-loopback address whose text has no colon, so
                    // not IPv6, was found.
                    if(!ip.isLoopbackAddress()&& ip.getHostAddress().indexOf(":")==-1)
                        break;
                    else
                        ip=null;
                }

                // Stops at the first interface with a match; otherwise scanning continues, and
                // null is returned if none qualifies.
                if(ip != null) {
                    break;
                }
            }
        }
        catch (SocketException e) {            e.printStackTrace();
        }

        return ip;

    }

    /**
     * Example: bytes {0x0A, (byte)0xF3} give "a", padded to "0a", then "f3", joined and
     * upper-cased as "0A:F3"; an empty array gives an empty string.
     */
    private static String byte2hex(byte[] b) {
        StringBuffer sb =new StringBuffer();
        String tmp = null ;
        for (int n = 0; n < b.length; n++) {
            if(n != 0){
                sb.append(':');
            }
            // 将每个字节与 0xFF 进行与运算，然后借助于Integer转化为16进制
            tmp = Integer.toHexString( b[n] & 0xFF);
            // 每个字节8位，转为2个16进制位
            if (tmp.length()==1) {
                tmp = '0' + tmp;
            }
            sb.append(tmp);
        }
        return  sb.toString().toUpperCase();
    }
}
