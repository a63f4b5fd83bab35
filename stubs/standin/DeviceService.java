/*
 * Stand-in for the device binding services: the U+ device service (uws uds/v1/protected/*: bind, the user's device
 * list, brand, alias, unbind), the BJ bind host (v2/PhoneBoundFridge/user.bound|user.unbundling) and the fridge
 * service's MAC registration with the MAC's name (fridge/usermac/bindmac|delbindmac|setMacName) and its bind error
 * reports (report/error/addInfo).
 * It keeps the bindings in memory.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeviceService implements StandInServer.Service {

    private static final String PREFIX = "/uds/v1/protected/";

    /** One bound device: who bound it and what the device told the cloud when it joined the Wi-Fi. */
    static final class Binding {
        final String deviceId;
        final String userId;
        final String deviceType;
        final String typeId;
        String name;
        String brand;
        String model;
        String fridgeId;

        Binding(String deviceId, String userId, String deviceType, String typeId) {
            this.deviceId = deviceId;
            this.userId = userId;
            this.deviceType = deviceType;
            this.typeId = typeId;
        }
    }

    /**
     * The model catalog by the main type the app asks for (with its device type, "02/0202", where the app names one):
     * main type, model, product type id, binding type ("1" SmartLink, "2" SoftAP, "3" QR code on the fridge's screen),
     * device type ("4" Wi-Fi fridge, "3" fridge paired by the QR code of its screen; the main type of the other
     * kinds), the binding steps, name, brand and, for a kind the app has no setup picture of, the model's picture.
     */
    private static final String[][] CATALOG = {
            {"01", "BCD-461WDECU1", "111c120024000810010100618003474600000000000000000000000000000000", "1", "4",
                    "1.长按冰箱显示屏上的\"WiFi\"键3秒\n2.听到\"嘀\"声后WiFi灯闪烁", "冰箱", "海尔"},
            {"01", "BCB-476WTFT", "2010f0c21073872001210061800347460000000f0000000000000000000f00c0", "2", "4",
                    "1.长按冰箱显示屏上的\"WiFi\"键3秒\n2.听到\"嘀\"声后WiFi灯闪烁", "冰箱", "卡萨帝"},
            {"01", "BCD-251WDGW", "2010f0c21073872001210061800347460000000f0000000000000000000f0003", "3", "3",
                    "1.打开冰箱屏幕上的\"设置\"\n2.点击\"手机配对\"显示二维码", "冰箱", "海尔"},
            {"AA", "W75", "dianzichengtypeid2018518", "1", "AA", "1.打开厨房秤电源\n2.手机打开蓝牙靠近厨房秤", "智慧厨房秤", "海尔"},
            {"16", "BC/BD-300HCZ", DeviceConfService.FREEZER_TYPE_ID, "1", "16",
                    "1.长按冷柜显示屏上的\"WiFi\"键3秒\n2.听到\"嘀\"声后WiFi灯闪烁", "冷柜", "海尔"},
            {"02/0202", "XC-2809", "2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0", "1", "28",
                    "1.长按破壁机的\"WiFi\"键3秒\n2.听到\"嘀\"声后WiFi灯闪烁", "小厨师破壁机", "海尔"},
            {"02/0201", "HB-2711", "202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0", "1", "28",
                    "1.长按破壁机的\"WiFi\"键3秒\n2.听到\"嘀\"声后WiFi灯闪烁", "卡萨帝破壁机", "卡萨帝"},
            {"100", "K1", KettleStandIn.TYPE_ID, "1", "100",
                    "1.长按养生壶的\"保温\"键3秒\n2.听到\"嘀\"声后指示灯闪烁", "养生壶", "海尔"},
            {"04", "CXW-200", "111c120024000810090302318001030000000000000000000000000000000000", "1", "09",
                    "1.长按烟机的\"WiFi\"键3秒\n2.听到\"嘀\"声后WiFi灯闪烁", "烟机", "海尔", "http://device.example/conf/hood.png"},
            {"3A", "LC-268WU1", "200861051c4085043a014fd2fa2e650000002ca5fd14d6308874f30286d10440", "1", "3A",
                    "1.长按冰吧显示屏上的\"WiFi\"键3秒\n2.听到\"嘀\"声后WiFi灯闪烁", "冰吧", "海尔", "http://device.example/conf/icebar.png"},
    };

    private static final Map<String, Binding> BINDINGS = new ConcurrentHashMap<>();
    /** The binding failures the app reports (model, step, error code and text). */
    private static final List<JSONObject> ERROR_REPORTS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Map<String, String> MACS = new ConcurrentHashMap<>();
    /** The name each held MAC goes by (the device's name, given at binding and at each rename). */
    private static final Map<String, String> MAC_NAMES = new ConcurrentHashMap<>();
    private static final AtomicInteger FRIDGE_IDS = new AtomicInteger(1000);

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String path = request.path;
        if (path.startsWith("/v2/PhoneBoundFridge/")) {
            return bj(path.substring(path.lastIndexOf('/') + 1), request.json());
        }
        if (path.equals("/report/error/addInfo")) {
            JSONObject report = request.json();
            if (report.length() == 0) {
                return code(400, "参数错误", null);
            }
            ERROR_REPORTS.add(report);
            return code(200, "成功", null);
        }
        if (path.equals("/device/bind/getDeviceList")) {
            JSONObject body = request.json();
            String sub = body.optString("deviceTypeId").trim();
            String type = body.optString("mainTypeId") + (sub.isEmpty() ? "" : "/" + sub);
            JSONArray models = new JSONArray();
            for (String[] model : CATALOG) {
                if (model[0].equals(type)) {
                    models.put(new JSONObject().put("id", models.length() + 1).put("deviceModel", model[1])
                            .put("typeId", model[2]).put("bindingType", model[3]).put("deviceType", model[4])
                            .put("bindWay", model[5]).put("name", model[6]).put("brand", model[7])
                            .put("setImg", model.length > 8 ? model[8] : ""));
                }
            }
            return StandInServer.Response.json(new JSONObject().put("data", models));
        }
        if (path.startsWith("/fridge/usermac/")) {
            return macs(path.substring(path.lastIndexOf('/') + 1), request.json());
        }
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String call = path.substring(PREFIX.length());
        SsoService.User user = SsoService.userByToken(request.headers.get("accesstoken"));
        if (user == null) {
            return result("22109", "token无效");
        }
        if (call.equals("deviceinfos")) {
            return list(user);
        }
        if (call.equals("bindDevice")) {
            return bind(user, request.json());
        }
        if (call.equals("saveDeviceBrand")) {
            JSONObject info = request.json().optJSONObject("brandInfo");
            Binding binding = info == null ? null : own(user, info.optString("deviceId"));
            if (binding == null) {
                return result("E31105", "设备未绑定");
            }
            binding.brand = info.optString("brand", null);
            binding.model = info.optString("model", null);
            return result("00000", "成功");
        }
        int slash = call.indexOf('/');
        if (slash < 0) {
            return null;
        }
        Binding binding = own(user, call.substring(0, slash));
        String what = call.substring(slash + 1);
        if (binding == null) {
            return result("E31105", "设备未绑定");
        }
        switch (what) {
            case "deviceBrand":
                if (binding.brand == null && binding.model == null) {
                    return result("E31106", "无品牌信息");
                }
                return StandInServer.Response.json(new JSONObject().put("retCode", "00000").put("retInfo", "成功")
                        .put("brandInfo", new JSONObject().put("deviceId", binding.deviceId)
                                .put("brand", binding.brand).put("model", binding.model)));
            case "aliasName": {
                String name = request.json().optString("name");
                if (name.trim().isEmpty()) {
                    return result("E31107", "名称不能为空");
                }
                binding.name = name;
                return result("00000", "成功");
            }
            case "unbindDevice":
                BINDINGS.remove(binding.deviceId.toUpperCase());
                return result("00000", "成功");
            default:
                return null;
        }
    }

    /** The device's ticket (from the device SDK) must be the device's own and the caller's. */
    private StandInServer.Response bind(SsoService.User user, JSONObject body) throws Exception {
        String deviceId = body.optString("deviceId");
        String[] ticket = body.optString("data").split(";", -1);
        if (ticket.length != 4 || !ticket[0].equalsIgnoreCase(deviceId) || !ticket[3].equals(user.accessToken)) {
            return result("E31108", "绑定信息无效");
        }
        Binding held = BINDINGS.get(deviceId.toUpperCase());
        if (held != null && !held.userId.equals(user.userId)) {
            return result("E31109", "设备已被其他用户绑定");
        }
        Binding binding = new Binding(deviceId, user.userId, ticket[1], ticket[2]);
        binding.name = body.optString("name", deviceId);
        BINDINGS.put(deviceId.toUpperCase(), binding);
        return StandInServer.Response.json(new JSONObject().put("retCode", "00000").put("retInfo", "成功")
                .put("retResult", new JSONArray()));
    }

    private StandInServer.Response list(SsoService.User user) throws Exception {
        JSONArray infos = new JSONArray();
        for (Binding binding : mine(user.userId)) {
            JSONObject rights = new JSONObject().put("view", true).put("control", true).put("set", true);
            infos.put(new JSONObject().put("deviceId", binding.deviceId).put("deviceName", binding.name)
                    .put("deviceType", binding.deviceType).put("online", true).put("wifiType", binding.typeId)
                    .put("totalPermission", rights)
                    .put("permissions", new JSONArray().put(new JSONObject().put("authType", "home").put("auth", rights))));
        }
        return StandInServer.Response.json(new JSONObject().put("retCode", "00000").put("retInfo", "成功")
                .put("deviceinfos", infos));
    }

    private static List<Binding> mine(String userId) {
        List<Binding> list = new ArrayList<>();
        for (Binding binding : BINDINGS.values()) {
            if (binding.userId.equals(userId)) {
                list.add(binding);
            }
        }
        return list;
    }

    /** Whether this user has bound this device (for the services of a bound device). */
    static boolean boundBy(String userId, String deviceId) {
        SsoService.User user = SsoService.userById(userId);
        return user != null && own(user, deviceId) != null;
    }

    private static Binding own(SsoService.User user, String deviceId) {
        Binding binding = deviceId == null ? null : BINDINGS.get(deviceId.toUpperCase());
        return binding != null && binding.userId.equals(user.userId) ? binding : null;
    }

    /** The BJ bind host: a fridge MAC gets the BJ fridge id that the app then binds under. */
    private StandInServer.Response bj(String method, JSONObject body) throws Exception {
        JSONObject data = body.optJSONObject("data");
        if (data == null) {
            return code(400, "参数错误", null);
        }
        switch (method) {
            case "user.bound": {
                String mac = data.optString("fridge_mac");
                if (mac.isEmpty() || data.optString("user_id").isEmpty()) {
                    return code(400, "参数错误", null);
                }
                return code(200, "成功", new JSONObject().put("fridge_id", String.valueOf(FRIDGE_IDS.incrementAndGet())));
            }
            case "user.unbundling":
                return data.optString("fridge_id").isEmpty() ? code(400, "参数错误", null) : code(200, "成功", null);
            default:
                return code(404, "未知方法 " + method, null);
        }
    }

    /** The fridge service's record of which user holds which MAC (alarm pushes go by it), and its name. */
    private StandInServer.Response macs(String method, JSONObject body) throws Exception {
        String mac = body.optString("mac_id");
        if (method.equals("bindmac")) {
            if (mac.isEmpty() || body.optString("user_id").isEmpty()) {
                return code(400, "参数错误", null);
            }
            MACS.put(mac.toUpperCase(), body.optString("user_id"));
            MAC_NAMES.put(mac.toUpperCase(), body.optString("mac_name"));
        } else if (method.equals("delbindmac")) {
            MACS.remove(mac.toUpperCase());
            MAC_NAMES.remove(mac.toUpperCase());
        } else if (method.equals("setMacName")) {
            if (!MACS.containsKey(mac.toUpperCase()) || body.optString("mac_name").trim().isEmpty()) {
                return code(400, "参数错误", null);
            }
            MAC_NAMES.put(mac.toUpperCase(), body.optString("mac_name"));
        } else {
            return null;
        }
        return code(200, "成功", null);
    }

    private static StandInServer.Response code(int code, String message, JSONObject data) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("code", code).put("message", message)
                .put("data", data == null ? JSONObject.NULL : data));
    }

    private static StandInServer.Response result(String code, String info) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("retCode", code).put("retInfo", info));
    }
}
