/*
 * Stand-in for the community's likes and post favourites: the content service's like and collect calls
 * (content/addPraise, collect/collectSubject, collect/deleteCollectSubject on the content host) and the
 * favourites list (times in epoch milliseconds, as the list reads them) and removal of the collections tab (collection/findFavorites, collection/deleteMyFavorite on the
 * community host), answered from one store in memory: each user's liked and collected posts. A like reaches the
 * post's author as a like message (reply/findMySupportsByUserId, read receipt reply/uploadSupportStatus, clearing
 * reply/clearMySupportsByUserId; the message names the post by the community's long id, the topic id times ten).
 * A user id that the account service does not know, or a post that the topic service does not hold, is refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectService implements StandInServer.Service {

    private static final Map<String, Set<Long>> LIKED = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> COLLECTED = new ConcurrentHashMap<>();
    /** Each author's like messages, newest first. */
    private static final Map<String, List<JSONObject>> SUPPORTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String path = request.path;
        if (!path.equals("/content/addPraise") && !path.startsWith("/collect/") && !path.startsWith("/collection/")
                && !path.equals("/reply/findMySupportsByUserId") && !path.equals("/reply/uploadSupportStatus")
                && !path.equals("/reply/clearMySupportsByUserId")) {
            return null;
        }
        JSONObject body = request.json();
        String userId = body.has("bbsUserId") ? body.optString("bbsUserId") : body.optString("userId");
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
        List<JSONObject> supports = SUPPORTS.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
        switch (path) {
            case "/reply/findMySupportsByUserId": {
                int size = Math.max(1, body.optInt("pageSize", 10));
                int page = Math.max(1, body.optInt("currentPage", 1));
                JSONArray results = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(supports.size(), page * size); i++) {
                    results.put(supports.get(i));
                }
                return MessageService.result("00000", "成功", new JSONObject().put("results", results)
                        .put("totalCount", supports.size()).put("pageCount", (supports.size() + size - 1) / size));
            }
            case "/reply/uploadSupportStatus":
                for (JSONObject support : supports) {
                    if (support.getString("id").equals(body.optString("id"))) {
                        support.put("readStatus", "1");
                        return MessageService.result("00000", "成功", null);
                    }
                }
                return MessageService.result("10003", "消息不存在", null);
            case "/reply/clearMySupportsByUserId":
                supports.clear();
                return MessageService.result("00000", "成功", null);
            default:
                break;
        }
        long subjectId = Long.parseLong(body.optString("subjectId", "0"));
        if (TopicService.topic(subjectId) == null) {
            return MessageService.result("10002", "帖子不存在", null);
        }
        switch (path) {
            case "/content/addPraise":
                if (!liked.remove(subjectId)) {
                    liked.add(subjectId);
                    notifyAuthor(userId, subjectId);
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

    /** A like message to the post's author, unless the author has no account or likes the own post. */
    private static void notifyAuthor(String likerId, long subjectId) throws Exception {
        JSONObject topic = TopicService.topic(subjectId);
        String author = topic.getString("userId");
        if (author.isEmpty() || author.equals(likerId)) {
            return;
        }
        JSONObject liker = SsoService.userById(likerId).info;
        SUPPORTS.computeIfAbsent(author, id -> new CopyOnWriteArrayList<>()).add(0, new JSONObject()
                .put("id", String.valueOf(NEXT_ID.getAndIncrement())).put("bbsSubjectId", subjectId * 10)
                .put("readStatus", "0").put("type", "support").put("createTime", System.currentTimeMillis())
                .put("createUserVo", new JSONObject().put("userNickName", liker.optString("user_nick_name"))
                        .put("faceImageId", liker.optString("user_face_image")))
                .put("subjectVo", new JSONObject().put("title", topic.getString("title"))));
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
