/*
 * Stand-in for the device configuration service of the device host: the configuration of a product type
 * (device/bind/getConfByTypeId, which names the file to fetch, and that file under conf/), by the type id the device
 * reports; the user's recent blender modes (modeltype/insertSelective records a mode the user started,
 * modeltype/findAutoByUser answers the three latest, newest first) and the recipes the user marked for a device type
 * (cookbook/insertSelective, cookbook/findAutoByUser); and the fridge description service (getDeviceDesc names the
 * description file of a fridge's type id, served under desc/). Its seed is the configuration and description of the
 * product types the stand-in device catalog sells, and the stand-in kettle's modes; the modes and marks are kept in
 * memory per user.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceConfService implements StandInServer.Service {

    /** A freezer model of the catalog (device type 16). */
    public static final String FREEZER_TYPE_ID = "2016f0c21073872001210061800347460000000f0000000000000000000f0016";

    private static final String CONF = "/conf/";
    private static final String DESC = "/desc/";
    /** The fridge descriptions by type id: model, then each function's name and value description. */
    private static final Map<String, String> DESCRIPTIONS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> CONFIGS = new LinkedHashMap<>();
    /** The modes each user (and blender) started, newest first. */
    private static final Map<String, List<String>> MODES = new ConcurrentHashMap<>();
    /** The recipes each user marked for a device type, in marking order. */
    private static final Map<String, List<String>> MARKS = new ConcurrentHashMap<>();

    static {
        try {
            CONFIGS.put(FREEZER_TYPE_ID, freezer());
            CONFIGS.put(KettleStandIn.TYPE_ID, kettle());
            String onOff = "<value_describe type=\"switch\"><item_list>OFF,ON</item_list></value_describe>";
            DESCRIPTIONS.put("111c120024000810010100618003474600000000000000000000000000000000", description("BCD-461",
                    "冷藏", sequence(2, 8), "冷冻", sequence(-24, -16), "变温", sequence(-18, 5),
                    "速冷", onOff, "速冻", onOff, "假日", onOff, "智能", onOff));
            DESCRIPTIONS.put("2010f0c21073872001210061800347460000000f0000000000000000000f00c0", description("BCB-476",
                    "冷藏", sequence(1, 8), "冷冻", sequence(-24, -14), "速冷", onOff, "速冻", onOff, "假日", onOff,
                    "人工智能", onOff, "可视化杀菌", onOff));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The freezer: one freezing room whose temperature is refused while quick freezing runs, and its switches. */
    private static JSONObject freezer() throws Exception {
        JSONObject quickFreeze = new JSONObject().put("type", "1").put("name", "速冻").put("conflictState", "0");
        JSONObject room = new JSONObject().put("type", "1").put("name", "冷冻室")
                .put("redCommID", "freezerTemperatureC").put("setCommID", "freezerTargetTemperatureC")
                .put("currentTep", "-18").put("settingTep", "-18").put("tepDiffValue", "0").put("isEnumeration", "false")
                .put("min", "-24").put("max", "-12").put("step", "1")
                .put("tempList", new JSONArray()).put("dangwList", new JSONArray())
                .put("conflictSwitches", new JSONArray().put(quickFreeze));
        JSONArray switches = new JSONArray()
                .put(onOff("速冻", "quickFreezeStatus"))
                .put(onOff("节能", "energySavingStatus"));
        return new JSONObject().put("typeId", FREEZER_TYPE_ID).put("typeName", "冷柜").put("mainType", "16")
                .put("deviceType", "16").put("modelImage", "").put("cabins", new JSONArray().put(room))
                .put("switches", switches).put("cabinInfos", new JSONArray()
                        .put(new JSONObject().put("cabinName", "冷冻室").put("cabinIcon", "").put("cabinID", "1")));
    }

    /** The kettle: its modes (name, the value the kettle takes, the setting shown, its kind, keep-warm temperature and time). */
    private static JSONObject kettle() throws Exception {
        String[][] modes = {{"烧水", "7", "目标温度", "100℃", "3", "60℃", "1h:0m"},
                {"养生汤", "2", "炖煮时间", "1h:30m", "1", "60℃", "1h:0m"}, {"药膳", "3", "炖煮时间", "2h:0m", "1", "60℃", "1h:0m"},
                {"煮茶", "6", "冲泡时间", "0h:10m", "1", "80℃", "0h:30m"}, {"智能调奶", "5", "冲泡温度", "45℃", "3", "45℃", "1h:0m"},
                {"除氯", "8", "炖煮时间", "0h:5m", "1", "60℃", "0h:30m"}};
        JSONArray models = new JSONArray();
        for (String[] mode : modes) {
            models.put(new JSONObject().put("modelName", mode[0]).put("modelValue", mode[1]).put("inNormalImage", "")
                    .put("inSelectImage", "").put("modelAttribute", mode[2]).put("modelAttributeValue", mode[3])
                    .put("isMinutes", mode[4]).put("heatTem", mode[5]).put("heatDate", mode[6]));
        }
        models.put(new JSONObject().put("modelName", "预约").put("modelValue", "0").put("inNormalImage", "").put("inSelectImage", ""));
        return new JSONObject().put("typeId", KettleStandIn.TYPE_ID).put("mainType", "100").put("deviceType", "100")
                .put("modelImage", "").put("functionModels", models);
    }

    private static String sequence(int min, int max) {
        return "<value_describe type=\"sequence\"><min>" + min + "</min><max>" + max + "</max><step>1</step></value_describe>";
    }

    /** A fridge description file: the model and its functions (name, value description pairs) in order. */
    private static String description(String model, String... functions) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<device_describe version=\"1.0\">\n")
                .append(" <type>refrigerator</type>\n <model>").append(model).append("</model>\n <function_list>\n");
        for (int i = 0; i < functions.length; i += 2) {
            xml.append("  <function>\n   <func_name>").append(functions[i]).append("</func_name>\n   <index>")
                    .append(i / 2 + 1).append("</index>\n   ").append(functions[i + 1]).append("\n  </function>\n");
        }
        return xml.append(" </function_list>\n</device_describe>\n").toString();
    }

    private static JSONObject onOff(String name, String attribute) throws Exception {
        return new JSONObject().put("name", name).put("type", "1").put("offIcon", "").put("onIcon", "")
                .put("state", "0").put("isSingle", "1").put("setCommID", attribute).put("instructionValue", "false")
                .put("openCommID", "true").put("closeCommID", "false")
                .put("instructionList", new JSONArray()).put("functionList", new JSONArray())
                .put("conflictSwitches", new JSONArray());
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String path = request.path;
        if (path.equals("/device/bind/getConfByTypeId")) {
            String typeId = request.json().optString("typeId");
            if (typeId.isEmpty()) {
                return StandInServer.Response.json(new JSONObject().put("code", 400).put("message", "参数错误"));
            }
            Object data = CONFIGS.containsKey(typeId)
                    ? new JSONObject().put("confPath", "http://" + request.host + CONF + typeId + ".json")
                    : JSONObject.NULL;
            return StandInServer.Response.json(new JSONObject().put("code", 200).put("data", data));
        }
        if (path.startsWith("/modeltype/") || path.startsWith("/cookbook/")) {
            JSONObject body = request.json();
            String user = body.optString("user_id");
            if (user.isEmpty()) {
                return StandInServer.Response.json(new JSONObject().put("retCode", "E00001").put("retInfo", "用户不存在"));
            }
            switch (path) {
                case "/modeltype/insertSelective": {
                    String mode = body.optString("model_name");
                    if (mode.isEmpty()) {
                        return StandInServer.Response.json(new JSONObject().put("retCode", "E00002").put("retInfo", "参数错误"));
                    }
                    List<String> modes = MODES.computeIfAbsent(user + "/" + body.optString("mac_id"), k -> new ArrayList<>());
                    synchronized (modes) {
                        modes.remove(mode);
                        modes.add(0, mode);
                    }
                    return ok(null);
                }
                case "/modeltype/findAutoByUser": {
                    List<String> modes = MODES.getOrDefault(user + "/" + body.optString("mac_id"), new ArrayList<>());
                    synchronized (modes) {
                        return ok(new JSONArray(modes.subList(0, Math.min(3, modes.size()))));
                    }
                }
                case "/cookbook/insertSelective": {
                    String cookbook = body.optString("cookbook_id");
                    if (!cookbook.matches("\\d+")) {
                        return StandInServer.Response.json(new JSONObject().put("retCode", "E00002").put("retInfo", "参数错误"));
                    }
                    List<String> marks = MARKS.computeIfAbsent(user + "/" + body.optString("type"), k -> new ArrayList<>());
                    synchronized (marks) {
                        if (!marks.contains(cookbook)) {
                            marks.add(cookbook);
                        }
                    }
                    return ok(null);
                }
                case "/cookbook/findAutoByUser": {
                    JSONArray recipes = new JSONArray();
                    List<String> marks = MARKS.getOrDefault(user + "/" + body.optString("type"), new ArrayList<>());
                    synchronized (marks) {
                        for (String cookbook : marks) {
                            recipes.put(new JSONObject().put("cookbook_id", Integer.parseInt(cookbook)));
                        }
                    }
                    return ok(recipes);
                }
                default:
                    return null;
            }
        }
        if (path.equals("/fridgegene/danpin/bingxiang/common/getDeviceDesc")) {
            if (SsoService.userByToken(request.headers.get("accesstoken")) == null) {
                return StandInServer.Response.json(new JSONObject().put("result", "1").put("message", "token无效"));
            }
            String typeId = request.json().optString("typeid").toLowerCase();
            if (!DESCRIPTIONS.containsKey(typeId)) {
                return StandInServer.Response.json(new JSONObject().put("result", "2").put("message", "无此型号描述"));
            }
            return StandInServer.Response.json(new JSONObject().put("result", "0").put("message", "成功")
                    .put("versioncode", "1").put("url", "http://" + request.host + ":" + request.port + DESC + typeId + ".xml"));
        }
        if (path.startsWith(DESC) && path.endsWith(".xml")) {
            String xml = DESCRIPTIONS.get(path.substring(DESC.length(), path.length() - ".xml".length()));
            return xml == null ? StandInServer.Response.status(404, "Not Found")
                    : new StandInServer.Response(200, "text/xml; charset=utf-8", xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (path.startsWith(CONF) && path.endsWith(".json")) {
            JSONObject config = CONFIGS.get(path.substring(CONF.length(), path.length() - ".json".length()));
            return config == null ? StandInServer.Response.status(404, "Not Found") : StandInServer.Response.json(config);
        }
        return null;
    }

    private static StandInServer.Response ok(JSONArray result) throws Exception {
        JSONObject answer = new JSONObject().put("retCode", "00000").put("retInfo", "成功");
        return StandInServer.Response.json(result == null ? answer : answer.put("retResult", result));
    }
}
