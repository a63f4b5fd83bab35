/*
 * Stand-in for the community service of the personal pages (community.example: its follows, tags, notices and reply
 * messages are FollowService's, TagService's, MessageService's and PostService's), the quiz service's follow and fans list
 * (answer-api.example v1/rank/follow.list, each user with the title RankingService keeps for him) and the mall's user
 * account list (mall.example v1/userAccount/list), answered in memory. Users are the accounts of the sign-in service
 * (SsoService.userById); who follows whom is FollowService's store of the app's follow and unfollow calls. Community answers
 * carry retCode "00000" on success; the quiz and mall answers code/ok/message/data. Experience cards (mall.example
 * v1/userAccount/*verification.card*): a small seed of issued card numbers stands for the mall's; a number is exchanged
 * into one user's cards once, and a card of the user is activated with its invoice; both are kept.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PersonalService implements StandInServer.Service {

    /** The community host's follow calls are answered by FollowService, whose store is read here. */
    private static Set<String> follows(String userId) {
        return FollowService.following(userId);
    }

    private static List<String> fans(String userId) {
        return FollowService.fans(userId);
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "/v1/rank/follow.list":
                return followList(request.json());
            case "/v1/userAccount/list":
                return account(request.json());
            case "/v1/userAccount/verification.card.active.check":
                return experienceCard(request.json().optJSONObject("data"));
            case "/v1/userAccount/list.verification.card":
                return experienceCards(request.json().optJSONObject("data"));
            default:
                return null;
        }
    }

    private static boolean known(String userId) {
        return userId != null && SsoService.userById(userId) != null;
    }

    /** type 1: the users that user_id follows; type 2: the users that follow user_id. */
    private static StandInServer.Response followList(JSONObject body) throws Exception {
        JSONObject data = body.optJSONObject("data");
        String userId = data == null ? null : data.optString("user_id");
        if (!known(userId)) {
            return ok(false, 1, "用户不存在", null);
        }
        JSONObject app = body.optJSONObject("verify_info") == null ? null
                : body.optJSONObject("verify_info").optJSONObject("app");
        String viewer = app == null || app.optString("user_id").isEmpty() ? userId : app.optString("user_id");
        List<String> ids = data.optInt("type") == 2 ? fans(userId) : new ArrayList<>(follows(userId));
        int size = Math.max(1, data.optInt("page_size", 10));
        int page = Math.max(1, data.optInt("page", 1));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < ids.size() && i < page * size; i++) {
            SsoService.User user = SsoService.userById(ids.get(i));
            result.put(new JSONObject().put("user_id", user.userId)
                    .put("user_nickname", user.info.optString("user_nick_name"))
                    .put("avatar", user.info.optString("user_face_image")).put("honor", RankingService.title(user.userId))
                    .put("isFollow", follows(viewer).contains(user.userId) ? 0 : 1));
        }
        return ok(true, 0, "成功", new JSONObject().put("result", result)
                .put("total_page", (ids.size() + size - 1) / size));
    }

    private static StandInServer.Response account(JSONObject body) throws Exception {
        JSONObject data = body.optJSONObject("data");
        String userId = data == null ? null : data.optString("user_id");
        if (!known(userId)) {
            return ok(false, 1, "用户不存在", null);
        }
        // the balance that the shop keeps for the user: nothing until it is topped up
        return ok(true, 0, "成功", new JSONObject().put("account", new JSONArray().put(new JSONObject().put("uid", userId)
                .put("mid", data.optString("mid")).put("balance", ShopService.yuan(ShopService.account(userId).balance())))));
    }

    /** card number -> merchant, value in cents: the cards the mall has issued. */
    private static final String[][] ISSUED = {
            {"TY20260001", "社区生鲜店", "5000"},
            {"TY20260002", "社区生鲜店", "10000"},
    };

    /** card number -> the card as the user's list shows it, once exchanged. */
    static final java.util.Map<String, JSONObject> EXCHANGED = new java.util.concurrent.ConcurrentHashMap<>();
    /** card number -> the user who exchanged it. */
    static final java.util.Map<String, String> HOLDER = new java.util.concurrent.ConcurrentHashMap<>();

    /** type 0 exchanges a card number into the user's cards; type 1 activates a card of the user with its invoice. */
    private static StandInServer.Response experienceCard(JSONObject data) throws Exception {
        String userId = data == null ? null : data.optString("user_id");
        if (!known(userId)) {
            return ok(false, 1, "用户不存在", null);
        }
        String number = data.optString("card_password").trim();
        if (data.optInt("type") == 0) {
            for (String[] card : ISSUED) {
                if (card[0].equals(number)) {
                    if (HOLDER.putIfAbsent(number, userId) != null) {
                        return ok(false, 3, "该卡已被兑换", null);
                    }
                    EXCHANGED.put(number, new JSONObject().put("card_password", number).put("mname", card[1])
                            .put("lmoney", Integer.parseInt(card[2])).put("status", -1).put("activeStatus", 0)
                            .put("needInvoice", 1).put("invoiceUrl", ""));
                    return ok(true, 0, "兑换成功", new JSONObject());
                }
            }
            return ok(false, 2, "卡号不存在", null);
        }
        JSONObject card = EXCHANGED.get(number);
        if (card == null || !userId.equals(HOLDER.get(number))) {
            return ok(false, 2, "卡号不存在", null);
        }
        if (data.optString("invoice_url").isEmpty()) {
            return ok(false, 4, "请上传发票", null);
        }
        card.put("activeStatus", 1).put("invoiceUrl", data.optString("invoice_url"));
        return ok(true, 0, "激活成功", new JSONObject());
    }

    /** The user's cards: type -1 those not used yet, 1 the used ones (none is spent here). */
    private static StandInServer.Response experienceCards(JSONObject data) throws Exception {
        String userId = data == null ? null : data.optString("user_id");
        if (!known(userId)) {
            return ok(false, 1, "用户不存在", null);
        }
        JSONArray list = new JSONArray();
        for (java.util.Map.Entry<String, JSONObject> card : EXCHANGED.entrySet()) {
            boolean used = card.getValue().optInt("status") == 1;
            if (userId.equals(HOLDER.get(card.getKey())) && used == (data.optInt("type") == 1)) {
                list.put(card.getValue());
            }
        }
        return ok(true, 0, "成功", list);
    }

    static StandInServer.Response community(String code, String info, Object result) throws Exception {
        JSONObject answer = new JSONObject().put("retCode", code).put("retInfo", info);
        if (result != null) {
            answer.put("retResult", result);
        }
        return StandInServer.Response.json(answer);
    }

    static StandInServer.Response ok(boolean ok, int code, String message, Object data) throws Exception {
        JSONObject answer = new JSONObject().put("ok", ok).put("code", code).put("message", message);
        if (data != null) {
            answer.put("data", data);
        }
        return StandInServer.Response.json(answer);
    }
}
