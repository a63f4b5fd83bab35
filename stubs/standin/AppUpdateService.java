/*
 * Stand-in for the app's own update check (iot.appliance.example v2/ota/ota.xxc.new.app), which the main screen asks
 * at every start: the service answers the newest build it holds for the app (version_no, discription, url) in
 * data. No stand-in can hold a build of the app, so this one holds none and answers success without data, which the
 * app reads as "no new version". A request without the app's identity (verify_info.app.app_id) is refused.
 */
package standin;

import org.json.JSONObject;

public final class AppUpdateService implements StandInServer.Service {

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/v2/ota/ota.xxc.new.app")) {
            return null;
        }
        JSONObject verify = request.json().optJSONObject("verify_info");
        JSONObject app = verify == null ? null : verify.optJSONObject("app");
        if (app == null || app.optString("app_id").isEmpty()) {
            return StandInServer.Response.json(new JSONObject().put("code", 400).put("message", "app_id missing"));
        }
        return StandInServer.Response.json(new JSONObject().put("code", 200).put("message", "成功"));
    }
}
