/*
 * Stand-in for the community's message service (notice/* on the community host): the official notices every user
 * receives, with each user's read receipts and clearing, answered in memory. The notices are the operator's small
 * seed; a user id that the account service does not know is refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageService implements StandInServer.Service {

    /** The operator's notices: id, title, content, link (a page shown as it is when isOut is 1). */
    private static final Object[][] NOTICES = {
            {1001L, "新功能上线", "冰箱食材管理支持语音添加啦，快去试试吧。", "https://community.example/quanquan/notice.html", 1},
            {1002L, "社区公约", "请文明发帖，友善交流。", "https://community.example/quanquan/rule.html", 1},
    };
    private static final long SENT = 1765760000000L;

    private static final Map<String, Set<Long>> READ = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> CLEARED = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.startsWith("/notice/")) {
            return null;
        }
        JSONObject body = request.json();
        String userId = body.optString("userId");
        if (SsoService.userById(userId) == null) {
            return result("10001", "用户不存在", null);
        }
        Set<Long> read = READ.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
        Set<Long> cleared = CLEARED.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
        switch (request.path) {
            case "/notice/findNoticeList": {
                int size = Math.max(1, body.optInt("pageSize", 10));
                int page = Math.max(1, body.optInt("pageNum", 1));
                JSONArray all = new JSONArray();
                for (Object[] n : NOTICES) {
                    if (!cleared.contains((Long) n[0])) {
                        all.put(new JSONObject().put("noticeId", n[0]).put("title", n[1]).put("content", n[2])
                                .put("linkUrl", n[3]).put("isOut", n[4]).put("createTime", SENT)
                                .put("readStatus", read.contains((Long) n[0]) ? 1 : 0));
                    }
                }
                JSONArray results = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
                    results.put(all.get(i));
                }
                return result("00000", "成功", new JSONObject().put("pageCount", (all.length() + size - 1) / size)
                        .put("results", results));
            }
            case "/notice/uploadMyNoticeStatus":
                read.add(Long.valueOf(body.optString("noticeId", "0")));
                return result("00000", "成功", null);
            case "/notice/clearMyNoticeList":
                for (Object[] n : NOTICES) {
                    cleared.add((Long) n[0]);
                }
                return result("00000", "成功", null);
            default:
                return result("404", "未知接口", null);
        }
    }

    static StandInServer.Response result(String code, String info, Object data) throws Exception {
        JSONObject result = new JSONObject().put("retCode", code).put("retInfo", info);
        if (data != null) {
            result.put("retResult", data);
        }
        return StandInServer.Response.json(result);
    }
}
