/*
 * Stand-in for the vendor's prize-draw activity (api.vendor.example v1/activity/*): binding a device gives its user one
 * draw in the binding activity, once per device; a draw takes one of the user's chances and wins the next prize of the
 * activity's stock (a shop coupon, which lands among the user's shop coupons) or, when the stock is gone, nothing.
 * Unknown users and activities are refused, and so is a draw without chances. Answers carry code/ok/message/data.
 */
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrizeService implements StandInServer.Service {

    /** The binding activity and its prize: a coupon of 10 yuan off 50, of which the activity holds this many. */
    private static final int AID = 901;
    private static final String PRIZE = "满50减10元优惠券";
    private static final AtomicInteger STOCK = new AtomicInteger(100);
    /** Devices that have already given a chance; the chances each user has left. */
    private static final Set<String> MACS = ConcurrentHashMap.newKeySet();
    private static final Map<String, AtomicInteger> CHANCES = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.startsWith("/v1/activity/")) {
            return null;
        }
        JSONObject data = request.json().optJSONObject("data");
        String userId = data == null ? null : data.optString("user_id", null);
        if (userId == null || SsoService.userById(userId) == null) {
            return ShopService.fail(401, "用户未登录");
        }
        AtomicInteger chances = CHANCES.computeIfAbsent(userId, k -> new AtomicInteger());
        if (request.path.equals("/v1/activity/add.binding.activity")) {
            if (!MACS.add(data.optString("mac"))) {
                return ShopService.fail(409, "该设备已参与过活动");
            }
            chances.incrementAndGet();
            return ShopService.ok(new JSONObject().put("aid", AID));
        }
        if (data.optInt("aid") != AID) {
            return ShopService.fail(404, "活动不存在");
        }
        switch (request.path) {
            case "/v1/activity/get.remainder.times":
                return ShopService.ok(new JSONObject().put("award_info", new JSONObject().put("aid", AID)
                        .put("remainder", chances.get())));
            case "/v1/activity/get.award.level": {
                if (chances.getAndUpdate(n -> Math.max(0, n - 1)) <= 0) {
                    return ShopService.fail(409, "抽奖次数已用完");
                }
                if (STOCK.getAndUpdate(n -> Math.max(0, n - 1)) <= 0) {
                    return ShopService.ok(new JSONObject().put("award_info", new JSONObject().put("goodsType", 0)
                            .put("title", "谢谢参与")));
                }
                ShopService.giveCoupon(userId, 1000, 5000);
                return ShopService.ok(new JSONObject().put("award_info", new JSONObject().put("goodsType", 2)
                        .put("title", PRIZE)));
            }
            default:
                return ShopService.fail(404, "未知方法");
        }
    }
}
