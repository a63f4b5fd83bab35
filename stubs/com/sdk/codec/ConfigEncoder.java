// Stand-in for the device vendor's configuration encoder com.sdk.codec.ConfigEncoder (not served by
// any registry). It encodes the Wi-Fi name and password that the kettle's network set-up sends:
// a 3-byte head (SSID length, password length, checksum) and a body (SSID bytes then password bytes,
// UTF-8). The checksum is the low byte of the sum of the body bytes.
package com.sdk.codec;

import java.nio.charset.Charset;

public class ConfigEncoder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private ConfigEncoder() {
    }

    public static byte[] encodeHead(String ssid, String password) {
        byte[] ssidBytes = bytes(ssid);
        byte[] passwordBytes = bytes(password);
        checkLength(ssidBytes, "ssid");
        checkLength(passwordBytes, "password");
        int sum = 0;
        for (byte b : ssidBytes) {
            sum += b & 0xFF;
        }
        for (byte b : passwordBytes) {
            sum += b & 0xFF;
        }
        return new byte[]{(byte) ssidBytes.length, (byte) passwordBytes.length, (byte) sum};
    }

    public static byte[] encodeBody(String ssid, String password) {
        byte[] ssidBytes = bytes(ssid);
        byte[] passwordBytes = bytes(password);
        checkLength(ssidBytes, "ssid");
        checkLength(passwordBytes, "password");
        byte[] body = new byte[ssidBytes.length + passwordBytes.length];
        System.arraycopy(ssidBytes, 0, body, 0, ssidBytes.length);
        System.arraycopy(passwordBytes, 0, body, ssidBytes.length, passwordBytes.length);
        return body;
    }

    private static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(UTF_8);
    }

    private static void checkLength(byte[] value, String name) {
        if (value.length > 0xFF) {
            throw new IllegalArgumentException(name + " is longer than 255 bytes");
        }
    }
}
