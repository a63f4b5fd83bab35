/*
 * Stand-in for the reports the app sends its servers at the start, each kept per user:
 * - the community's registration of a logged-in user (community.example user/txfRegister): the user ids registered;
 * - the push device report (service.example lechu/forum/message/link): the user's device token, terminal type and
 *   do-not-disturb status, with the time reported;
 * - the fridge alarm push switch (device.example fridge/usermac/setPushStatus|getPushStatus): the phone's push status,
 *   on (1) until the app turns it off, as the app's own default.
 * A report without its user is refused.
 */
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StartReportService implements StandInServer.Service {

    static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();
    static final Map<String, JSONObject> PUSH_DEVICES = new ConcurrentHashMap<>();
    static final Map<String, Integer> PUSH_STATUS = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "/user/txfRegister": {
                String userId = request.json().optString("userId");
                if (userId.isEmpty()) {
                    return StandInServer.Response.status(400, "userId missing");
                }
                REGISTERED.add(userId);
                return StandInServer.Response.json(new JSONObject());
            }
            case "/lechu/forum/message/link": {
                JSONObject report = request.json();
                if (report.optString("userId").isEmpty()) {
                    return result("10001", "用户不存在", null);
                }
                PUSH_DEVICES.put(report.optString("userId"), report);
                return result("00000", "成功", null);
            }
            case "/fridge/usermac/setPushStatus":
            case "/fridge/usermac/getPushStatus": {
                JSONObject body = request.json();
                String phone = body.optString("phone");
                if (phone.isEmpty()) {
                    return result("10001", "手机号为空", null);
                }
                if (request.path.endsWith("setPushStatus")) {
                    PUSH_STATUS.put(phone, "1".equals(body.optString("push_status")) ? 1 : 0);
                    return result("00000", "成功", null);
                }
                return result("00000", "成功", new JSONObject().put("phone", phone)
                        .put("pushStatus", PUSH_STATUS.getOrDefault(phone, 1)));
            }
            default:
                return null;
        }
    }

    private static StandInServer.Response result(String code, String info, JSONObject object) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("retCode", code).put("retInfo", info)
                .put("retMessage", info).put("retObject", object == null ? JSONObject.NULL : object));
    }
}
