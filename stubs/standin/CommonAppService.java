/*
 * Stand-in for the appliance cloud's common app service (commonapp on the feedback host): the user's profile and the
 * resource store its avatar is uploaded to, answered in memory. An upload address is assigned to a signed-in caller,
 * the file put there is kept and served back. The caller is known by its access token header (the account service's
 * token); a profile edit is kept in the user's one profile, the account service's (SsoService.User.info, which the Me
 * tab and the other users' lists read), under the account service's names where it has the field, and refused for an
 * unknown token or another user's id.
 */
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonAppService implements StandInServer.Service {

    private static final Pattern PROFILE = Pattern.compile("/commonapp/users/([^/]+)/profile");
    /** A profile field's name here and in the account service. */
    private static final String[][] NAMES = {{"nickName", "user_nick_name"}, {"avater", "user_face_image"},
            {"city", "user_city"}, {"birthday", "user_birthday"}, {"gender", "user_sex"}};
    private static final Map<String, byte[]> RESOURCES = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (request.path.startsWith("/commonapp/resources/")) {
            return resource(request);
        }
        Matcher profile = PROFILE.matcher(request.path);
        if (!profile.matches()) {
            return null;
        }
        SsoService.User user = SsoService.userByToken(request.headers.get("accesstoken"));
        if (user == null || !user.openId.equals(profile.group(1))) {
            return retCode("20002", "accessToken无效");
        }
        if ("PUT".equals(request.method)) {
            JSONObject edit = request.json().optJSONObject("userProfile");
            if (edit == null) {
                return retCode("20001", "参数错误");
            }
            for (java.util.Iterator<String> keys = edit.keys(); keys.hasNext(); ) {
                String key = keys.next();
                user.info.put(name(key, 0, 1), edit.get(key));
            }
            return retCode("00000", "成功");
        }
        JSONObject kept = new JSONObject();
        for (java.util.Iterator<String> keys = user.info.keys(); keys.hasNext(); ) {
            String key = keys.next();
            kept.put(name(key, 1, 0), user.info.get(key));
        }
        return StandInServer.Response.json(new JSONObject().put("retCode", "00000").put("retInfo", "成功")
                .put("userProfile", kept));
    }

    /** The field's name on the other side (from, to: 0 here, 1 the account service), or the name itself. */
    private static String name(String key, int from, int to) {
        for (String[] names : NAMES) {
            if (names[from].equals(key)) {
                return names[to];
            }
        }
        return key;
    }

    private static StandInServer.Response resource(StandInServer.Request request) throws Exception {
        if (request.path.equals("/commonapp/resources/assignUri")) {
            if (SsoService.userByToken(request.headers.get("accesstoken")) == null) {
                return retCode("20002", "accessToken无效");
            }
            String uri = "http://" + request.host + ":" + request.port + "/commonapp/resources/"
                    + java.util.UUID.randomUUID() + request.json().optString("ext", ".jpg");
            RESOURCES.put(uri.substring(uri.indexOf("/commonapp/")), new byte[0]);
            return StandInServer.Response.json(new JSONObject().put("retCode", "00000").put("retInfo", "成功")
                    .put("uri", uri));
        }
        byte[] kept = RESOURCES.get(request.path);
        if (kept == null) {
            return StandInServer.Response.status(404, "no such resource");
        }
        if ("PUT".equals(request.method)) {
            RESOURCES.put(request.path, request.body);
            return StandInServer.Response.status(200, "");
        }
        return new StandInServer.Response(200, "image/jpeg", kept);
    }

    private static StandInServer.Response retCode(String code, String info) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("retCode", code).put("retInfo", info));
    }
}
