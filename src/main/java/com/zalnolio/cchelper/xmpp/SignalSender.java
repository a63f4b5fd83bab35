/*
 * Singleton that builds SignalProtocol protobuf messages and hands their serialized bytes to
 * ChatClient, either with no explicit recipient through sendSignal or to a named peer through
 * sendSignalTo. Each method sets a version and a numeric type and attaches any payload built by
 * FileInfoFactory before serializing. Two methods create a fresh 2048-bit RSA key pair and attach
 * its public exponent and modulus in Base64 form, and only sendSharedScreenResult keeps its pair,
 * in keyMap.
 */
package com.zalnolio.cchelper.xmpp;

import android.content.Context;
import android.text.TextUtils;

import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RsaUtils;

import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;

public class SignalSender {

    private static SignalSender instance;
    /**
     * Holds the map from the latest sendSharedScreenResult and is replaced on each call; only its
     * "public" entry is read here.
     */
    private HashMap<String, Object> keyMap = new HashMap<String, Object>();

    private SignalSender() {
    }

    /**
     * Creating the instance lazily under the class lock gives concurrent first callers one shared
     * instance.
     */
    public static SignalSender getInstance() {
        synchronized (SignalSender.class) {
            if (instance == null) {
                instance = new SignalSender();
            }
            return instance;
        }
    }

    /**
     * 发送登录消息
     *
     * @param userType          用户类型
     * @param username          用户名
     * @param customerServiceId 客服ID
     * @param customerToken     客服token
     * @param departmentName    部门名称
     * @param departmentId      部门ID
     * @param companyName       公司名称
     * @param networkInfo       网络信息
     * @param deviceId          设备ID
     * @param appName           应用名称
     * @param platform          平台标识
     */
    public void sendLoginMessage(Context context, int userType, String username, int customerServiceId, String customerToken,
                                 String companyName, int departmentId, String departmentName, CChelperB2BProtocolData.NetworkInfo networkInfo, String deviceId, String appName, int platform) {
        Logger.d("sendLoginMessage xmpp:/" + userType + "/" + username + "/" + customerServiceId + "/" + customerToken + "/"
                + companyName + "/" + departmentId + "/ " + platform);
        // A null or empty company name becomes "" before it goes into the company record, and the
        // department name below is handled the same way.
        if (TextUtils.isEmpty(companyName)) {
            companyName = "";
        }
        CChelperB2BProtocolData.Company company = FileInfoFactory.createCompany(2, companyName, "");
        if (TextUtils.isEmpty(departmentName)) {
            departmentName = "";
        }
        // User type 2 is sent as 1, and every other value passes through unchanged, so 2 becomes 1
        // while 3 stays 3.
        if (userType == 2) userType = 1;
        // The department and company are nested in the customer service info, phone info is built
        // from the context, and every part is stamped with version 2.
        CChelperB2BProtocolData.UserLogin userloginpro = FileInfoFactory.createUserLogin(2, userType, username, customerServiceId,
                FileInfoFactory.createCustomerServiceInfo(2, "", customerToken, "",
                        FileInfoFactory.createDepartmentInfo(2, departmentId, departmentName), company),
                FileInfoFactory.createPhoneInfo(2, context, deviceId, platform),
                "", "", "", "", networkInfo, deviceId, appName);

        CChelperB2BProtocol.SignalProtocol.Builder typebuilder = CChelperB2BProtocol.SignalProtocol.newBuilder();
        typebuilder.setVersion(2);
        // A login is type 256 and is sent without a named recipient.
        typebuilder.setType(256);
        typebuilder.setUserLogin(userloginpro);

        ChatClient.getInstance().sendSignal(typebuilder.build().toByteArray());
    }

    public void sendSystemInfoMessage(Context context, String deviceId, String senderId) {
        Logger.d("sendSystemInfoMessage " + senderId);
        CChelperB2BProtocolData.SystemInfo sysInfo = FileInfoFactory.createSystemInfo(context, 2, deviceId);
        CChelperB2BProtocol.SignalProtocol.Builder typebuilder = CChelperB2BProtocol.SignalProtocol.newBuilder();
        typebuilder.setVersion(2);
        typebuilder.setType(48);
        typebuilder.setSystemInfo(sysInfo);

        // Unlike the login, the system info goes to the given senderId.
        ChatClient.getInstance().sendSignalTo(senderId, typebuilder.build().toByteArray());
    }

    public void sendClientStopMessage() {
        Logger.d("sendClientStopMessage ");
        CChelperB2BProtocol.SignalProtocol.Builder typebuilder = CChelperB2BProtocol.SignalProtocol.newBuilder();
        typebuilder.setVersion(2);
        // A client stop signal is type 291 and carries no payload.
        typebuilder.setType(291);

        ChatClient.getInstance().sendSignal(typebuilder.build().toByteArray());
    }

    // 共享挂屏结果
    public void sendSharedScreenResult(String sender, int lang, int result) {
        Logger.d("sendSharedScreenResult   " + sender + "/" + result);
        CChelperB2BProtocol.SignalProtocol.Builder typebuilder = CChelperB2BProtocol.SignalProtocol.newBuilder();
        // The version here comes from the lang argument instead of the constant 2, and the same
        // value is passed to createRsa.
        typebuilder.setVersion(lang);
        typebuilder.setType(20);
        typebuilder.setDataInt(result);

        // If key generation or encoding throws, the trace is printed and the signal is still sent
        // without an rsa field, and keyMap keeps its earlier pair when generateKeyPairMap itself
        // threw.
        try {
            keyMap = RsaUtils.generateKeyPairMap(2048);
            typebuilder.setRsa(FileInfoFactory.createRsa(lang,
                    RsaUtils.getPublicExponentBase64((RSAPublicKey) keyMap.get("public")),
                    RsaUtils.getModulusBase64((RSAPublicKey) keyMap.get("public"))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ChatClient.getInstance().sendSignalTo(sender, typebuilder.build().toByteArray());
    }

    public void sendHeartbeatMessage() {
        CChelperB2BProtocol.SignalProtocol.Builder typebuilder = CChelperB2BProtocol.SignalProtocol.newBuilder();
        typebuilder.setVersion(2);
        // A heartbeat is type 294 with no payload beyond version and type.
        typebuilder.setType(294);

        ChatClient.getInstance().sendSignal(typebuilder.build().toByteArray());
    }

    // 发送带有新生成RSA公钥的信令
    public void sendSecureDataMessage(String sender, int state) {
        CChelperB2BProtocol.SignalProtocol.Builder typebuilder = CChelperB2BProtocol.SignalProtocol.newBuilder();
        typebuilder.setVersion(2);
        typebuilder.setType(2619);
        typebuilder.setDataInt(state);

        try {
            // The pair is held only in this local map and dropped after sending, so this class
            // keeps no private key for this signal.
            HashMap<String, Object> keys = RsaUtils.generateKeyPairMap(2048);
            typebuilder.setRsa(FileInfoFactory.createRsa(2,
                    RsaUtils.getPublicExponentBase64((RSAPublicKey) keys.get("public")),
                    RsaUtils.getModulusBase64((RSAPublicKey) keys.get("public"))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ChatClient.getInstance().sendSignalTo(sender, typebuilder.build().toByteArray());
    }
}
