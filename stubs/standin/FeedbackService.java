/*
 * Stand-in for the community's customer-service messages (kefumessage/* on the community host): what each user has
 * written to customer service, kept in memory and read back newest page first (each page in the order written).
 * A user id the account service does not know and an empty message are refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedbackService implements StandInServer.Service {

    private static final Map<String, List<JSONObject>> MESSAGES = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.startsWith("/kefumessage/")) {
            return null;
        }
        JSONObject body = request.json();
        String userId = body.optString("user_id");
        if (SsoService.userById(userId) == null) {
            return MessageService.result("10001", "用户不存在", null);
        }
        List<JSONObject> mine = MESSAGES.computeIfAbsent(userId, id -> new ArrayList<>());
        synchronized (mine) {
            switch (request.path) {
                case "/kefumessage/createMessage":
                    if (body.optString("content").trim().isEmpty()) {
                        return MessageService.result("10002", "内容不能为空", null);
                    }
                    mine.add(new JSONObject().put("user_id", userId).put("user_name", body.optString("user_name"))
                            .put("create_time", System.currentTimeMillis()).put("content", body.optString("content"))
                            .put("replys", new JSONArray()));
                    return MessageService.result("00000", "成功", null);
                case "/kefumessage/findMyMessages": {
                    int size = Math.max(1, body.optInt("pageSize", 10));
                    int page = Math.max(1, body.optInt("pageNo", 1));
                    JSONArray results = new JSONArray();
                    for (int i = Math.max(0, mine.size() - page * size); i < mine.size() - (page - 1) * size; i++) {
                        results.put(mine.get(i));
                    }
                    return MessageService.result("00000", "成功", new JSONObject()
                            .put("pageCount", (mine.size() + size - 1) / size).put("results", results));
                }
                default:
                    return MessageService.result("404", "未知接口", null);
            }
        }
    }
}
