/*
 * Stand-in for the content service of the life circle's headline feed (content-service.example content/findContent,
 * content/addPraise, collect/collectSubject, collect/deleteCollectSubject), answered in memory. A small seed stands
 * for the service's published posts; who liked and who collected a post is kept from the app's calls. The answers are
 * bodies the app binds whole (HTTP 200 is success: the page of posts, or retCode/retInfo); an unknown user is
 * refused with 401.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HeadlineService implements StandInServer.Service {

    /** post id, column name, title, author, read count. */
    private static final String[][] POSTS = {
            {"3001", "美食", "三分钟学会番茄炒蛋", "王师傅", "128"},
            {"3002", "烘焙", "戚风蛋糕不塌的秘诀", "李老师", "96"},
            {"3003", "收纳", "冰箱分区收纳指南", "小厨", "57"},
    };

    /** post id -> the users who liked it. */
    static final Map<String, Set<String>> LIKES = new ConcurrentHashMap<>();
    /** user id -> collected post ids. */
    static final Map<String, Set<String>> COLLECTED = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        JSONObject body = request.json();
        switch (request.path) {
            case "/content/findContent":
                return posts(body.optString("userId"), body.optJSONObject("param"));
            case "/content/addPraise":
                return praise(body.optString("userId"), body.optString("subjectId"));
            case "/collect/collectSubject":
            case "/collect/deleteCollectSubject":
                return collect(body.optString("userId"), body.optString("subjectId"),
                        request.path.endsWith("/collectSubject"));
            default:
                return null;
        }
    }

    private static String[] post(String id) {
        for (String[] post : POSTS) {
            if (post[0].equals(id)) {
                return post;
            }
        }
        return null;
    }

    private static Set<String> likes(String postId) {
        return LIKES.computeIfAbsent(postId, k -> new CopyOnWriteArraySet<>());
    }

    /** The posts of every column, newest first, page by page. */
    private static StandInServer.Response posts(String userId, JSONObject param) throws Exception {
        int page = Math.max(1, param == null ? 1 : param.optInt("currentPage", 1));
        int size = Math.max(1, param == null ? 10 : param.optInt("pageSize", 10));
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * size; i < POSTS.length && i < page * size; i++) {
            String[] post = POSTS[i];
            results.put(new JSONObject().put("id", Long.parseLong(post[0])).put("postType", 1)
                    .put("postColumnName", post[1]).put("title", post[2]).put("createUser", post[3])
                    .put("userName", post[3]).put("userId", "").put("wxSubject", "0").put("timeType", "今天")
                    .put("resourceUrl", new JSONArray().put("http://content-service.example/post/" + post[0] + ".html"))
                    .put("clickCount", Integer.parseInt(post[4])).put("supportNumber", likes(post[0]).size())
                    .put("isSupport", likes(post[0]).contains(userId) ? 1 : -1));
        }
        return StandInServer.Response.json(new JSONObject().put("results", results)
                .put("pageCount", (POSTS.length + size - 1) / size));
    }

    /** A like of a liked post takes it back. */
    private static StandInServer.Response praise(String userId, String postId) throws Exception {
        if (SsoService.userById(userId) == null) {
            return StandInServer.Response.status(401, "用户未登录");
        }
        if (post(postId) == null) {
            return StandInServer.Response.status(404, "内容不存在");
        }
        boolean liked = likes(postId).add(userId) || !likes(postId).remove(userId);
        return done(liked ? "点赞成功" : "取消点赞");
    }

    private static StandInServer.Response collect(String userId, String postId, boolean add) throws Exception {
        if (SsoService.userById(userId) == null) {
            return StandInServer.Response.status(401, "用户未登录");
        }
        if (post(postId) == null) {
            return StandInServer.Response.status(404, "内容不存在");
        }
        Set<String> collected = COLLECTED.computeIfAbsent(userId, k -> new CopyOnWriteArraySet<>());
        boolean changed = add ? collected.add(postId) : collected.remove(postId);
        return done(changed ? "成功" : "未改变");
    }

    private static StandInServer.Response done(String info) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("retCode", "00000").put("retInfo", info));
    }
}
