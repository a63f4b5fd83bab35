/*
 * Stand-in for the community's topic service (FridgeCommunityRest/subject/findSubjectByID on the community REST host):
 * one topic by its id, with its title, text, time and author. The topics are the forum's small seed and the headline feed's posts; an unknown id is
 * refused with the service's "not found" answer. A user's own topics, page by page, as the profile pages list them
 * (community.example subject/findMySubjects): the seed topics whose author's account that user is. A topic carries
 * its likes and whether the asking user likes it (kept by PostService). Answers are {retCode, retInfo, retResult};
 * "00000" is success.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class TopicService implements StandInServer.Service {

    /** Id, title, text, time, author's nickname, author's phone (the author's account once that phone signs in). */
    private static final Object[][] TOPICS = {
            {123L, "冰箱收纳小技巧", "生熟分开放，蔬菜用保鲜袋装好放进果蔬室。", "2026-12-01 09:30:00", "厨房达人", "13800000123"},
            {124L, "周末做了番茄牛肉汤", "牛肉先焯水，再和番茄一起炖一个小时。", "2026-12-05 18:20:00", "爱做饭的猫", "13800000124"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (request.path.equals("/subject/findMySubjects")) {
            JSONObject body = request.json();
            return subjects(body.optString("userId"), body.optJSONObject("param"));
        }
        if (!request.path.endsWith("/subject/findSubjectByID")) {
            return null;
        }
        long id = request.json().optLong("id");
        JSONObject topic = topic(id);
        if (topic == null) {
            return MessageService.result("10001", "帖子不存在", null);
        }
        JSONObject author = new JSONObject().put("userProfile", new JSONObject().put("nickName", topic.get("nickName")));
        return MessageService.result("00000", "成功", new JSONObject().put("id", id).put("title", topic.get("title"))
                .put("content", topic.get("content")).put("createTime", topic.get("createTime"))
                .put("createUser", topic.get("userId")).put("createUserDto", author).put("supportNumber", PostService.likes(id))
                .put("supportStatus", PostService.likes(request.json().optString("userId"), id)));
    }

    /** The ids of the seed topics whose author is this user. */
    static List<Long> topicsOf(String userId) {
        List<Long> ids = new ArrayList<>();
        for (Object[] topic : TOPICS) {
            SsoService.User author = SsoService.userByPhone((String) topic[5]);
            if (author != null && author.userId.equals(userId)) {
                ids.add((Long) topic[0]);
            }
        }
        return ids;
    }

    /** One page of the user's topics, in the feed's form; an unknown user is refused. */
    private static StandInServer.Response subjects(String userId, JSONObject param) throws Exception {
        if (SsoService.userById(userId) == null) {
            return MessageService.result("10002", "用户不存在", null);
        }
        List<Long> ids = topicsOf(userId);
        int page = Math.max(1, param == null ? 1 : param.optInt("currentPage", 1));
        int size = Math.max(1, param == null ? 10 : param.optInt("pageSize", 10));
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
            JSONObject topic = topic(ids.get(i));
            results.put(new JSONObject().put("id", ids.get(i)).put("postType", 1).put("title", topic.get("title"))
                    .put("userId", userId).put("createUser", topic.get("nickName")).put("wxSubject", "0")
                    .put("timeType", topic.get("createTime")).put("clickCount", 0)
                    .put("supportNumber", PostService.likes(ids.get(i)))
                    .put("isSupport", PostService.likes(userId, ids.get(i)) ? 1 : -1));
        }
        return MessageService.result("00000", "成功", new JSONObject().put("results", results)
                .put("pageCount", (ids.size() + size - 1) / size));
    }

    /** The topic with this id (title, content, createTime, nickName, userId: "" while its author has no account). */
    static JSONObject topic(long id) throws Exception {
        for (Object[] topic : TOPICS) {
            if ((Long) topic[0] == id) {
                return new JSONObject().put("title", topic[1]).put("content", topic[2]).put("createTime", topic[3])
                        .put("nickName", topic[4]).put("userId", SsoService.userByPhone((String) topic[5]) == null ? ""
                                : SsoService.userByPhone((String) topic[5]).userId);
            }
        }
        return HeadlineService.topic(id);
    }
}
