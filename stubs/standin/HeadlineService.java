/*
 * Stand-in for the content service of the life circle's headline feed (content-service.example content/findContent),
 * answered in memory. A small seed stands for the service's published posts, which are community posts too (the topic
 * service finds them; their likes and collections are PostService's). The answer is the page of posts the app binds
 * whole.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HeadlineService implements StandInServer.Service {

    /** post id, column name, title, author, read count. */
    private static final String[][] POSTS = {
            {"3001", "美食", "三分钟学会番茄炒蛋", "王师傅", "128"},
            {"3002", "烘焙", "戚风蛋糕不塌的秘诀", "李老师", "96"},
            {"3003", "收纳", "冰箱分区收纳指南", "小厨", "57"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/content/findContent")) {
            return null;
        }
        JSONObject body = request.json();
        return posts(body.optString("userId"), body.optJSONObject("param"));
    }

    /** The post with this id in the topic service's form (its author has no account), or null. */
    static JSONObject topic(long id) throws Exception {
        for (String[] post : POSTS) {
            if (Long.parseLong(post[0]) == id) {
                return new JSONObject().put("title", post[2]).put("content", post[2]).put("createTime", "2026-12-10 08:00:00")
                        .put("nickName", post[3]).put("userId", "");
            }
        }
        return null;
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
                    .put("clickCount", Integer.parseInt(post[4])).put("supportNumber", PostService.likes(Long.parseLong(post[0])))
                    .put("isSupport", PostService.likes(userId, Long.parseLong(post[0])) ? 1 : -1));
        }
        return StandInServer.Response.json(new JSONObject().put("results", results)
                .put("pageCount", (POSTS.length + size - 1) / size));
    }
}
