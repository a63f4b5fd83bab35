/*
 * Stand-in for the community's likes and post favourites: the content service's like and collect calls
 * (content/addPraise, collect/collectSubject, collect/deleteCollectSubject on the content host) and the
 * favourites list (times in epoch milliseconds, as the list reads them) and removal of the collections tab (collection/findFavorites, collection/deleteMyFavorite on the
 * community host), answered from one store in memory: each user's liked and collected posts. A user id that the
 * account service does not know, or a post that the topic service does not hold, is refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectService implements StandInServer.Service {

    private static final Map<String, Set<Long>> LIKED = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> COLLECTED = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String path = request.path;
        if (!path.equals("/content/addPraise") && !path.startsWith("/collect/") && !path.startsWith("/collection/")) {
            return null;
        }
        JSONObject body = request.json();
        String userId = body.optString("userId");
        if (SsoService.userById(userId) == null) {
            return MessageService.result("10001", "用户不存在", null);
        }
        Set<Long> liked = LIKED.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
        Set<Long> collected = COLLECTED.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
        if (path.equals("/collection/findFavorites")) {
            int size = Math.max(1, body.optInt("pageSize", 20));
            int page = Math.max(1, body.optInt("pageNo", 1));
            JSONArray results = new JSONArray();
            Long[] ids = collected.toArray(new Long[0]);
            for (int i = (page - 1) * size; i < Math.min(ids.length, page * size); i++) {
                JSONObject topic = TopicService.topic(ids[i]);
                results.put(new JSONObject().put("id", ids[i]).put("title", topic.get("title"))
                        .put("createTime", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .parse(topic.getString("createTime")).getTime())).put("userId", topic.get("userId"))
                        .put("createUserDto", new JSONObject().put("userNickName", topic.get("nickName")))
                        .put("favoriteNumber", likes(ids[i])).put("wxSubject", 0));
            }
            return MessageService.result("00000", "成功", new JSONObject().put("results", results));
        }
        long subjectId = Long.parseLong(body.optString("subjectId", "0"));
        if (TopicService.topic(subjectId) == null) {
            return MessageService.result("10002", "帖子不存在", null);
        }
        switch (path) {
            case "/content/addPraise":
                if (!liked.remove(subjectId)) {
                    liked.add(subjectId);
                }
                return MessageService.result("00000", "成功", null);
            case "/collect/collectSubject":
                collected.add(subjectId);
                return MessageService.result("00000", "成功", null);
            case "/collect/deleteCollectSubject":
            case "/collection/deleteMyFavorite":
                collected.remove(subjectId);
                return MessageService.result("00000", "成功", null);
            default:
                return MessageService.result("404", "未知接口", null);
        }
    }

    /** How many users like this post. */
    static int likes(long subjectId) {
        int count = 0;
        for (Set<Long> liked : LIKED.values()) {
            count += liked.contains(subjectId) ? 1 : 0;
        }
        return count;
    }

    /** Whether this user likes this post. */
    static boolean likes(String userId, long subjectId) {
        Set<Long> liked = LIKED.get(userId);
        return liked != null && liked.contains(subjectId);
    }
}
