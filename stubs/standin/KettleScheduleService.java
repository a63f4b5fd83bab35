/*
 * Stand-in for the kettle maker's appointment service (kettle.example, Haier/Api/app/...). It keeps
 * the appointments of each kettle (by machineId) in memory and hands each new one to the kettle
 * (KettleStandIn), which starts it when its time comes.
 * - addScheduleInfo (form: userId, machineId, name, icon, model, time, createDate,
 *   brewExpectTimer = seconds from now to the end, targetTemperature, simmerTime, brewTemp,
 *   brewTime, keepBrewTemperature, keepBrewTime, zone): {"data":{"status":"200","msg":..}}; a
 *   missing user, an unknown kettle or a missing mode is refused with status "400".
 * - getMachScheduleList (form: machineId): {"data":{"status":"200","data":[appointments]}}, each
 *   with scheId, startDate and endTime in epoch seconds (the start is the end less the work time).
 * - cookbookorder/deleteOrder on the fridge service's host (JSON {"data":{"ids":"1,2"}}), where the app deletes
 *   the appointments it lists from here: {"retCode":"00000"} and the kettle drops them; an id it does not hold
 *   is refused and nothing is deleted.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KettleScheduleService implements StandInServer.Service {

    private static final String[] FIELDS = {"name", "userId", "model", "time", "targetTemperature", "brewTime",
            "brewTemp", "simmerTime", "brewExpectTimer", "createDate", "keepBrewTime", "keepBrewTemperature",
            "zone", "icon"};

    private final Map<String, List<JSONObject>> schedules = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    public synchronized StandInServer.Response serve(StandInServer.Request r) throws Exception {
        if (r.path.endsWith("/Haier/Api/app/addScheduleInfo")) {
            return StandInServer.Response.json(new JSONObject().put("data", add(r)));
        }
        if (r.path.endsWith("/Haier/Api/app/getMachScheduleList")) {
            JSONArray list = new JSONArray();
            for (JSONObject s : schedules.getOrDefault(r.param("machineId"), new ArrayList<>())) {
                list.put(s);
            }
            JSONObject data = new JSONObject().put("status", "200").put("statusCode", "200").put("msg", "")
                    .put("data", list);
            return StandInServer.Response.json(new JSONObject().put("data", data));
        }
        if (r.path.equals("/cookbookorder/deleteOrder")) {
            return StandInServer.Response.json(delete(r.json().optJSONObject("data")));
        }
        return null;
    }

    private JSONObject delete(JSONObject data) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String id : (data == null ? "" : data.optString("ids")).split(",")) {
            JSONObject held = null;
            for (List<JSONObject> list : schedules.values()) {
                for (JSONObject s : list) {
                    held = s.optString("scheId").equals(id.trim()) ? s : held;
                }
            }
            if (held == null) {
                return new JSONObject().put("retCode", "E0001").put("retInfo", "预约不存在");
            }
            found.add(held);
        }
        for (JSONObject s : found) {
            for (List<JSONObject> list : schedules.values()) {
                list.remove(s);
            }
            KettleStandIn.kettle().unschedule(Integer.parseInt(s.optString("scheId")));
        }
        return new JSONObject().put("retCode", "00000").put("retInfo", "删除成功");
    }

    private JSONObject add(StandInServer.Request r) throws Exception {
        String machine = r.param("machineId");
        if (isEmpty(r.param("userId"))) {
            return result("400", "用户未登录");
        }
        if (!KettleStandIn.DEVICE_ID.equals(machine)) {
            return result("400", "设备不存在");
        }
        if (isEmpty(r.param("model")) || "null".equals(r.param("model"))) {
            return result("400", "请选择模式");
        }
        JSONObject s = new JSONObject();
        for (String field : FIELDS) {
            s.put(field, r.param(field) == null ? "" : r.param(field));
        }
        long now = number(r.param("time"));
        long end = now + number(r.param("brewExpectTimer"));
        long work = Math.max(number(r.param("simmerTime")), number(r.param("brewTime")));
        int id = nextId++;
        s.put("scheId", String.valueOf(id));
        s.put("switch", "1");
        s.put("startDate", String.valueOf(end - work));
        s.put("endTime", String.valueOf(end));
        schedules.computeIfAbsent(machine, k -> new ArrayList<>()).add(s);
        KettleStandIn.kettle().schedule(id, s);
        return result("200", "预约成功");
    }

    private static JSONObject result(String status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("statusCode", status).put("msg", msg);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
