/*
 * Stand-in for the content service's video posts (api.example: content/findVoid, content/addPostBrowse,
 * content/updateFavorite, reply/createSupport, reply/createReply): the video feed that opens at one post and goes on
 * with the others, its view counts, each user's likes and the comments users send. The posts are a small seed, as
 * the operator publishes them; counts, likes and comments come from the app's requests. Answers are
 * {retCode, retInfo, retResult}; "00000" is success.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoPostService implements StandInServer.Service {

    private static final Map<Integer, JSONObject> POSTS = new ConcurrentHashMap<>();
    private static final Map<Integer, Set<String>> LIKES = new ConcurrentHashMap<>();
    private static final Map<Integer, List<String>> COMMENTS = new ConcurrentHashMap<>();

    static {
        try {
            POSTS.put(301, post(301, "三分钟学会蒸鸡蛋羹", "厨房达人", "65"));
            POSTS.put(302, post(302, "破壁机做豆浆", "小厨娘", "48"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject post(int id, String title, String user, String seconds) throws Exception {
        return new JSONObject().put("id", id).put("title", title).put("postType", 2).put("userName", user)
                .put("userId", id * 10).put("wxSubject", 0).put("voidTime", seconds)
                .put("postVoidUrl", "http://api.example/video/" + id + ".mp4").put("postCoverUrl", "")
                .put("faceImageId", "").put("clickCount", 0);
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request r) throws Exception {
        switch (r.path) {
            case "/content/findVoid":
                return feed(r.json());
            case "/content/addPostBrowse": {
                JSONObject post = POSTS.get(r.json().optInt("subjectId"));
                if (post == null) {
                    return result("40004", "帖子不存在", null);
                }
                synchronized (post) {
                    post.put("clickCount", post.getInt("clickCount") + 1);
                }
                return result("00000", "成功", null);
            }
            case "/reply/createSupport":
            case "/content/updateFavorite":
            case "/reply/createReply": {
                JSONObject body = r.json();
                int id = body.optInt("bbsSubjectId");
                String user = body.optString("bbsUserId");
                if (POSTS.get(id) == null) {
                    return result("40004", "帖子不存在", null);
                }
                if (user.isEmpty()) {
                    return result("40001", "请先登录", null);
                }
                if (r.path.equals("/reply/createSupport")) {
                    // a tap likes the post, the next tap takes the like back
                    Set<String> likes = LIKES.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
                    if (!likes.remove(user)) {
                        likes.add(user);
                    }
                } else if (r.path.equals("/reply/createReply")) {
                    String content = body.optString("content").trim();
                    if (content.isEmpty()) {
                        return result("40002", "评论内容不能为空", null);
                    }
                    COMMENTS.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(user + ":" + content);
                }
                return result("00000", "成功", null);
            }
            default:
                return null;
        }
    }

    /** The post asked for first, then the other posts; pages of pageSize. */
    private static StandInServer.Response feed(JSONObject body) throws Exception {
        int first = body.optInt("subjectId");
        if (POSTS.get(first) == null) {
            return result("40004", "帖子不存在", null);
        }
        String user = body.optString("userId");
        List<Integer> order = new ArrayList<>();
        order.add(first);
        for (Integer id : new java.util.TreeSet<>(POSTS.keySet())) {
            if (id != first) {
                order.add(id);
            }
        }
        JSONObject paging = body.optJSONObject("param") == null ? new JSONObject() : body.optJSONObject("param");
        int size = paging.optInt("pageSize", 6);
        int page = Math.max(1, paging.optInt("currentPage", 1));
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * size; i < order.size() && i < page * size; i++) {
            int id = order.get(i);
            JSONObject post = new JSONObject(POSTS.get(id).toString());
            Set<String> likes = LIKES.getOrDefault(id, java.util.Collections.emptySet());
            JSONArray replies = new JSONArray();
            for (String comment : COMMENTS.getOrDefault(id, java.util.Collections.emptyList())) {
                String[] part = comment.split(":", 2);
                replies.put(new JSONObject().put("comment", part[1]).put("isMyComment", part[0].equals(user) ? 1 : 0));
            }
            results.put(post.put("supportNumber", likes.size()).put("isSupport", likes.contains(user) ? 1 : 0)
                    .put("replyDto", replies));
        }
        return result("00000", "成功", new JSONObject().put("pageNum", page).put("pageSize", size)
                .put("totalCount", order.size()).put("pageCount", (order.size() + size - 1) / size)
                .put("results", results));
    }

    /** The comments sent on a post, as "userId:text". */
    public static List<String> comments(int id) {
        return COMMENTS.getOrDefault(id, java.util.Collections.emptyList());
    }

    /** The users who like a post. */
    public static Set<String> likes(int id) {
        return LIKES.getOrDefault(id, java.util.Collections.emptySet());
    }

    private static StandInServer.Response result(String code, String info, JSONObject data) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("retCode", code).put("retInfo", info)
                .putOpt("retResult", data));
    }
}
