/*
 * Stand-in for what the community keeps about its posts, answered from one store in memory:
 * - likes and favourites: the content service's content/addPraise (a toggle), collect/collectSubject and
 *   collect/deleteCollectSubject (content host); the collections tab's collection/findFavorites (times in epoch
 *   milliseconds, as the list reads them; each post's likes and comments counted) and collection/deleteMyFavorite
 *   (community host);
 * - comments: FridgeCommunityRest/reply/createReply and reply/findReplyBySubjectID (community REST host);
 * - the messages these give a post's author: a like (reply/findMySupportsByUserId, read receipt
 *   reply/uploadSupportStatus, clearing reply/clearMySupportsByUserId) and a comment (reply/findMyReplysByUserId,
 *   reply/uploadReplyStatus, reply/clearMyReplysByUserId); a message names the post by the community's long id, the
 *   topic id times ten.
 * A user id that the account service does not know, an empty comment, or a post that the topic service does not
 * hold, is refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class PostService implements StandInServer.Service {

    private static final Map<String, Set<Long>> LIKED = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> COLLECTED = new ConcurrentHashMap<>();
    /** Each post's comments, oldest first. */
    private static final Map<Long, List<JSONObject>> COMMENTS = new ConcurrentHashMap<>();
    /** Each author's messages by kind ("Supports", "Replys"), newest first. */
    private static final Map<String, List<JSONObject>> MESSAGES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String path = request.path;
        if (path.startsWith("/FridgeCommunityRest/reply/")) {
            return comments(path.substring("/FridgeCommunityRest".length()), request.json());
        }
        if (!path.equals("/content/addPraise") && !path.startsWith("/collect/") && !path.startsWith("/collection/")
                && !path.matches("/reply/(findMy|clearMy)(Supports|Replys)ByUserId")
                && !path.matches("/reply/upload(Support|Reply)Status")) {
            return null;
        }
        JSONObject body = request.json();
        String userId = body.has("bbsUserId") ? body.optString("bbsUserId") : body.optString("userId");
        if (SsoService.userById(userId) == null) {
            return MessageService.result("10001", "用户不存在", null);
        }
        if (path.startsWith("/reply/")) {
            return messages(path, userId, body);
        }
        Set<Long> liked = LIKED.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
        Set<Long> collected = COLLECTED.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
        if (path.equals("/collection/findFavorites")) {
            JSONArray results = new JSONArray();
            for (Object id : page(collected.toArray(), body.optInt("pageNo", 1), body.optInt("pageSize", 20))) {
                JSONObject topic = TopicService.topic((Long) id);
                results.put(new JSONObject().put("id", id).put("title", topic.get("title"))
                        .put("createTime", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .parse(topic.getString("createTime")).getTime())).put("userId", topic.get("userId"))
                        .put("createUserDto", new JSONObject().put("userNickName", topic.get("nickName")))
                        .put("favoriteNumber", likes((Long) id)).put("wxSubject", 0)
                        .put("replyNumber", COMMENTS.getOrDefault((Long) id, new CopyOnWriteArrayList<>()).size()));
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
                    notifyAuthor("Supports", userId, subjectId, null);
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

    /** A post's comments, and a new comment (createUser is the writer's user id). */
    private static StandInServer.Response comments(String path, JSONObject body) throws Exception {
        long subjectId = body.optLong("subjectId");
        if (TopicService.topic(subjectId) == null) {
            return MessageService.result("10002", "帖子不存在", null);
        }
        List<JSONObject> comments = COMMENTS.computeIfAbsent(subjectId, id -> new CopyOnWriteArrayList<>());
        switch (path) {
            case "/reply/findReplyBySubjectID": {
                JSONObject param = body.optJSONObject("param") == null ? new JSONObject() : body.optJSONObject("param");
                JSONArray results = new JSONArray();
                for (Object comment : page(comments.toArray(), param.optInt("pageNo", 1), param.optInt("batchSize", 20))) {
                    results.put(comment);
                }
                return MessageService.result("00000", "成功", new JSONObject().put("results", results));
            }
            case "/reply/createReply": {
                SsoService.User writer = SsoService.userById(body.optString("createUser"));
                if (writer == null) {
                    return MessageService.result("10001", "用户不存在", null);
                }
                if (body.optString("content").trim().isEmpty()) {
                    return MessageService.result("10004", "内容不能为空", null);
                }
                JSONObject profile = new JSONObject().put("nickName", writer.info.optString("user_nick_name"))
                        .put("avater", writer.info.optString("user_face_image"));
                comments.add(new JSONObject().put("id", NEXT_ID.getAndIncrement()).put("subjectId", subjectId)
                        .put("content", body.getString("content")).put("parentId", body.optLong("parentId"))
                        .put("createTime", String.valueOf(System.currentTimeMillis())).put("createUser", writer.userId)
                        .put("createUserDto", new JSONObject().put("userProfile", profile)));
                notifyAuthor("Replys", writer.userId, subjectId, "comment");
                return MessageService.result("00000", "成功", null);
            }
            default:
                return null;
        }
    }

    /** The user's like or comment messages: one page, a read receipt, or clearing them all. */
    private static StandInServer.Response messages(String path, String userId, JSONObject body) throws Exception {
        String kind = path.contains("Support") ? "Supports" : "Replys";
        List<JSONObject> messages = MESSAGES.computeIfAbsent(kind + userId, id -> new CopyOnWriteArrayList<>());
        if (path.startsWith("/reply/findMy")) {
            int size = Math.max(1, body.optInt("pageSize", 10));
            JSONArray results = new JSONArray();
            for (Object message : page(messages.toArray(), body.optInt("currentPage", 1), size)) {
                results.put(message);
            }
            return MessageService.result("00000", "成功", new JSONObject().put("results", results)
                    .put("totalCount", messages.size()).put("pageCount", (messages.size() + size - 1) / size));
        }
        if (path.startsWith("/reply/clearMy")) {
            messages.clear();
            return MessageService.result("00000", "成功", null);
        }
        for (JSONObject message : messages) {
            if (message.getString("id").equals(body.optString("id"))) {
                message.put("readStatus", "1");
                return MessageService.result("00000", "成功", null);
            }
        }
        return MessageService.result("10003", "消息不存在", null);
    }

    private static Object[] page(Object[] all, int page, int size) {
        int from = Math.min(all.length, (Math.max(1, page) - 1) * Math.max(1, size));
        return java.util.Arrays.copyOfRange(all, from, Math.min(all.length, from + Math.max(1, size)));
    }

    /** A message to the post's author, unless the author has no account or acts on the own post. */
    private static void notifyAuthor(String kind, String fromId, long subjectId, String type) throws Exception {
        JSONObject topic = TopicService.topic(subjectId);
        String author = topic.getString("userId");
        if (author.isEmpty() || author.equals(fromId)) {
            return;
        }
        JSONObject from = SsoService.userById(fromId).info;
        MESSAGES.computeIfAbsent(kind + author, id -> new CopyOnWriteArrayList<>()).add(0, new JSONObject()
                .put("id", String.valueOf(NEXT_ID.getAndIncrement())).put("bbsSubjectId", subjectId * 10)
                .put("readStatus", "0").put("type", type).put("createTime", System.currentTimeMillis())
                .put("createUserVo", new JSONObject().put("userNickName", from.optString("user_nick_name"))
                        .put("faceImageId", from.optString("user_face_image")))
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
