/*
 * Stand-in for the kitchen-device relation service at the fixed address the code names (192.168.97.12:8080
 * /appApi/v1/json, reached through the SOCKS setting): requests carry a head with the methodId and a body. It keeps,
 * per user (xxcuid), the devices the app relates to the user: 9101 relates a device (its udid, model, name and type)
 * and gives it a dev_id, 9102 lists the user's devices of a type, 9103 renames one, 9104 removes one. Nothing is
 * seeded: a user has devices only once the app has related them. A request without a user is refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ZhenWeiService implements StandInServer.Service {

    private static final Map<String, List<JSONObject>> DEVICES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/appApi/v1/json")) {
            return null;
        }
        JSONObject json = request.json();
        JSONObject head = json.optJSONObject("head");
        JSONObject body = json.optJSONObject("body");
        String method = head == null ? "" : head.optString("methodId");
        if (!method.matches("910[1-4]")) {
            return null;
        }
        if (body == null || body.optString("xxcuid").isEmpty()) {
            return answer(head, 1, "用户不存在", null);
        }
        List<JSONObject> devices = DEVICES.computeIfAbsent(body.optString("xxcuid"), k -> new CopyOnWriteArrayList<>());
        switch (method) {
            case "9101": {
                if (body.optString("udid").isEmpty()) {
                    return answer(head, 1, "设备不存在", null);
                }
                JSONObject device = find(devices, "udid", body.optString("udid"));
                if (device == null) {
                    device = new JSONObject().put("dev_id", NEXT_ID.getAndIncrement()).put("udid", body.optString("udid"));
                    devices.add(device);
                }
                device.put("dev_type", body.optInt("dev_type")).put("dev_model", body.optString("dev_model"))
                        .put("dev_name", body.optString("dev_name")).put("ip", body.optString("ip"));
                return answer(head, 0, "成功", new JSONArray().put(device));
            }
            case "9102": {
                JSONArray list = new JSONArray();
                for (JSONObject device : devices) {
                    if (device.optInt("dev_type") == body.optInt("dev_type")) {
                        list.put(device);
                    }
                }
                return answer(head, 0, "成功", list);
            }
            case "9103": {
                JSONObject device = find(devices, "udid", body.optString("udid"));
                if (device == null) {
                    return answer(head, 1, "设备不存在", null);
                }
                device.put("dev_name", body.optString("dev_name"));
                return answer(head, 0, "成功", new JSONArray().put(device));
            }
            default: {
                JSONObject device = find(devices, "dev_id", String.valueOf(body.optLong("dev_id")));
                if (device == null) {
                    return answer(head, 1, "设备不存在", null);
                }
                devices.remove(device);
                return answer(head, 0, "成功", new JSONArray());
            }
        }
    }

    private static JSONObject find(List<JSONObject> devices, String key, String value) {
        for (JSONObject device : devices) {
            if (device.optString(key).equals(value)) {
                return device;
            }
        }
        return null;
    }

    /** The old interface's answer: the request's head, pubCode (retCode 0 = success) and the body. */
    private static StandInServer.Response answer(JSONObject head, int code, String message, JSONArray body) throws Exception {
        JSONObject answer = new JSONObject().put("head", head == null ? JSONObject.NULL : head)
                .put("pubCode", new JSONObject().put("retCode", code).put("retMsg", message));
        if (body != null) {
            answer.put("body", body);
        }
        return StandInServer.Response.json(answer);
    }
}
