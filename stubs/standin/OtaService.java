/*
 * Stand-in for the remote-assistance vendor's update service of its service app
 * (remote-assist.example service-api/B2bserviceupdate/newserviceversionupdate), which every session start asks whether
 * the phone needs the vendor's service app. The service offers a build of that app (result 1, its url and md5) where it
 * holds one; no stand-in can hold the vendor's build, so this one holds none and answers the service's "no build"
 * (result 0 with its message). A request without the app's package name is refused (result 2).
 */
package standin;

import org.json.JSONObject;

public final class OtaService implements StandInServer.Service {

    public static final String NO_BUILD = "未找到适用于本机的服务组件";

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/service-api/B2bserviceupdate/newserviceversionupdate")) {
            return null;
        }
        JSONObject asked = request.json();
        if (asked.optString("package_name").isEmpty()) {
            return StandInServer.Response.json(new JSONObject().put("result", 2).put("msg", "参数错误"));
        }
        return StandInServer.Response.json(new JSONObject().put("result", 0).put("msg", NO_BUILD));
    }
}
