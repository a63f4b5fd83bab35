package com.galdarix.uhome.appliance.newVersion.util;

import android.text.TextUtils;

/**
 * 扫描的冰箱二维码：前 64 位为设备类型，后 12 位为 mac；
 * 更长的码是北京冰箱；带 biz_code 的是一键登录和绑定的网址
 */
public class CodeUtils {

    private static final int CODE_LENGTH = 76;

    private final String qrCodeString;

    public CodeUtils(String result) {
        this.qrCodeString = result;
    }

    /** 是否为可识别的二维码 */
    public boolean isRightCode() {
        if (TextUtils.isEmpty(qrCodeString)) {
            return false;
        }
        return qrCodeString.contains("biz_code=1003") || qrCodeString.contains("biz_code=1004")
                || qrCodeString.length() >= CODE_LENGTH;
    }

    /** 按二维码长度判断是否为北京冰箱 */
    public boolean isBJLength() {
        return qrCodeString.length() > CODE_LENGTH;
    }

    /** 二维码中的 mac，码不够长时为 null */
    public String getMac() {
        if (qrCodeString == null || qrCodeString.length() < CODE_LENGTH) {
            return null;
        }
        return qrCodeString.substring(64, CODE_LENGTH);
    }

    public String getQrCodeString() {
        return qrCodeString;
    }
}
