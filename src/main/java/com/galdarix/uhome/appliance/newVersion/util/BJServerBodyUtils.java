package com.galdarix.uhome.appliance.newVersion.util;

import com.galdarix.uhome.appliance.newVersion.body.AppBody;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.body.DeviceBody;
import com.galdarix.uhome.appliance.newVersion.body.TokenCheckBody;
import com.galdarix.uhome.appliance.newVersion.body.VerifyInfoBody;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 北京服务器请求体：verify_info（app、device、可选的 token_check）加上业务数据 data
 */
public class BJServerBodyUtils {

    public static BjDataBody getBjDataBody(Object data, boolean isToken) {
        VerifyInfoBody verifyInfoBody = getVerifyInfoBody(data, isToken);
        return new BjDataBody(verifyInfoBody, data);
    }

    public static VerifyInfoBody getVerifyInfoBody(Object data, boolean isTokencheck) {
        AppBody appBody = new AppBody(UserLoginConstant.APPID, UserLoginConstant.getAppVersion(), "160815", UserLoginConstant.getNew_userid());
        DeviceBody deviceBody = new DeviceBody("Xincook", "", "", "", 3, "", getLocalMacAddressFromIp(), "", 0, 0);
        String timestamp = HttpUtils.getTimestamplong();
        VerifyInfoBody verifyInfoBody = new VerifyInfoBody();
        verifyInfoBody.setApp(appBody);
        verifyInfoBody.setDevice(deviceBody);
        if (isTokencheck) {
            String sign = HttpUtils.genSign(new Gson().toJson(data), timestamp);
            TokenCheckBody tokenCheckBody = new TokenCheckBody(UserLoginConstant.getAccessToken(),
                    timestamp, sign, UserLoginConstant.getClientId(),
                    HttpUtils.genSequenceId(), "zh-cn",
                    "8", UserLoginConstant.getSdToken(), UserLoginConstant.getAuthen_token());
            verifyInfoBody.setToken_check(tokenCheckBody);
        }
        return verifyInfoBody;
    }

    // 获取设备的MAC 地址
    private static String getLocalMacAddressFromIp() {
        String mac_s = null;
        try {
            NetworkInterface ne = NetworkInterface.getByInetAddress(getLocalInetAddress());
            mac_s = byte2hex(ne.getHardwareAddress());
        } catch (Exception e) {
        }
        return mac_s;
    }

    // 第一个非回环的 IPv4 地址
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    private static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int n = 0; n < b.length; n++) {
            if (n != 0) {
                sb.append(':');
            }
            String tmp = Integer.toHexString(b[n] & 0xFF);
            if (tmp.length() == 1) {
                tmp = '0' + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase();
    }
}
