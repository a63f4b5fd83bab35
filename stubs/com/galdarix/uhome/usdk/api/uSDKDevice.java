/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

import android.os.Handler;
import android.os.Looper;

import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceListener;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKGetDeviceBindInfoCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A device known to the SDK. It keeps its attributes, applies the attributes and operations the app writes while it is
 * connected, and reports the new state to the listener the app set and to the notification center's subscribers.
 */
public class uSDKDevice {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mac;
    private final String ip;
    private final int port;
    private String typeIdentifier;
    private String uplusId;
    private String deviceType;
    private String eProtocolVer;
    private String smartLinkSoftwareVersion;
    private uSDKDeviceStatusConst status = uSDKDeviceStatusConst.STATUS_UNAVAILABLE;
    private final HashMap<String, uSDKDeviceAttribute> attributes = new HashMap<>();
    private final List<uSDKDeviceAlarm> alarms = new ArrayList<>();
    private IuSDKDeviceListener listener;

    public uSDKDevice(String mac, String ip, int port) {
        this.mac = mac;
        this.ip = ip;
        this.port = port;
    }

    public static uSDKDevice newRemoteDeviceInstance(String mac, String typeIdentifier, uSDKDeviceStatusConst status,
                                                     String eProtocolVer, String smartLinkSoftwareVersion) {
        uSDKDevice device = new uSDKDevice(mac, null, 0);
        device.typeIdentifier = typeIdentifier;
        device.status = status;
        device.eProtocolVer = eProtocolVer;
        device.smartLinkSoftwareVersion = smartLinkSoftwareVersion;
        return device;
    }

