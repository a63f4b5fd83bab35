/*
 * Stand-in for the community service of the personal pages (community.example: userFollow/*, userTag/*, notice/*,
 * reply/*), the quiz service's follow and fans list (answer-api.example v1/rank/follow.list) and the mall's user
 * account list (mall.example v1/userAccount/list), answered in memory. Users are the accounts of the sign-in service
 * (SsoService.userById); who follows whom is kept here from the app's follow and unfollow calls. Community answers
 * carry retCode "00000" on success; the quiz and mall answers code/ok/message/data.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PersonalService implements StandInServer.Service {

    /** follower user id -> the user ids that user follows. */
    private static final Map<String, Set<String>> FOLLOWS = new ConcurrentHashMap<>();
    /** user id -> the tags the user has added. */
    private static final Map<String, List<String>> TAGS = new ConcurrentHashMap<>();

    private static Set<String> follows(String userId) {
        return FOLLOWS.computeIfAbsent(userId, k -> new CopyOnWriteArraySet<>());
    }

    private static List<String> fans(String userId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : FOLLOWS.entrySet()) {
            if (e.getValue().contains(userId)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "/userFollow/findUserFollowById":
                return userInfo(request.json());
            case "/userFollow/saveUserFollow":
            case "/userFollow/deleteUserFollow":
                return follow(request.json(), request.path.endsWith("saveUserFollow"));
            case "/userFollow/getFollowCount":
                return known(request.param("userId")) ? community(new JSONObject()
                        .put("followCount", follows(request.param("userId")).size())
                        .put("fansCount", fans(request.param("userId")).size())) : unknownUser();
            case "/userTag/findUserTags": {
                String userId = request.param("userId");
                if (!known(userId)) {
                    return unknownUser();
                }
                JSONArray tags = new JSONArray();
                for (String tag : TAGS.getOrDefault(userId, new ArrayList<>())) {
                    tags.put(new JSONObject().put("name", tag));
                }
                return community(tags);
            }
            case "/notice/findNoticeList":
            case "/reply/findMyReplysByUserId":
            case "/reply/findMySupportsByUserId":
                // no notices, replies or likes reach a user that nobody has answered
                return community(new JSONObject().put("results", new JSONArray()));
            case "/v1/rank/follow.list":
                return followList(request.json());
            case "/v1/userAccount/list":
                return account(request.json());
            default:
                return null;
        }
    }

    private static boolean known(String userId) {
        return userId != null && SsoService.userById(userId) != null;
    }

    private static StandInServer.Response userInfo(JSONObject body) throws Exception {
        String viewer = body.optString("userId");
        String target = body.optString("followId");
        SsoService.User user = SsoService.userById(target);
        if (user == null) {
            return unknownUser();
        }
        return community(new JSONObject().put("nickName", user.info.optString("user_nick_name"))
                .put("imgSrc", user.info.optString("user_face_image"))
                .put("followCount", String.valueOf(follows(target).size()))
                .put("fansCount", String.valueOf(fans(target).size()))
                .put("isFollow", follows(viewer).contains(target)));
    }

    private static StandInServer.Response follow(JSONObject body, boolean add) throws Exception {
        String follower = body.optString("userId");
        String followed = body.optString("followId");
        if (!known(follower) || !known(followed)) {
            return unknownUser();
        }
        if (follower.equals(followed)) {
            return community("10001", "不能关注自己", null);
        }
        if (add) {
            follows(follower).add(followed);
            return community("00000", "关注成功", null);
        }
        follows(follower).remove(followed);
        return community("00000", "取消关注成功", null);
    }

    /** type 1: the users that user_id follows; type 2: the users that follow user_id. */
    private static StandInServer.Response followList(JSONObject body) throws Exception {
        JSONObject data = body.optJSONObject("data");
        String userId = data == null ? null : data.optString("user_id");
        if (!known(userId)) {
            return ok(false, 1, "用户不存在", null);
        }
        JSONObject app = body.optJSONObject("verify_info") == null ? null
                : body.optJSONObject("verify_info").optJSONObject("app");
        String viewer = app == null || app.optString("user_id").isEmpty() ? userId : app.optString("user_id");
        List<String> ids = data.optInt("type") == 2 ? fans(userId) : new ArrayList<>(follows(userId));
        int size = Math.max(1, data.optInt("page_size", 10));
        int page = Math.max(1, data.optInt("page", 1));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
            SsoService.User user = SsoService.userById(ids.get(i));
            result.put(new JSONObject().put("user_id", user.userId)
                    .put("user_nickname", user.info.optString("user_nick_name"))
                    .put("avatar", user.info.optString("user_face_image"))
                    .put("isFollow", follows(viewer).contains(user.userId) ? 0 : 1));
        }
        return ok(true, 0, "成功", new JSONObject().put("result", result)
                .put("total_page", (ids.size() + size - 1) / size));
    }

    private static StandInServer.Response account(JSONObject body) throws Exception {
        JSONObject data = body.optJSONObject("data");
        String userId = data == null ? null : data.optString("user_id");
        if (!known(userId)) {
            return ok(false, 1, "用户不存在", null);
        }
        // a new account holds nothing until it is topped up
        return ok(true, 0, "成功", new JSONObject().put("account", new JSONArray()
                .put(new JSONObject().put("uid", userId).put("mid", data.optString("mid")).put("balance", "0.00"))));
    }

    private static StandInServer.Response unknownUser() throws Exception {
        return community("10002", "用户不存在", null);
    }

    private static StandInServer.Response community(Object result) throws Exception {
        return community("00000", "成功", result);
    }

    static StandInServer.Response community(String code, String info, Object result) throws Exception {
        JSONObject answer = new JSONObject().put("retCode", code).put("retInfo", info);
        if (result != null) {
            answer.put("retResult", result);
        }
        return StandInServer.Response.json(answer);
    }

    static StandInServer.Response ok(boolean ok, int code, String message, Object data) throws Exception {
        JSONObject answer = new JSONObject().put("ok", ok).put("code", code).put("message", message);
        if (data != null) {
            answer.put("data", data);
        }
        return StandInServer.Response.json(answer);
    }
}
