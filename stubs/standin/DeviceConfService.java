/*
 * Stand-in for the device configuration service of the device host: the configuration of a product type
 * (device/bind/getConfByTypeId, which names the file to fetch, and that file under conf/), by the type id the device
 * reports. Its seed is the configuration of the product types the stand-in device catalog sells.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceConfService implements StandInServer.Service {

    /** A freezer model of the catalog (device type 16). */
    public static final String FREEZER_TYPE_ID = "2016f0c21073872001210061800347460000000f0000000000000000000f0016";

    private static final String CONF = "/conf/";
    private static final Map<String, JSONObject> CONFIGS = new LinkedHashMap<>();

    static {
        try {
            CONFIGS.put(FREEZER_TYPE_ID, freezer());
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
        if (path.startsWith(CONF) && path.endsWith(".json")) {
            JSONObject config = CONFIGS.get(path.substring(CONF.length(), path.length() - ".json".length()));
            return config == null ? StandInServer.Response.status(404, "Not Found") : StandInServer.Response.json(config);
        }
        return null;
    }
}
