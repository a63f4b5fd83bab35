/*
 * Stand-in for the zhidao (Q&A) invitations: the friends a user may invite to answer (answer-api v1/user/invite: the
 * users the user follows, FollowService's store), a question published with invited users (answer-api v1/posts/publish,
 * invited_user_ids separated by commas), and each invitee's zhidao messages (v1/user/invite on the zhidao message
 * host, one page; on api.example v1/message/get.message.detail, the same as the lines the message list shows).
 * Questions and invitations are kept in memory; an unknown user or an empty question is refused.
 * Answers carry ok/code/message/data.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ZhidaoService implements StandInServer.Service {

    /** Each invitee's invitations, newest first. */
    private static final Map<String, List<JSONObject>> INVITES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_QUIZ = new AtomicLong(5001);

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/v1/user/invite") && !request.path.equals("/v1/posts/publish")
                && !request.path.equals("/v1/message/get.message.detail")) {
            return null;
        }
        JSONObject body = request.json();
        JSONObject data = body.optJSONObject("data") == null ? new JSONObject() : body.optJSONObject("data");
        if (request.host.equals("192.168.200.99") || request.host.equals("api.example")) {
            return invitations(data, request.host.equals("api.example"));
        }
        JSONObject app = body.optJSONObject("verify_info") == null ? null
                : body.getJSONObject("verify_info").optJSONObject("app");
        SsoService.User user = SsoService.userById(app == null ? null : app.optString("user_id"));
        if (user == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (request.path.equals("/v1/user/invite")) {
            JSONArray friends = new JSONArray();
            for (String id : FollowService.following(user.userId)) {
                friends.put(new JSONObject().put("user_id", id));
            }
            return PersonalService.ok(true, 0, "成功", friends);
        }
        String content = data.optString("content").trim();
        if (content.isEmpty()) {
            return PersonalService.ok(false, 1, "问题不能为空", null);
        }
        long quizId = NEXT_QUIZ.getAndIncrement();
        for (String invitee : data.optString("invited_user_ids").split(",")) {
            if (SsoService.userById(invitee) != null) {
                INVITES.computeIfAbsent(invitee, id -> new CopyOnWriteArrayList<>()).add(0, new JSONObject()
                        .put("quizId", String.valueOf(quizId)).put("quizName", content).put("userId", user.userId)
                        .put("userName", user.info.optString("user_nick_name")).put("status", 0)
                        .put("createTime", System.currentTimeMillis()));
            }
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("id", String.valueOf(quizId)));
    }

    /** One page of the user's invitations, as they are, or as the lines of the zhidao message list. */
    private static StandInServer.Response invitations(JSONObject data, boolean lines) throws Exception {
        String userId = data.optString(lines ? "user_id" : "userId");
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        List<JSONObject> invites = INVITES.getOrDefault(userId, new CopyOnWriteArrayList<>());
        int size = Math.max(1, data.optInt("page_size", 10));
        int page = Math.max(1, data.optInt("page", 1));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(invites.size(), page * size); i++) {
            JSONObject invite = invites.get(i);
            result.put(!lines ? invite : new JSONObject().put("status", invite.getInt("status"))
                    .put("content", invite.getString("userName") + "邀请你回答：" + invite.getString("quizName"))
                    .put("messageTime", invite.getLong("createTime")));
        }
        if (lines) {
            return PersonalService.ok(true, 200, "成功", new JSONObject().put("result", result));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("page_num", page)
                .put("total_page", (invites.size() + size - 1) / size).put("result", result));
    }
}
