/*
 * Stand-in for the mall's order message service (message-api.example message.unread.count, and api.example
 * message.list.get / message.status.update of the order message screen): the messages the mall sends a user about
 * the orders the user placed, kept per user, newest first. The shop stand-in adds one when an order is created.
 * The unread count counts the user's messages not yet read (message_status "0") and carries the newest of them;
 * marking messages read (status "1") lowers it. Nothing is seeded. An unknown user is refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class OrderMessageService implements StandInServer.Service {

    private static final Map<String, List<JSONObject>> MESSAGES = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();

    private static List<JSONObject> of(String userId) {
        return MESSAGES.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    /** The message the mall sends when the user has placed an order. */
    static void orderCreated(String userId, String orderId, String money) throws Exception {
        of(userId).add(0, new JSONObject().put("message_id", String.valueOf(IDS.incrementAndGet()))
                .put("message_type_id", "1").put("message_title", "订单已提交")
                .put("message_content", "您的订单" + orderId + "已提交，应付金额￥" + money)
                .put("message_status", "0").put("message_time", String.valueOf(System.currentTimeMillis()))
                .put("user_mobile", SsoService.userById(userId).phone));
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.startsWith("/v2/message/")) {
            return null;
        }
        JSONObject json = request.json();
        JSONObject data = json.optJSONObject("data") == null ? new JSONObject() : json.optJSONObject("data");
        JSONObject verify = json.optJSONObject("verify_info");
        JSONObject app = verify == null ? null : verify.optJSONObject("app");
        String userId = data.optString("user_id", app == null ? "" : app.optString("user_id"));
        if (userId.isEmpty() || SsoService.userById(userId) == null) {
            return ShopService.fail(401, "用户不存在");
        }
        List<JSONObject> messages = of(userId);
        switch (request.path) {
            case "/v2/message/message.unread.count": {
                JSONObject result = new JSONObject();
                int count = 0;
                for (JSONObject message : messages) {
                    if ("0".equals(message.optString("message_status"))) {
                        if (count++ == 0) {
                            result.put("newmessage", message);
                        }
                    }
                }
                return ShopService.ok(result.put("count", count));
            }
            case "/v2/message/message.list.get": {
                int page = Math.max(1, data.optInt("current_page", 1));
                int size = Math.max(1, data.optInt("page_size", 10));
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
                    list.put(messages.get(i));
                }
                return ShopService.ok(new JSONObject().put("message_list", list));
            }
            case "/v2/message/message.status.update": {
                for (String id : data.optString("message_ids").split(",")) {
                    for (JSONObject message : messages) {
                        if (message.optString("message_id").equals(id.trim())) {
                            message.put("message_status", data.optString("message_status", "1"));
                        }
                    }
                }
                return ShopService.ok(null);
            }
            default:
                return null;
        }
    }
}
