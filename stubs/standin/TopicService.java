/*
 * Stand-in for the community's topic service (FridgeCommunityRest/subject/findSubjectByID on the community REST host):
 * one topic by its id, with its title, text, time and author. The topics are the forum's small seed; an unknown id is
 * refused with the service's "not found" answer. Answers are {retCode, retInfo, retResult}; "00000" is success.
 */
package standin;

import org.json.JSONObject;

public final class TopicService implements StandInServer.Service {

    /** Id, title, text, time, author's nickname. */
    private static final Object[][] TOPICS = {
            {123L, "冰箱收纳小技巧", "生熟分开放，蔬菜用保鲜袋装好放进果蔬室。", "2026-12-01 09:30:00", "厨房达人"},
            {124L, "周末做了番茄牛肉汤", "牛肉先焯水，再和番茄一起炖一个小时。", "2026-12-05 18:20:00", "爱做饭的猫"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.endsWith("/subject/findSubjectByID")) {
            return null;
        }
        long id = request.json().optLong("id");
        for (Object[] topic : TOPICS) {
            if ((Long) topic[0] == id) {
                JSONObject author = new JSONObject().put("userProfile", new JSONObject().put("nickName", topic[4]));
                return MessageService.result("00000", "成功", new JSONObject().put("id", id).put("title", topic[1])
                        .put("content", topic[2]).put("createTime", topic[3]).put("createUserDto", author));
            }
        }
        return MessageService.result("10001", "帖子不存在", null);
    }
}
