/*
 * Stand-in for the community's topic service (FridgeCommunityRest/subject/findSubjectByID on the community REST host):
 * one topic by its id, with its title, text, time and author. The topics are the forum's small seed and the headline feed's posts; an unknown id is
 * refused with the service's "not found" answer. A topic carries its likes and whether the asking user likes it
 * (kept by PostService). Answers are {retCode, retInfo, retResult}; "00000" is success.
 */
package standin;

import org.json.JSONObject;

public final class TopicService implements StandInServer.Service {

    /** Id, title, text, time, author's nickname, author's phone (the author's account once that phone signs in). */
    private static final Object[][] TOPICS = {
            {123L, "冰箱收纳小技巧", "生熟分开放，蔬菜用保鲜袋装好放进果蔬室。", "2026-12-01 09:30:00", "厨房达人", "13800000123"},
            {124L, "周末做了番茄牛肉汤", "牛肉先焯水，再和番茄一起炖一个小时。", "2026-12-05 18:20:00", "爱做饭的猫", "13800000124"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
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
