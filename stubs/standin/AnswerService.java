/*
 * Stand-in for the quiz ("知道") services: circles, the user's quiz profile and the subject cards (api.example
 * v3/index/*, v3/user/*), the question sets and the commit of an answered round (answer-api.example v1/index/*,
 * v1/questions/commit) and the answer records (home-api.example v1/user/get.user.fration.logs,
 * v3/user/get.*.questions.logs, a won prize's round marked 未领取 or 已领取) and the invitation codes that win revive
 * cards (v3/user/get.user.invitation.code), answered in memory. A small seed stands for the service's catalog: two
 * circles, one subject each with three training levels and, after them, a timed level (its round answered within
 * TIMING seconds) and a prize level (有奖, timed alike; its prize is a goods item of the shop for the fastest
 * players, with the challenge's end date), each of three questions. What a user has passed, the stars won and the
 * circle chosen are kept from the app's own commits. Answers carry ok/code/message/data.
 * A user's levels, as other users see them on the profile page, are served on qa.example (v1/user/get.user.fration).
 * A level's board of timed rounds, as the success screen shows it (answer-api.example v1/rank/user.rank), ranks the
 * players who passed it by their fastest round of that kind, from the rounds' durations the app commits.
 * The first players of a prize level's board (as many as its prize names) win the prize: their cards add its 兑换 card
 * (type 5, 领取) until they claim it (home-api.example v1/index/receive/coupons), which gives them a shop coupon of
 * the goods item's price.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnswerService implements StandInServer.Service {

    static final int LEVELS = 5;
    static final int QUESTIONS = 3;
    /** The timed level and the seconds its round allows. */
    static final int TIMED_LEVEL = 4;
    static final int TIMING = 15;
    /** The prize level, last of a subject; its round is timed as the timed level's. */
    static final int PRIZE_LEVEL = 5;

    /** circle id, circle name, subject (motif) id, subject name, subject detail. */
    private static final String[][] CIRCLES = {
            {"1", "厨房达人圈", "101", "厨房安全", "用火用电与刀具的常识"},
            {"2", "营养健康圈", "201", "食材营养", "常见食材的营养与搭配"},
    };

    /**
     * Each subject's prize: subject id, prize id, the shop's goods item it gives, how many win it, challenge end, the
     * end of its exchange.
     */
    private static final String[][] PRIZES = {
            {"101", "31", "20006", "3", "2030-12-31", "2031-01-31"},
            {"201", "32", "20004", "3", "2030-12-31", "2031-01-31"},
    };
    /** The rank type of the timed rounds (the prize level's are timed too), as the app commits them. */
    private static final int TIMED_RANK = 2;

    /** Quiz state of one user. */
    static final class Player {
        int circleId;
        final Map<String, Integer> passed = new ConcurrentHashMap<>();
        final Map<String, Integer> stars = new ConcurrentHashMap<>();
        final java.util.List<JSONObject> logs = new java.util.concurrent.CopyOnWriteArrayList<>();
        final long invitationCode;
        /** revive cards, one won by each side of an accepted invitation. */
        int cards;
        boolean invited;
        /** Prize ids claimed; cents won in the knockout quiz (QuizSocketService). */
        final java.util.Set<String> claimed = ConcurrentHashMap.newKeySet();
        long won;

        Player(String userId) {
            invitationCode = 880000L + Long.parseLong(userId.replaceAll("\\D", "0")) % 10000;
            circleId = Integer.parseInt(CIRCLES[0][0]);
        }
    }

    static final Map<String, Player> PLAYERS = new ConcurrentHashMap<>();

    static Player player(String userId) {
        return PLAYERS.computeIfAbsent(userId, Player::new);
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        JSONObject data = request.json().optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        String path = request.path;
        if (!path.startsWith("/v3/index/") && !path.startsWith("/v3/user/get.user.fration")
                && !path.startsWith("/v1/index/getMotifFrationQuestionList") && !path.equals("/v1/questions/commit")
                && !path.endsWith(".questions.logs") && !path.equals("/v1/user/get.user.fration.logs")
                && !path.equals("/v3/user/get.user.invitation.code") && !path.equals("/v1/user/get.user.fration")
                && !path.equals("/v1/rank/user.rank") && !path.equals("/v1/index/receive/coupons")) {
            return null;
        }
        String userId = data.optString("user_id");
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        Player player = player(userId);
        switch (path) {
            case "/v3/index/getCircleList":
                if (data.has("circle_id")) {
                    player.circleId = circle(data.optInt("circle_id")) == null ? player.circleId : data.optInt("circle_id");
                }
                return circles(player);
            case "/v3/index/updateCircleLogs":
                if (circle(data.optInt("circle_id")) == null) {
                    return PersonalService.ok(false, 1, "圈子不存在", null);
                }
                player.circleId = data.optInt("circle_id");
                return PersonalService.ok(true, 0, "成功", new JSONObject().put("is_ok", true));
            case "/v3/user/get.user.fration": {
                SsoService.User user = SsoService.userById(userId);
                return PersonalService.ok(true, 0, "成功", new JSONObject()
                        .put("userNickName", user.info.optString("user_nick_name"))
                        .put("userPicUrl", user.info.optString("user_face_image"))
                        .put("cardCount", player.cards).put("isGetInvitation", player.invited ? 1 : 0)
                        .put("userInvitationCode", player.invitationCode));
            }
            case "/v1/user/get.user.fration":
                return levels(userId, player);
            case "/v3/user/get.user.invitation.code":
                return invitation(player, data.optString("user_code").replace(" ", ""));
            case "/v3/index/getMotifInfoList": {
                String[] circle = circle(data.has("circle_id") ? data.optInt("circle_id") : player.circleId);
                return circle == null ? PersonalService.ok(false, 1, "圈子不存在", null)
                        : PersonalService.ok(true, 0, "成功", subjects(userId, player, circle));
            }
            case "/v1/index/getMotifFrationQuestionList":
                return questions(player, data.optString("motif_id"), data.optInt("level"));
            case "/v1/questions/commit":
                return commit(player, data);
            case "/v1/rank/user.rank":
                return board(userId, data.optString("rank_id"), data.optInt("type"));
            case "/v1/index/receive/coupons":
                return claim(userId, player, data.optString("prize_id"));
            case "/v1/user/get.user.fration.logs":
            case "/v3/user/get.make.questions.logs":
            case "/v3/user/get.pk.questions.logs":
                return records(userId, player, path, data);
            default:
                return PersonalService.ok(false, 404, "未知接口", null);
        }
    }

    /** The level passed in each subject the user has played; the subject of the circle the user chose is shown. */
    private static StandInServer.Response levels(String userId, Player player) throws Exception {
        SsoService.User user = SsoService.userById(userId);
        String shown = circle(player.circleId)[2];
        JSONArray list = new JSONArray();
        String shownName = "";
        for (String[] circle : CIRCLES) {
            int passed = player.passed.getOrDefault(circle[2], 0);
            if (passed > 0) {
                list.put(new JSONObject().put("motif_id", circle[2]).put("motif_name", circle[3])
                        .put("fration_star_count", player.stars.getOrDefault(circle[2], 0)).put("fration_level", passed)
                        .put("is_show", circle[2].equals(shown) ? 1 : 0).put("fration_color", "").put("picUrl", ""));
                shownName = circle[2].equals(shown) ? circle[3] : shownName;
            }
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("user_id", user.userId)
                .put("user_nick_name", user.info.optString("user_nick_name"))
                .put("my_user_pic", user.info.optString("user_face_image")).put("motif_name", shownName)
                .put("userFrationsVoList", list));
    }

    /** Another player's code gives each of the two a revive card, once for the one who enters it. */
    private static StandInServer.Response invitation(Player player, String code) throws Exception {
        Player inviter = null;
        for (Player other : PLAYERS.values()) {
            inviter = String.valueOf(other.invitationCode).equals(code) ? other : inviter;
        }
        if (inviter == null) {
            return PersonalService.ok(false, 1, "邀请码不存在", null);
        }
        if (inviter == player) {
            return PersonalService.ok(false, 2, "不能填写自己的邀请码", null);
        }
        if (player.invited) {
            return PersonalService.ok(false, 3, "已经领取过复活卡", null);
        }
        player.invited = true;
        player.cards++;
        inviter.cards++;
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("is_ok", true));
    }

    static String[] circle(int circleId) {
        for (String[] circle : CIRCLES) {
            if (Integer.parseInt(circle[0]) == circleId) {
                return circle;
            }
        }
        return null;
    }

    static String[] circleOfMotif(String motifId) {
        for (String[] circle : CIRCLES) {
            if (circle[2].equals(motifId)) {
                return circle;
            }
        }
        return null;
    }

    /** Rank of the user among the players of the circle by stars won (1 = most), 0 with no star. */
    private static int rank(Player player, String motifId) {
        int mine = player.stars.getOrDefault(motifId, 0);
        if (mine == 0) {
            return 0;
        }
        int rank = 1;
        for (Player other : PLAYERS.values()) {
            if (other.stars.getOrDefault(motifId, 0) > mine) {
                rank++;
            }
        }
        return rank;
    }

    private static StandInServer.Response circles(Player player) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] circle : CIRCLES) {
            list.put(new JSONObject().put("circleId", Integer.parseInt(circle[0])).put("circleName", circle[1])
                    .put("detail", circle[4]));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("ycZdCircleVoList", list)
                .put("show_circle_id", player.circleId).put("my_rank", rank(player, circle(player.circleId)[2])));
    }

    private static JSONObject subjects(String userId, Player player, String[] circle) throws Exception {
        String motifId = circle[2];
        int passed = player.passed.getOrDefault(motifId, 0);
        int current = Math.min(passed + 1, LEVELS);
        int online = 0;
        for (Player other : PLAYERS.values()) {
            if (other.circleId == player.circleId) {
                online++;
            }
        }
        JSONArray cards = new JSONArray();
        for (int level = 1; level <= LEVELS; level++) {
            JSONObject card = new JSONObject().put("rankId", motifId + "0" + level).put("motifId", motifId)
                    .put("level", String.valueOf(level)).put("rankName", "第" + level + "关")
                    .put("rankDetail", circle[3] + "第" + level + "关").put("card_detail", circle[4])
                    .put("type", type(level, level <= passed + 1))
                    .put("button_text", level <= passed ? "再次挑战" : "挑战").put("picUrl", "")
                    .put("backgroudPicUrl", "");
            cards.put(level == PRIZE_LEVEL ? prize(card, motifId) : card);
        }
        String[] won = prizeWon(userId, motifId);
        if (won != null && !player.claimed.contains(won[1])) {
            cards.put(new JSONObject(cards.getJSONObject(PRIZE_LEVEL - 1).toString()).put("type", 5)
                    .put("button_text", "领取"));
        }
        return new JSONObject().put("motifRankList", cards).put("motifRankDto", new JSONObject()
                .put("motifId", motifId).put("motifName", circle[3]).put("motifDetail", circle[4])
                .put("level", String.valueOf(current)).put("rankName", "第" + current + "关")
                .put("rankDetail", circle[3] + "第" + current + "关").put("onLineNum", String.valueOf(online))
                .put("starCount", LEVELS * QUESTIONS).put("showStarCount", player.stars.getOrDefault(motifId, 0)));
    }

    /** A card's type: training 1, prize 2 (有奖), timed 7 once the user reached the level; locked 4, 6 and 8. */
    private static int type(int level, boolean reached) {
        if (level == PRIZE_LEVEL) {
            return reached ? 2 : 6;
        }
        if (level == TIMED_LEVEL) {
            return reached ? 7 : 8;
        }
        return reached ? 1 : 4;
    }

    /** The prize level's card with its subject's prize (the shop's goods item: its name and picture) and end times. */
    private static JSONObject prize(JSONObject card, String motifId) throws Exception {
        for (String[] prize : PRIZES) {
            if (prize[0].equals(motifId)) {
                ShopService.Sku goods = ShopService.CATALOG.get(prize[2]);
                card.put("endTimeStr", prize[4]).put("ycZdMotifRankPrize", new JSONObject()
                        .put("prizeId", Long.parseLong(prize[1])).put("prizeName", goods.title)
                        .put("imgUrl", goods.pic()).put("num", Integer.parseInt(prize[3]))
                        .put("prizeEndTimeStr", prize[5]));
            }
        }
        return card;
    }

    /** Question q (1..QUESTIONS) of a level: "motif-level-q", whose right option is option number q. */
    static String questionId(String motifId, int level, int q) {
        return motifId + "-" + level + "-" + q;
    }

    private static StandInServer.Response questions(Player player, String motifId, int level) throws Exception {
        String[] circle = circleOfMotif(motifId);
        if (circle == null || level < 1 || level > LEVELS) {
            return PersonalService.ok(false, 1, "题库不存在", null);
        }
        if (level > player.passed.getOrDefault(motifId, 0) + 1) {
            return PersonalService.ok(false, 2, "关卡未解锁", null);
        }
        JSONArray list = new JSONArray();
        for (int q = 1; q <= QUESTIONS; q++) {
            String id = questionId(motifId, level, q);
            JSONArray options = new JSONArray();
            for (int o = 1; o <= 3; o++) {
                options.put(new JSONObject().put("id", o).put("questionId", id).put("content", "选项" + o)
                        .put("isTrue", o == q ? 1 : 0).put("score", o == q ? 1 : 0));
            }
            list.put(new JSONObject().put("questionsOptionList", options).put("ycZdQuestions", new JSONObject()
                    .put("questionId", id).put("motifId", motifId).put("level", level).put("type", 1)
                    .put("title", circle[3] + "第" + level + "关第" + q + "题")
                    .put("expertAnswer", "正确答案是选项" + q)));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("motif_id", motifId)
                .put("timing", level >= TIMED_LEVEL ? TIMING : 0)
                .put("rank_name", "第" + level + "关").put("rank_detail", circle[3] + "第" + level + "关")
                .put("questionsList", list));
    }

    /** A round counts when every question of the level was answered and none wrong; it unlocks the next level. */
    private static StandInServer.Response commit(Player player, JSONObject data) throws Exception {
        String motifId = data.optString("motif_id");
        int level = data.optInt("level");
        if (circleOfMotif(motifId) == null || level < 1 || level > LEVELS) {
            return PersonalService.ok(false, 1, "题库不存在", null);
        }
        int answered = 0;
        for (String id : data.optString("questions").split(",")) {
            if (id.startsWith(motifId + "-" + level + "-")) {
                answered++;
            }
        }
        int errors = data.optString("error_questions").isEmpty() ? 0
                : data.optString("error_questions").split(",").length;
        boolean passed = answered == QUESTIONS && errors == 0;
        int right = answered - errors;
        player.logs.add(new JSONObject().put("motif_id", motifId).put("level", level).put("right", right)
                .put("errors", errors).put("passed", passed).put("rank_type", data.optInt("rank_type"))
                .put("duration", data.optLong("duration")).put("time", System.currentTimeMillis()));
        if (passed) {
            player.passed.merge(motifId, level, Math::max);
            // each passed level gives its questions' stars
            player.stars.put(motifId, player.passed.get(motifId) * QUESTIONS);
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", passed)
                .put("my_rank", rank(player, motifId)));
    }

    /**
     * The players who passed the level (rank id: subject id, "0", level) in rounds of this kind, fastest first, the
     * asking user's row in bold; its detail is the time of the user's last such round and the user's place.
     */
    private static StandInServer.Response board(String userId, String rankId, int type) throws Exception {
        Map<String, Long> best = best(rankId, type);
        long last = -1;
        for (JSONObject log : player(userId).logs) {
            last = counts(log, rankId, type) ? log.getLong("duration") : last;
        }
        if (last < 0) {
            return PersonalService.ok(false, 1, "暂无成绩", null);
        }
        java.util.List<String> ranked = ranked(best);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < ranked.size(); i++) {
            SsoService.User user = SsoService.userById(ranked.get(i));
            rows.put(new JSONObject().put("user_id", user.userId)
                    .put("user_nickname", user.info.optString("user_nick_name"))
                    .put("user_pic", user.info.optString("user_face_image")).put("rank", i + 1)
                    .put("challenge_time", seconds(best.get(user.userId)))
                    .put("is_thick", user.userId.equals(userId) ? 1 : 0));
        }
        SsoService.User user = SsoService.userById(userId);
        int mine = ranked.indexOf(userId) + 1;
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("my_user_id", userId)
                .put("my_user_nickname", user.info.optString("user_nick_name"))
                .put("my_user_pic", user.info.optString("user_face_image")).put("my_rank", mine)
                .put("my_challenge_time", seconds(best.get(userId))).put("number", ranked.size())
                .put("detail", "用时" + seconds(last) + "，排名第" + mine).put("rankInfoVos", rows));
    }

    private static boolean counts(JSONObject log, String rankId, int type) throws Exception {
        return log.getBoolean("passed") && log.getInt("rank_type") == type
                && rankId.equals(log.getString("motif_id") + "0" + log.getInt("level"));
    }

    /** Each player's fastest passed round of the level in rounds of this kind. */
    private static Map<String, Long> best(String rankId, int type) throws Exception {
        Map<String, Long> best = new ConcurrentHashMap<>();
        for (Map.Entry<String, Player> entry : PLAYERS.entrySet()) {
            for (JSONObject log : entry.getValue().logs) {
                if (counts(log, rankId, type)) {
                    best.merge(entry.getKey(), log.getLong("duration"), Math::min);
                }
            }
        }
        return best;
    }

    private static java.util.List<String> ranked(Map<String, Long> best) {
        java.util.List<String> ranked = new java.util.ArrayList<>(best.keySet());
        ranked.sort(java.util.Comparator.comparing(best::get));
        return ranked;
    }

    /** The subject's prize when the user won it (claimed, or among the first of its level's board), else null. */
    private static String[] prizeWon(String userId, String motifId) throws Exception {
        for (String[] prize : PRIZES) {
            if (prize[0].equals(motifId)) {
                int place = ranked(best(motifId + "0" + PRIZE_LEVEL, TIMED_RANK)).indexOf(userId);
                return player(userId).claimed.contains(prize[1]) || place >= 0 && place < Integer.parseInt(prize[3])
                        ? prize : null;
            }
        }
        return null;
    }

    /** A won prize, claimed once: a shop coupon of its goods item's price; the sku goes back to the app. */
    private static StandInServer.Response claim(String userId, Player player, String prizeId) throws Exception {
        for (String[] prize : PRIZES) {
            if (prize[1].equals(prizeId) && prizeWon(userId, prize[0]) != null) {
                if (!player.claimed.add(prizeId)) {
                    return PersonalService.ok(false, 2, "奖品已领取", null);
                }
                int price = ShopService.CATALOG.get(prize[2]).price;
                ShopService.giveCoupon(userId, price, price);
                return PersonalService.ok(true, 0, "成功", new JSONObject().put("coupon",
                        new JSONObject().put("sku_id", prize[2])));
            }
        }
        return PersonalService.ok(false, 1, "未获得该奖品", null);
    }

    private static String seconds(long millis) {
        return String.format(java.util.Locale.ROOT, "%.1f秒", millis / 1000.0);
    }

    /**
     * The user's answered rounds (make: every round; fration: the rounds that won stars; pk: none played here); the
     * user's fastest round of a won prize level says whether its prize was claimed.
     */
    private static StandInServer.Response records(String userId, Player player, String path, JSONObject data)
            throws Exception {
        JSONArray all = new JSONArray();
        if (!path.endsWith("get.pk.questions.logs")) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (int i = player.logs.size() - 1; i >= 0; i--) {
                JSONObject log = player.logs.get(i);
                boolean stars = path.endsWith("get.user.fration.logs");
                if (stars && !log.getBoolean("passed")) {
                    continue;
                }
                String round = circleOfMotif(log.getString("motif_id"))[3] + "第" + log.getInt("level") + "关";
                String rankId = log.getString("motif_id") + "0" + log.getInt("level");
                String[] prize = log.getInt("level") == PRIZE_LEVEL ? prizeWon(userId, log.getString("motif_id"))
                        : null;
                boolean won = prize != null && counts(log, rankId, TIMED_RANK)
                        && log.getLong("duration") == best(rankId, TIMED_RANK).get(userId);
                all.put(new JSONObject().put("detail", stars ? round + " 获得" + QUESTIONS + "颗星"
                                : round + " 答对" + log.getInt("right") + "题")
                        .put("create_time", format.format(new java.util.Date(log.getLong("time"))))
                        .put("prize_status", won ? 1 : 0)
                        .put("end_status", won && player.claimed.contains(prize[1]) ? 1 : 0));
            }
        }
        int size = Math.max(1, data.optInt("page_size", 10));
        int page = Math.max(1, data.optInt("page", 1));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < all.length() && i < page * size; i++) {
            result.put(all.get(i));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", result)
                .put("total_page", (all.length() + size - 1) / size));
    }
}
