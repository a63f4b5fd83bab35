// Stand-in for the device vendor's command builder com.sdk.codec.command.CommandBuilder (not served
// by any registry). It builds the command frames sent to the kettle, over the local socket or
// through the cloud server: "##", a flag digit ('0' = plain body), the body length in bytes as
// three hex digits, the JSON body, and "\r\n". This is the frame layout the app's MessageDecoder
// reads back. The body names the command in "wifi_cmd" and the target in "deviceId".
package com.sdk.codec.command;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Locale;

public class CommandBuilder {

    public static final int CMD_DATA = 1;
    public static final int CMD_VERSION_QUERY = 2;
    public static final int CMD_UPDATE = 3;

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String FRAME_HEAD = "##";
    private static final String FRAME_TAIL = "\r\n";
    private static final char FLAG_PLAIN = '0';
    private static final int MAX_BODY_LENGTH = 0xFFF;

    private CommandBuilder() {
    }

    /** A data request: the request text is carried unchanged in "data". */
    public static String buildDataCommand(String deviceId, String request) {
        JSONObject body = command(CMD_DATA, deviceId);
        put(body, "data", request);
        return frame(body);
    }

    public static String buildVersionQuery(String deviceId) {
        return frame(command(CMD_VERSION_QUERY, deviceId));
    }

    public static String buildUpdateCommand(String deviceId) {
        return frame(command(CMD_UPDATE, deviceId));
    }

    private static JSONObject command(int commandId, String deviceId) {
        JSONObject body = new JSONObject();
        put(body, "wifi_cmd", commandId);
        put(body, "deviceId", deviceId);
        return body;
    }

    private static void put(JSONObject body, String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String frame(JSONObject body) {
        String text = body.toString();
        int length = text.getBytes(UTF_8).length;
        if (length > MAX_BODY_LENGTH) {
            throw new IllegalArgumentException("command body is longer than " + MAX_BODY_LENGTH + " bytes");
        }
        return FRAME_HEAD + FLAG_PLAIN + String.format(Locale.US, "%03X", length) + text + FRAME_TAIL;
    }
}
