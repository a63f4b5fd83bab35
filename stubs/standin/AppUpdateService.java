/*
 * Stand-in for the app's own update check (iot.appliance.example v2/ota/ota.xxc.new.app), which the main screen asks
 * at every start and About's 检查更新 on a tap: the service answers the newest build published for the app
 * (version_no, discription, url) in data. It holds the published builds' descriptions, starting with the app's own
 * version; publishing a newer one is the maker's step outside the app (publish, which tests call). No stand-in holds
 * the build file itself, so its url names a file that is not served. A request without the app's identity
 * (verify_info.app.app_id) is refused.
 */
package standin;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppUpdateService implements StandInServer.Service {

    /** The published builds: version_no, discription, url. */
    private static final List<JSONObject> BUILDS = new CopyOnWriteArrayList<>();

    static {
        try {
            publish(2017051000, "5.0.0", "https://iot.appliance.example/app/5.0.0.apk");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The maker publishes a build of the app (its step outside the app). */
    public static void publish(int versionNo, String discription, String url) throws Exception {
        BUILDS.add(new JSONObject().put("version_no", versionNo).put("discription", discription).put("url", url));
    }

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
        JSONObject newest = BUILDS.get(0);
        for (JSONObject build : BUILDS) {
            newest = build.getInt("version_no") > newest.getInt("version_no") ? build : newest;
        }
        return StandInServer.Response.json(new JSONObject().put("code", 200).put("message", "成功")
                .put("data", newest));
    }
}