    static void post(final IuSDKCallback callback, final uSDKErrorConst result) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCallback(result);
                }
            });
        }
    }

    private boolean usable() {
        return status == uSDKDeviceStatusConst.STATUS_READY || status == uSDKDeviceStatusConst.STATUS_CONNECTED
                || status == uSDKDeviceStatusConst.STATUS_ONLINE;
    }

    private uSDKErrorConst unusableReason() {
        if (!uSDKManager.getSingleInstance().started()) {
            return uSDKErrorConst.RET_USDK_NOT_START_ERR;
        }
        if (uSDKDeviceManager.getSingleInstance().getDeviceByMac(mac) == null) {
            return uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR;
        }
        return status == uSDKDeviceStatusConst.STATUS_CONNECTING ? uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR
                : uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR;
    }

    /**
     * Connects to a device that the SDK holds and that is online; others stay as they are. The device reports its state
     * to the listener of the app that connects to it, also when it was ready already.
     */
    public void connect(IuSDKCallback callback) {
        uSDKDevice held = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mac);
        if (!uSDKManager.getSingleInstance().started() || held == null || held.status == uSDKDeviceStatusConst.STATUS_OFFLINE
                || held.status == uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
            post(callback, unusableReason());
            return;
        }
        if (status == uSDKDeviceStatusConst.STATUS_READY) {
            report(status);
        }
        setStatus(uSDKDeviceStatusConst.STATUS_READY);
        post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    public void disconnect(IuSDKCallback callback) {
        if (usable()) {
            setStatus(uSDKDeviceStatusConst.STATUS_OFFLINE);
        }
        post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    void setStatus(final uSDKDeviceStatusConst newStatus) {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        report(newStatus);
        uSDKNotificationCenter.defaultCenter().deviceStatusChanged(this);
    }

    /** Tells the listener the app set this status. */
    private void report(final uSDKDeviceStatusConst reported) {
        final IuSDKDeviceListener listening = listener;
        if (listening != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listening.onDeviceOnlineStatusChange(uSDKDevice.this, reported, 0);
                }
            });
        }
    }

    private uSDKErrorConst apply(List<uSDKDeviceAttribute> changed) {
        if (!usable()) {
            return unusableReason();
        }
        final List<uSDKDeviceAttribute> copy = new ArrayList<>();
        for (uSDKDeviceAttribute attribute : changed) {
            uSDKDeviceAttribute kept = new uSDKDeviceAttribute(attribute.getAttrName(), attribute.getAttrValue());
            attributes.put(kept.getAttrName(), kept);
            copy.add(kept);
            if ("01".equals(deviceType)) {
                fridge(kept, copy);
            }
            if ("09".equals(deviceType)) {
                hood(kept, copy);
            }
        }
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDeviceAttributeChange(uSDKDevice.this, copy);
                }
            });
        }
        uSDKNotificationCenter.defaultCenter().attributesChanged(this);
        return uSDKErrorConst.RET_USDK_OK;
    }

    /** A fridge's on/off functions in its command set: the on code and the off code of each. */
    private static final String[][] FRIDGE_SWITCHES = {{"201005", "201015"}, {"201006", "201016"}, {"201007", "201017"},
            {"201008", "201018"}};
    /** A fridge's room settings and the display attribute by which its panel shows each room's temperature. */
    private static final String[][] FRIDGE_PANEL = {{"201002", "601001"}, {"201003", "601002"}, {"20100V", "601003"},
            {"20100W", "601004"}};

    /**
     * The named room settings of a fridge (model 476), the display attribute by which its panel shows the room's
     * temperature, and the degrees of level 0: its levels count up from the room's lowest temperature, as its control
     * data and description file have them (冷藏 level 1 is 1°, 冷冻 level 1 is -24°).
     */
    private static final String[][] FRIDGE_LEVEL_PANEL = {
            {"refrigeratorTargetTempLevel", "refrigeratorTemperatureC", "0"},
            {"freezerTargetTempLevel", "freezerTemperatureC", "-25"}};

    /**
     * A fridge (device type 01): in its command set an on/off function holds one state, so its on and off codes replace
     * each other; a room set to a level (3010U<n> for n degrees, 3010D<n> for minus n, n in base 36; or the level of a
     * named room setting) shows that temperature on the fridge's panel, which the fridge reports as the room's display
     * attribute.
     */
    private void fridge(uSDKDeviceAttribute written, List<uSDKDeviceAttribute> reported) {
        for (String[] codes : FRIDGE_SWITCHES) {
            if (codes[0].equals(written.getAttrName()) || codes[1].equals(written.getAttrName())) {
                attributes.remove(codes[0].equals(written.getAttrName()) ? codes[1] : codes[0]);
            }
        }
        String level = written.getAttrValue();
        for (String[] room : FRIDGE_PANEL) {
            if (room[0].equals(written.getAttrName()) && level.matches("3010[UD][0-9a-z]")) {
                int degrees = Character.digit(level.charAt(5), 36) * (level.charAt(4) == 'D' ? -1 : 1);
                reportOwnChange(new uSDKDeviceAttribute(room[1], String.valueOf(degrees)), reported);
            }
        }
        for (String[] room : FRIDGE_LEVEL_PANEL) {
            if (room[0].equals(written.getAttrName()) && level.matches("\\d+")) {
                int degrees = Integer.parseInt(level) + Integer.parseInt(room[2]);
                reportOwnChange(new uSDKDeviceAttribute(room[1], String.valueOf(degrees)), reported);
            }
        }
    }

    /** A range hood (device type 09) switched off (209001 at 309000) stops its fan: its fan speed 209004 is 309000. */
    private void hood(uSDKDeviceAttribute written, List<uSDKDeviceAttribute> reported) {
        if ("209001".equals(written.getAttrName()) && "309000".equals(written.getAttrValue())) {
            reportOwnChange(new uSDKDeviceAttribute("209004", "309000"), reported);
        }
    }

    /** The device's own change of an attribute, kept and reported with the written ones. */
    private void reportOwnChange(uSDKDeviceAttribute changed, List<uSDKDeviceAttribute> reported) {
        attributes.put(changed.getAttrName(), changed);
        reported.add(changed);
    }

    /**
     * The state that a device of a served model reports when it joins the Wi-Fi, by type id (attribute, value): a
     * fridge's on/off functions off (the off codes of its command set, or false as its control data writes them) and
     * its rooms at the lowest setting of its description file, where the page starts a room it has no report of; the
     * hood's power, light and fan at the status its model file (smoker_haier.json) starts from.
     */
    private static final Map<String, String[]> STARTING_STATE = new HashMap<>();

    static {
        STARTING_STATE.put("111c120024000810010100618003474600000000000000000000000000000000", new String[]{
                "201015", "201015", "201016", "201016", "201017", "201017", "201018", "201018",
                "201002", "3010U2", "201003", "3010Do", "20100V", "3010Di"});
        STARTING_STATE.put("2010f0c21073872001210061800347460000000f0000000000000000000f00c0", new String[]{
                "intelligenceMode", "false", "holidayMode", "false", "quickRefrigeratingMode", "false",
                "quickFreezingMode", "false", "uvSterilization", "false",
                "refrigeratorTargetTempLevel", "1", "freezerTargetTempLevel", "1"});
        STARTING_STATE.put("111c120024000810090302318001030000000000000000000000000000000000", new String[]{
                "209001", "309000", "209002", "309000", "209004", "309000"});
    }

    /** A device of a served model with no state yet (it joins the Wi-Fi for the first time) takes its starting state. */
    void start() {
        String[] state = attributes.isEmpty() && typeIdentifier != null
                ? STARTING_STATE.get(typeIdentifier.toLowerCase(Locale.ROOT)) : null;
        for (int i = 0; state != null && i < state.length; i += 2) {
            uSDKDeviceAttribute attribute = new uSDKDeviceAttribute(state[i], state[i + 1]);
            attributes.put(attribute.getAttrName(), attribute);
            if ("01".equals(deviceType)) {
                fridge(attribute, new ArrayList<uSDKDeviceAttribute>());
            }
        }
    }

    public void writeAttribute(String name, String value, IuSDKCallback callback) {
        writeAttribute(name, value, 15, callback);
    }

    /** A write with an empty value is the query of all attributes: the device reports its state as it is. */
    public void writeAttribute(String name, String value, int timeout, IuSDKCallback callback) {
        post(callback, apply(value == null || value.length() == 0 ? Collections.<uSDKDeviceAttribute>emptyList()
                : Collections.singletonList(new uSDKDeviceAttribute(name, value))));
    }

    /** Runs a group operation: each argument is written as an attribute of the same name. */
    public void execOperation(String operation, List<uSDKArgument> arguments, int timeout, IuSDKCallback callback) {
        List<uSDKDeviceAttribute> changed = new ArrayList<>();
        if (arguments != null) {
            for (uSDKArgument argument : arguments) {
                changed.add(new uSDKDeviceAttribute(argument.getName(), argument.getValue()));
            }
        }
        post(callback, apply(changed));
    }

    /** The older synchronous form: applies the attributes at once and returns the result. */
    public uSDKErrorConst execDeviceOperation(ArrayList<uSDKDeviceAttribute> attributes, int timeout, String sequence) {
        return apply(attributes == null ? new ArrayList<uSDKDeviceAttribute>() : attributes);
    }

    /**
     * The device's binding ticket, which the app hands to the bind service: the device's id, device type and type id
     * and the user's token, fields joined by ';'.
     */
    public void getDeviceBindInfo(String token, final IuSDKGetDeviceBindInfoCallback callback) {
        final uSDKErrorConst result = usable() ? uSDKErrorConst.RET_USDK_OK : unusableReason();
        final String info = result == uSDKErrorConst.RET_USDK_OK
                ? mac + ";" + deviceType + ";" + typeIdentifier + ";" + token : null;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onDeviceBindInfoGet(result, info);
            }
        });
    }

    public void setDeviceListener(IuSDKDeviceListener listener) {
        this.listener = listener;
    }

    public HashMap<String, uSDKDeviceAttribute> getAttributeMap() {
        return attributes;
    }

    public List<uSDKDeviceAlarm> getAlarmList() {
        return alarms;
    }

    public String getDeviceId() {
        return mac;
    }

    public String getDeviceMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public uSDKDeviceStatusConst getStatus() {
        return status;
    }

    public uSDKDeviceTypeConst getType() {
        return uSDKDeviceTypeConst.FRIDGE;
    }

    public String getTypeIdentifier() {
        return typeIdentifier;
    }

    void setTypeIdentifier(String typeIdentifier) {
        this.typeIdentifier = typeIdentifier;
    }

    public String getUplusId() {
        return uplusId;
    }

    void setUplusId(String uplusId) {
        this.uplusId = uplusId;
    }

    String getDeviceType() {
        return deviceType;
    }

    void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSpecialId() {
        return uplusId;
    }

    public String getMiddleType() {
        return typeIdentifier == null || typeIdentifier.length() < 2 ? "" : typeIdentifier.substring(0, 2);
    }

    public String getEProtocolVer() {
        return eProtocolVer;
    }

    public String getSmartLinkSoftwareVersion() {
        return smartLinkSoftwareVersion;
    }

    public String getSmartLinkHardwareVersion() {
        return null;
    }

    public String getSmartLinkPlatform() {
        return null;
    }

    public String getSmartLinkDevfileVersion() {
        return null;
    }
}
