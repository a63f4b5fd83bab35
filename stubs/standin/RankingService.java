/*
 * Stand-in for the quiz ranking service (ranking.example v3/index/getCircleList, v3/user/rank, v3/user/make.rank,
 * v3/user/get.user.medal, v3/user/update.user.show.title), answered in memory from the rounds the quiz service
 * (AnswerService) has kept: a level passed is a medal of its player; a level's board ranks its players by the rounds
 * they passed. The title a user shows is kept from the app's choice. The knockout quiz's prize board (闯关) ranks the
 * players by what they won in its rounds (QuizSocketService). Answers carry ok/code/message/data.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RankingService implements StandInServer.Service {

    /** user id -> rank id of the medal shown as the title. */
    static final Map<String, String> SHOWN = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        JSONObject data = request.json().optJSONObject("data");
        String userId = data == null ? null : data.optString("user_id");
        if (userId == null || SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        switch (request.path) {
            case "/v3/index/getCircleList":
                return circles(userId);
            case "/v3/user/rank":
                return board(userId, data.optString("rank_id"), Math.max(1, data.optInt("page", 1)),
                        Math.max(1, data.optInt("page_size", 10)));
            case "/v3/user/make.rank":
                return prizes(userId, Math.max(1, data.optInt("page", 1)), Math.max(1, data.optInt("page_size", 10)));
            case "/v3/user/get.user.medal":
                return medals(userId);
            case "/v3/user/update.user.show.title":
                return showTitle(userId, data.optString("rank_id"));
            default:
                return null;
        }
    }

    private static String rankId(String motifId, int level) {
        return motifId + "0" + level;
    }

    private static JSONObject me(String userId, JSONObject result) throws Exception {
        SsoService.User user = SsoService.userById(userId);
        return result.put("my_user_nickname", user.info.optString("user_nick_name"))
                .put("my_user_pic", user.info.optString("user_face_image"));
    }

    /** Each circle with one board per level of its subject. */
    private static StandInServer.Response circles(String userId) throws Exception {
        JSONArray list = new JSONArray();
        for (int circleId = 1; AnswerService.circle(circleId) != null; circleId++) {
            String[] circle = AnswerService.circle(circleId);
            JSONArray boards = new JSONArray();
            for (int level = 1; level <= AnswerService.LEVELS; level++) {
                boards.put(new JSONObject().put("rankId", rankId(circle[2], level)).put("type", 2)
                        .put("rankName", round(circle[2], level)));
            }
            list.put(new JSONObject().put("circleName", circle[1]).put("ycZdMotifRankDtoList", boards));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("ycZdCircleVoList", list)
                .put("show_circle_id", AnswerService.player(userId).circleId).put("my_rank", 0));
    }

    /** Rounds of the level a player passed. */
    private static int passes(AnswerService.Player player, String rankId) throws Exception {
        int n = 0;
        for (JSONObject log : player.logs) {
            n += log.getBoolean("passed") && rankId(log.getString("motif_id"), log.getInt("level")).equals(rankId) ? 1 : 0;
        }
        return n;
    }

    /** The players who passed the level, most passes first; the first three win a gift. */
    private static StandInServer.Response board(String userId, String rankId, int page, int size) throws Exception {
        List<Map.Entry<String, AnswerService.Player>> ranked = new ArrayList<>();
        for (Map.Entry<String, AnswerService.Player> entry : AnswerService.PLAYERS.entrySet()) {
            if (passes(entry.getValue(), rankId) > 0) {
                ranked.add(entry);
            }
        }
        ranked.sort((a, b) -> {
            try {
                return passes(b.getValue(), rankId) - passes(a.getValue(), rankId);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JSONArray rows = new JSONArray();
        int mine = 0;
        for (int i = 0; i < ranked.size(); i++) {
            mine = ranked.get(i).getKey().equals(userId) ? i + 1 : mine;
            if (i >= (page - 1) * size && i < page * size) {
                SsoService.User user = SsoService.userById(ranked.get(i).getKey());
                rows.put(new JSONObject().put("rank", String.valueOf(i + 1))
                        .put("user_nickname", user.info.optString("user_nick_name"))
                        .put("user_pic", user.info.optString("user_face_image"))
                        .put("challenge_time", "通关" + passes(ranked.get(i).getValue(), rankId) + "次"));
            }
        }
        AnswerService.Player player = AnswerService.PLAYERS.get(userId);
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("total_page", (ranked.size() + size - 1) / size)
                .put("result", me(userId, new JSONObject()).put("number", 3).put("my_rank", mine).put("rankInfoVos", rows)
                        .put("my_challenge_time", "通关" + (player == null ? 0 : passes(player, rankId)) + "次")));
    }

    /** The knockout quiz's winners, most won first, with the user's own place and winnings. */
    private static StandInServer.Response prizes(String userId, int page, int size) throws Exception {
        List<String> ranked = new ArrayList<>();
        for (Map.Entry<String, AnswerService.Player> entry : AnswerService.PLAYERS.entrySet()) {
            if (entry.getValue().won > 0) {
                ranked.add(entry.getKey());
            }
        }
        ranked.sort((a, b) -> Long.compare(AnswerService.PLAYERS.get(b).won, AnswerService.PLAYERS.get(a).won));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(ranked.size(), page * size); i++) {
            SsoService.User user = SsoService.userById(ranked.get(i));
            rows.put(new JSONObject().put("rank", String.valueOf(i + 1))
                    .put("user_nickname", user.info.optString("user_nick_name"))
                    .put("user_pic", user.info.optString("user_face_image"))
                    .put("userBalance", ShopService.yuan(AnswerService.PLAYERS.get(user.userId).won)));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("total_page", (ranked.size() + size - 1) / size)
                .put("result", me(userId, new JSONObject()).put("userMakeRankVo", rows)
                        .put("my_rank", ranked.indexOf(userId) + 1)
                        .put("my_user_balance", ShopService.yuan(AnswerService.player(userId).won))));
    }

    /** A medal for each level passed, dated by its first pass; the chosen one is shown. */
    private static StandInServer.Response medals(String userId) throws Exception {
        AnswerService.Player player = AnswerService.player(userId);
        JSONArray list = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject log : player.logs) {
            String motifId = log.getString("motif_id");
            int level = log.getInt("level");
            String rankId = rankId(motifId, level);
            if (log.getBoolean("passed") && !seen.contains(rankId)) {
                seen.add(rankId);
                list.put(new JSONObject().put("rankId", Integer.parseInt(rankId)).put("motifId", Integer.parseInt(motifId))
                        .put("level", level).put("rankName", "第" + level + "关").put("rankDetail", round(motifId, level))
                        .put("starCount", AnswerService.QUESTIONS).put("createTime", log.getLong("time"))
                        .put("isShow", rankId.equals(SHOWN.get(userId)) ? 1 : 0).put("picUrl", ""));
            }
        }
        SsoService.User user = SsoService.userById(userId);
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("user_id", userId)
                .put("user_nick_name", user.info.optString("user_nick_name"))
                .put("my_user_pic", user.info.optString("user_face_image"))
                .put("my_medal_count", list.length()).put("userFrationsVoList", list));
    }

    private static StandInServer.Response showTitle(String userId, String rankId) throws Exception {
        AnswerService.Player player = AnswerService.player(userId);
        for (JSONObject log : player.logs) {
            if (log.getBoolean("passed") && rankId(log.getString("motif_id"), log.getInt("level")).equals(rankId)) {
                SHOWN.put(userId, rankId);
                return PersonalService.ok(true, 0, "成功", new JSONObject().put("is_ok", true));
            }
        }
        return PersonalService.ok(false, 1, "未获得该勋章", null);
    }

    /** The title the user shows, the chosen medal's round as the Me tab shows it; "" while none is chosen. */
    static String title(String userId) {
        String rankId = SHOWN.get(userId);
        return rankId == null ? ""
                : round(rankId.substring(0, rankId.length() - 2), rankId.charAt(rankId.length() - 1) - '0');
    }

    /** A level's round as the medals name it: its circle's name and the level. */
    private static String round(String motifId, int level) {
        return AnswerService.circleOfMotif(motifId)[3] + "第" + level + "关";
    }
}
