/*
 * Stand-in for the shop service (shop-api and the sibling hosts that ShopUrl, UrlManager and NetConfig name): the
 * catalog with its categories and banners, search, the user's cart, confirmation ("torder") and orders, the default
 * and listed addresses, coupons with their exchange codes, the purse and the pay calls, answered in memory. Orders
 * carry the merchant's contact number and the coupon they used; a confirmation's coupon line counts the user's coupons
 * that its total reaches and names the applied one; a goods item with an expert's article (MixShopService's) lists and
 * shows it. The body is {"verify_info":{"app":{"user_id":..}},"data":{..}}; the user is the sign-in service's user of
 * that id, and an unknown id is refused. Answers are {"code":200,"ok":true,"message":..,"data":..}. A payment through
 * the pay provider only hands back a pay string (the provider's stand-in answers unpaid), so such an order stays
 * unpaid; the balance pays only when it covers the order.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ShopService implements StandInServer.Service {

    /** The warehouse (wid) and merchant (mid) that the catalog is sold from. */
    static final String WID = "58";
    static final String MID = "1001";
    static final String MNAME = "小厨优选";
    /** The merchant's contact number, which its orders carry. */
    static final String MCONTACT = "400-606-1001";
    private static final long PAY_LIMIT_SECONDS = 15 * 60;

    /** One goods item of the catalog; prices in cents. */
    static final class Sku {
        final String id;
        final int cid;
        final String title;
        final String subTitle;
        final int price;
        final int stock;

        Sku(String id, int cid, String title, String subTitle, int price, int stock) {
            this.id = id;
            this.cid = cid;
            this.title = title;
            this.subTitle = subTitle;
            this.price = price;
            this.stock = stock;
        }

        String pic() {
            return "https://img.shop-api.example/sku/" + id + ".jpg";
        }
    }

    /** One coupon of a user. */
    static final class Coupon {
        final String id;
        String code;
        final int amount;
        final int limit;
        boolean used;
        boolean shown;

        Coupon(String id, int amount, int limit) {
            this.id = id;
            this.amount = amount;
            this.limit = limit;
        }
    }

    /** One line of a cart or an order. */
    static final class Line {
        final Sku sku;
        int num;
        int check = 1;

        Line(Sku sku, int num) {
            this.sku = sku;
            this.num = num;
        }
    }

    /** One placed order. */
    static final class Order {
        final String id;
        final String mergeId;
        final long created = System.currentTimeMillis();
        final List<Line> lines = new ArrayList<>();
        final JSONObject address;
        int origin;
        int money;
        int payStatus;
        int status = 1;
        long payTime;
        long shipTime;
        String deliveryNo = "";
        /** The coupon the order used, or null. */
        Coupon coupon;

        Order(String id, String mergeId, JSONObject address) {
            this.id = id;
            this.mergeId = mergeId;
            this.address = address;
        }
    }

    /** What the service keeps for one user. */
    static final class Account {
        final String userId;
        final Map<String, Line> cart = new LinkedHashMap<>();
        final Map<String, List<Line>> torders = new ConcurrentHashMap<>();
        final List<JSONObject> addresses = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        /** Order messages, newest first. */
        final List<JSONObject> messages = new ArrayList<>();
        /** Cents charged to the balance (shopping cards) and used from it (balance payments). */
        int charged;
        int used;

        Account(String userId) {
            this.userId = userId;
        }

        int balance() {
            return charged - used;
        }
    }

    static final Map<String, Sku> CATALOG = new LinkedHashMap<>();
    static final Map<Integer, String> CATEGORIES = new LinkedHashMap<>();
    /** Topics (专题): aid -> title and the goods in it. */
    static final Map<String, String[]> TOPICS = new LinkedHashMap<>();
    /** Exchange codes of coupons: code -> {amount, limit} in cents; each user may redeem a code once. */
    static final Map<String, int[]> COUPON_CODES = new LinkedHashMap<>();
    /** The coupons the shop hands out on its goods pages (their codes of COUPON_CODES), one for each user. */
    static final List<String> CLUSTERS = new ArrayList<>();
    /** The farms category: farm merchant id -> name, slogan and the sku ids it supplies. */
    static final int FARM_CATEGORY = 5;
    static final Map<String, String[]> FARMS = new LinkedHashMap<>();
    /** Adverts by position (type): name, goods sku id it opens (url_type 1), warehouses it is shown for. */
    static final Map<String, String[]> ADVERTS = new LinkedHashMap<>();
    /** Shopping cards: card password -> value in cents; a card tops up one balance once. */
    static final Map<String, Integer> CARDS = new ConcurrentHashMap<>();
    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() / 1000 * 10);

    static {
        CATEGORIES.put(1, "新鲜水果");
        CATEGORIES.put(2, "时令蔬菜");
        CATEGORIES.put(3, "粮油调味");
        add(new Sku("20001", 1, "烟台红富士苹果 5斤装", "脆甜多汁", 3990, 200));
        add(new Sku("20002", 1, "海南香蕉 3斤装", "自然熟", 1990, 150));
        add(new Sku("20003", 1, "赣南脐橙 5斤装", "现摘现发", 4590, 120));
        add(new Sku("20004", 2, "有机西兰花 500g", "基地直供", 990, 80));
        add(new Sku("20005", 2, "山东大葱 1kg", "", 690, 60));
        add(new Sku("20006", 3, "东北五常大米 5kg", "当季新米", 6990, 50));
        add(new Sku("20007", 3, "压榨花生油 5L", "一级压榨", 8990, 40));
        FARMS.put("1002", new String[]{"崂山有机农场", "山泉水灌溉的时令蔬菜", "20004", "20005"});
        ADVERTS.put("82", new String[]{"当季水果 限时特惠", "20001", WID});
        TOPICS.put("301", new String[]{"当季水果", "20001", "20002", "20003"});
        COUPON_CODES.put("XC10", new int[]{1000, 5000});
        COUPON_CODES.put("XC5", new int[]{500, 0});
        COUPON_CODES.put("LQ8", new int[]{800, 6000});
        COUPON_CODES.put("LQ3", new int[]{300, 2000});
        CLUSTERS.add("LQ8");
        CLUSTERS.add("LQ3");
        CARDS.put("8800123456781234", 10000);
        CARDS.put("8800123456785678", 5000);
    }

    private static void add(Sku sku) {
        CATALOG.put(sku.id, sku);
    }

    /** The warehouse ships the user's paid orders (the warehouse's own step, which no app call makes). */
    public static void ship(String userId) throws Exception {
        Account account = ACCOUNTS.get(userId);
        for (Order order : account.orders) {
            if (order.status == 2) {
                order.status = 3;
                order.shipTime = System.currentTimeMillis();
                order.deliveryNo = "XC" + order.id;
                tell(account, order, "订单已发货", "您的订单" + order.id + "已由" + MNAME + "配送发出");
            }
        }
    }

    /** The message type of order messages. */
    private static final String ORDER_MESSAGES = "1700";

    /** The shop tells the user what happened to an order (an order message, unread, linking to the order). */
    private static void tell(Account account, Order order, String title, String content) throws Exception {
        account.messages.add(0, new JSONObject().put("message_id", String.valueOf(IDS.incrementAndGet() % 1000000000))
                .put("message_type_id", ORDER_MESSAGES).put("message_title", title).put("message_content", content)
                .put("is_notice", "0").put("message_status", "0").put("message_image", "").put("message_link", order.id)
                .put("message_time", time(System.currentTimeMillis())));
    }

    /** A coupon the user won elsewhere (a prize draw) joins the user's shop coupons. */
    static void giveCoupon(String userId, int amount, int limit) {
        Account account = account(userId);
        synchronized (account) {
            account.coupons.add(new Coupon(String.valueOf(IDS.incrementAndGet()), amount, limit));
        }
    }

    /** The grocery mall numbers the states otherwise: 1 unpaid, 3 to ship, 4 shipped, 6 done, 7 cancelled. */
    private static int mallStatus(Order order) {
        return new int[]{7, 1, 3, 4, 6}[order.status];
    }

    /** The shop account of a signed-in user id, or null when no such user exists. */
    static Account account(String userId) {
        if (userId == null || SsoService.userById(userId) == null) {
            return null;
        }
        return ACCOUNTS.computeIfAbsent(userId, Account::new);
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static StandInServer.Response ok(Object data) throws Exception {
        JSONObject result = new JSONObject().put("code", 200).put("ok", true).put("message", "成功");
        if (data != null) {
            result.put("data", data);
        }
        return StandInServer.Response.json(result);
    }

    static StandInServer.Response fail(int code, String message) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("code", code).put("ok", false).put("message", message));
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        String path = request.path;
        int v = path.indexOf("/v");
        String method = v < 0 ? path : path.substring(path.indexOf('/', v + 1) + 1);
        JSONObject body = request.json();
        JSONObject data = body.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        // catalog calls need no user
        switch (method) {
            case "xxc/category/category.list":
                return ok(categories());
            case "goods/get.xxc.shopdisplay.list":
                return ok(data.optInt("category_id") == FARM_CATEGORY ? farms() : goods(data));
            case "advert/list": {
                // the adverts of one position, for the warehouses asked for
                String[] advert = ADVERTS.get(data.optString("type"));
                JSONArray list = new JSONArray();
                if (advert != null && ("," + data.optString("wids") + ",").contains("," + advert[2] + ",")) {
                    list.put(new JSONObject().put("adname", advert[0]).put("url", advert[1]).put("url_type", "1")
                            .put("pic_url", "https://img.shop-api.example/advert/" + advert[1] + ".jpg"));
                }
                return ok(new JSONObject().put("advert_list", list));
            }
            case "goods/farm.detail.get": {
                String[] farm = FARMS.get(data.optString("mid"));
                if (farm == null || !WID.equals(data.optString("wid"))) {
                    return fail(404, "农场不存在");
                }
                JSONArray list = new JSONArray();
                for (int i = 2; i < farm.length; i++) {
                    Sku sku = CATALOG.get(farm[i]);
                    list.put(new JSONObject().put("sku_id", sku.id).put("wid", WID).put("mid", data.optString("mid"))
                            .put("t_pic", sku.pic()).put("title", sku.title).put("discount", yuan(sku.price))
                            .put("price", yuan(sku.price)).put("product_num", sku.stock).put("icon_content", ""));
                }
                return ok(new JSONObject().put("goods_list", list).put("farm_info", new JSONObject().put("wid", WID)
                        .put("detail_img", "https://img.shop-api.example/farm/" + data.optString("mid") + ".html")
                        .put("video_url", "").put("video_content", "")));
            }
            case "goods/get.goods.search.list":
                return ok(search(data));
            case "goods/get.xincook.goods.list": {
                String[] topic = TOPICS.get(data.optString("aid"));
                if (topic == null) {
                    return fail(404, "专题不存在");
                }
                JSONArray list = new JSONArray();
                for (int i = 1; i < topic.length; i++) {
                    Sku sku = CATALOG.get(topic[i]);
                    list.put(new JSONObject().put("title", sku.title).put("discount", yuan(sku.price))
                            .put("price", yuan(sku.price)).put("h_pic", sku.pic()).put("sku_id", sku.id).put("wid", WID)
                            .put("mid", MID).put("product_num", sku.stock).put("locked_num", "0").put("cart_num", "0"));
                }
                return ok(new JSONObject().put("sku_list", list).put("banner", new JSONObject().put("adname", topic[0])
                        .put("aid", data.optString("aid")).put("pic_url", "https://img.shop-api.example/topic/"
                                + data.optString("aid") + ".jpg").put("url", "")));
            }
            default:
                break;
        }
        JSONObject app = body.optJSONObject("verify_info") == null ? null
                : body.getJSONObject("verify_info").optJSONObject("app");
        // the modules name it user_id, the grocery mall's envelope userId
        String userId = app == null ? null : app.optString("user_id", app.optString("userId", null));
        Account account = account(userId);
        if (method.equals("goods/sku.detail.get")) {
            Sku sku = CATALOG.get(data.optString("sku_id"));
            if (sku == null) {
                return fail(404, "商品不存在");
            }
            Line inCart = account == null ? null : account.cart.get(sku.id);
            return ok(new JSONObject().put("sku_detail", skuDetail(sku)
                    .put("cart_num", String.valueOf(inCart == null ? 0 : inCart.num))));
        }
        if (method.equals("goods/xxc.sku.detail.get")) {
            Sku sku = CATALOG.get(data.optString("sku_id"));
            if (sku == null) {
                return fail(404, "商品不存在");
            }
            // the expert's article on the goods, as the articles' service keeps it
            return ok(new JSONObject().put("sku_detail", skuDetail(sku))
                    .put("articledetail", MixShopService.goodsArticle(sku.id)));
        }
        if (!isOwn(method)) {
            return null;
        }
        if (account == null) {
            return fail(401, "用户未登录");
        }
        synchronized (account) {
            return serve(method, data, account, app.has("userId") && !app.has("user_id"));
        }
    }

    private static boolean isOwn(String method) {
        return method.startsWith("cart/") || method.startsWith("order/") || method.startsWith("userAddress/")
                || method.startsWith("coupon/") || method.startsWith("userAccount/") || method.startsWith("zwpay/")
                || method.startsWith("pay/") || method.startsWith("message/");
    }

    private StandInServer.Response serve(String method, JSONObject data, Account account, boolean mall)
            throws Exception {
        switch (method) {
            case "cart/usercart.sku.count.get": {
                int count = 0;
                for (Line line : account.cart.values()) {
                    count += line.num;
                }
                return ok(new JSONObject().put("count", String.valueOf(count)));
            }
            case "cart/updateReturn":
            case "cart/usercart.sku.list.update": {
                JSONArray skus = data.optJSONArray("sku_list");
                for (int i = 0; skus != null && i < skus.length(); i++) {
                    JSONObject item = skus.getJSONObject(i);
                    Sku sku = CATALOG.get(item.optString("sku_id"));
                    if (sku == null) {
                        return fail(404, "商品不存在");
                    }
                    int num = Integer.parseInt(item.optString("num", "0"));
                    Line line = account.cart.get(sku.id);
                    StandInServer.Response refused = putInCart(account, sku, (line == null ? 0 : line.num) + num);
                    if (refused != null) {
                        return refused;
                    }
                }
                return ok(method.equals("cart/updateReturn")
                        ? detail(new ArrayList<>(account.cart.values()), null, account) : cartSummary(account));
            }
            case "cart/usercart.update": {
                Line line = account.cart.get(data.optString("sku_id"));
                if (!data.has("check")) {
                    // the grocery mall's goods page sends the goods' new quantity, the shop's cart the check toggle
                    Sku sku = CATALOG.get(data.optString("sku_id"));
                    if (sku == null) {
                        return fail(404, "商品不存在");
                    }
                    StandInServer.Response refused = putInCart(account, sku, data.optInt("num"));
                    return refused != null ? refused : ok(cartSummary(account));
                }
                if (line == null) {
                    return fail(404, "购物车中没有该商品");
                }
                line.check = "1".equals(data.optString("check")) ? 1 : 0;
                return ok(cartSummary(account));
            }
            case "cart/usercart":
                return ok(detail(new ArrayList<>(account.cart.values()), null, account));
            case "coupon/xc.coupons": {
                JSONArray clusters = new JSONArray();
                JSONArray held = new JSONArray();
                for (String key : CLUSTERS) {
                    int[] value = COUPON_CODES.get(key);
                    int taken = 0;
                    for (Coupon coupon : account.coupons) {
                        if (key.equals(coupon.code)) {
                            taken++;
                            held.put(coupon(coupon).put("cluster_id", key).put("status", coupon.used ? 0 : 1));
                        }
                    }
                    clusters.put(new JSONObject().put("title", value[1] == 0 ? "无门槛券" : "满减券").put("cluster_id", key)
                            .put("coupon_key", key).put("amount", yuan(value[0]).replace(".00", ""))
                            .put("min_amount", String.valueOf(value[1])).put("limitation", "1")
                            .put("leaderNum", String.valueOf(taken))
                            .put("end_time", time(System.currentTimeMillis() + 30L * 24 * 3600 * 1000).substring(0, 10)));
                }
                return ok(new JSONObject().put("clusters", clusters).put("coupons", held));
            }
            case "order/torder.create": {
                List<Line> lines = new ArrayList<>();
                for (Line line : account.cart.values()) {
                    if (line.check == 1) {
                        Line copy = new Line(line.sku, line.num);
                        lines.add(copy);
                    }
                }
                if (lines.isEmpty()) {
                    return fail(400, "请选择商品");
                }
                String toid = "T" + IDS.incrementAndGet();
                account.torders.put(toid, lines);
                return ok(new JSONObject().put("toid", toid));
            }
            case "order/torder.detail": {
                List<Line> lines = account.torders.get(data.optString("toid"));
                if (lines == null) {
                    return fail(404, "订单不存在");
                }
                return ok(detail(lines, couponOf(data, account), account));
            }
            case "order/order.create":
                return createOrder(data, account);
            case "userAddress/address.default.get": {
                JSONObject found = null;
                for (JSONObject address : account.addresses) {
                    if (address.optInt("is_default") == 1) {
                        found = address;
                    }
                }
                JSONObject result = new JSONObject();
                if (found != null) {
                    result.put("address_info", found);
                }
                return ok(result);
            }
            case "userAddress/user.address.list":
                return ok(new JSONObject().put("user_address_list", new JSONArray(account.addresses)));
            case "userAddress/user.address.add":
            case "userAddress/user.address.modify":
                return saveAddress(method.endsWith("add"), data, account);
            case "userAddress/set.address.default": {
                JSONObject chosen = null;
                for (JSONObject a : account.addresses) {
                    if (a.optString("address_id").equals(data.optString("address_id"))) {
                        chosen = a;
                    }
                }
                if (chosen == null) {
                    return fail(404, "地址不存在");
                }
                for (JSONObject a : account.addresses) {
                    a.put("is_default", a == chosen ? 1 : 0);
                }
                return ok(new JSONObject());
            }
            case "userAddress/user.address.delete": {
                String ids = "," + data.optString("address_ids", data.optString("address_id")) + ",";
                boolean removed = account.addresses.removeIf(a -> ids.contains("," + a.optString("address_id") + ","));
                return removed ? ok(new JSONObject()) : fail(404, "地址不存在");
            }
            case "coupon/popup.coupon": {
                JSONArray coupons = new JSONArray();
                for (Coupon coupon : account.coupons) {
                    if (!coupon.shown && !coupon.used) {
                        coupon.shown = true;
                        coupons.put(coupon(coupon));
                    }
                }
                return ok(new JSONObject().put("coupons", coupons));
            }
            case "userAccount/user.account.mypurse": {
                int unused = 0;
                for (Coupon coupon : account.coupons) {
                    unused += coupon.used ? 0 : 1;
                }
                return ok(new JSONObject().put("accountBalance", yuan(account.balance())).put("couponCount", unused)
                        .put("shoppingCardCount", 0));
            }
            case "coupon/user.mycoupons": {
                String status = data.optString("status");
                JSONArray coupons = new JSONArray();
                for (Coupon coupon : account.coupons) {
                    int state = coupon.used ? 0 : 1;
                    if (status.isEmpty() || status.equals(String.valueOf(state))) {
                        coupons.put(coupon(coupon).put("status", state));
                    }
                }
                return ok(new JSONObject().put("coupons", coupons));
            }
            case "coupon/user.exchangecoupon": {
                String code = data.optString("coupon_key").trim();
                int[] value = COUPON_CODES.get(code);
                if (value == null) {
                    return fail(404, "兑换码无效");
                }
                for (Coupon coupon : account.coupons) {
                    if (code.equals(coupon.code)) {
                        return fail(409, "该兑换码已兑换");
                    }
                }
                Coupon coupon = new Coupon(String.valueOf(IDS.incrementAndGet()), value[0], value[1]);
                coupon.code = code;
                account.coupons.add(coupon);
                return ok(coupon(coupon).put("status", 1));
            }
            case "coupon/user.availablecoupons": {
                List<Line> lines = account.torders.get(data.optString("toid"));
                int total = 0;
                for (int i = 0; lines != null && i < lines.size(); i++) {
                    total += lines.get(i).sku.price * lines.get(i).num;
                }
                JSONArray coupons = new JSONArray();
                for (Coupon coupon : account.coupons) {
                    if (!coupon.used && lines != null) {
                        coupons.put(coupon(coupon).put("status", 1).put("is_enabled", total >= coupon.limit));
                    }
                }
                return ok(new JSONObject().put("coupons", coupons));
            }
            case "userAccount/account.card.active.check": {
                Integer value = CARDS.remove(data.optString("card_password").trim());
                if (value == null) {
                    return fail(404, "卡密无效或已使用");
                }
                account.charged += value;
                return ok(new JSONObject().put("rechange", yuan(value)));
            }
            case "userAccount/list":
                // the user's one balance, the shop's own (mid "0"); the shop gives nothing and pays nothing out
                return ok(new JSONObject().put("account", new JSONArray().put(new JSONObject().put("uid", account.userId)
                        .put("mid", "0").put("balance", yuan(account.balance())).put("totalChargeCash", account.charged)
                        .put("totalGiftCash", 0).put("totalUseCash", account.used).put("totalTakeCash", 0))));
            case "zwpay/user.pay":
            case "zwpay/user.merger.pay": {
                List<Order> orders = ordersOf(data.optString("order_ids", data.optString("order_id")), account);
                if (orders.isEmpty()) {
                    // not a shop order (e.g. a course order of another service on the same host)
                    return null;
                }
                int total = 0;
                for (Order order : orders) {
                    if (order.payStatus == 1 || order.status != 1) {
                        return fail(409, "订单状态不允许支付");
                    }
                    total += order.money;
                }
                // the pay provider's order string; the order is paid only when the provider says so
                return ok(new JSONObject().put("paystr", "out_trade_no=" + orders.get(0).mergeId + "&total_amount="
                        + yuan(total) + "&subject=" + MNAME));
            }
            case "pay/payment.yue": {
                List<Order> orders = ordersOf(data.optString("order_ids"), account);
                if (orders.isEmpty()) {
                    return null;
                }
                int total = 0;
                for (Order order : orders) {
                    total += order.payStatus == 0 && order.status == 1 ? order.money : 0;
                }
                if (total == 0 || total > account.balance()) {
                    return ok(new JSONObject().put("payStatus", false).put("show", "余额不足"));
                }
                account.used += total;
                for (Order order : orders) {
                    order.payStatus = 1;
                    order.status = 2;
                    order.payTime = System.currentTimeMillis();
                    tell(account, order, "订单支付成功", "您的订单" + order.id + "已支付，等待发货");
                }
                return ok(new JSONObject().put("payStatus", true).put("show", "支付成功"));
            }
            case "message/message.list.get": {
                int size = Math.max(1, data.optInt("page_size", 10));
                int page = Math.max(1, data.optInt("current_page", 1));
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject message : account.messages) {
                    if (data.optString("message_type_id", ORDER_MESSAGES).equals(message.optString("message_type_id"))) {
                        found.add(message);
                    }
                }
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    list.put(found.get(i));
                }
                return ok(new JSONObject().put("message_list", list));
            }
            case "message/message.unread.count": {
                int unread = 0;
                for (JSONObject message : account.messages) {
                    unread += "0".equals(message.optString("message_status")) ? 1 : 0;
                }
                JSONObject result = new JSONObject().put("count", unread);
                if (!account.messages.isEmpty()) {
                    result.put("newmessage", account.messages.get(0));
                }
                return ok(result);
            }
            case "message/message.status.update": {
                String ids = "," + data.optString("message_ids") + ",";
                int changed = 0;
                for (JSONObject message : account.messages) {
                    if (ids.contains("," + message.optString("message_id") + ",")) {
                        message.put("message_status", data.optString("message_status", "1"));
                        changed++;
                    }
                }
                return changed == 0 ? fail(404, "消息不存在") : ok(new JSONObject());
            }
            case "order/order.list.get":
                return ok(orderList(data, account, mall));
            case "order/order.detail.get": {
                List<Order> orders = ordersOf(data.optString("order_id"), account);
                return orders.isEmpty() ? fail(404, "订单不存在") : ok(orderDetail(orders.get(0), mall));
            }
            case "order/order.logistics.detail.get": {
                List<Order> orders = ordersOf(data.optString("order_id"), account);
                if (orders.isEmpty()) {
                    return fail(404, "订单不存在");
                }
                // this call's client takes only "ok" as its ok value
                return StandInServer.Response.json(new JSONObject().put("code", 200).put("ok", "ok")
                        .put("message", "成功").put("data", new JSONObject()
                                .put("list", track(orders.get(0), "context", "time"))));
            }
            case "order/cancel": {
                List<Order> orders = ordersOf(data.optString("order_id"), account);
                if (orders.isEmpty() || orders.get(0).status != 1) {
                    return fail(409, "订单不能取消");
                }
                orders.get(0).status = 0;
                return ok(new JSONObject());
            }
            case "order/deleteOrder": {
                List<Order> orders = ordersOf(data.optString("order_id"), account);
                if (orders.isEmpty() || orders.get(0).status == 1 || orders.get(0).status == 2) {
                    return fail(409, "订单不能删除");
                }
                account.orders.remove(orders.get(0));
                return ok(new JSONObject());
            }
            case "order/confirmOrder": {
                // the grocery mall names the order toid here, the shop order_id; the mall reads data as a text
                List<Order> orders = ordersOf(data.optString("order_id", data.optString("toid")), account);
                if (orders.isEmpty() || orders.get(0).status != 3) {
                    return fail(409, "订单未发货");
                }
                orders.get(0).status = 4;
                return ok("已确认收货");
            }
            default:
                return fail(404, "未知方法 " + method);
        }
    }

    private static JSONObject skuDetail(Sku sku) throws Exception {
        return new JSONObject().put("sku_id", sku.id).put("wid", WID).put("mid", MID).put("goods_type", "1")
                .put("title", sku.title).put("sub_title", sku.subTitle).put("t_pic", sku.pic())
                .put("product_num", sku.stock).put("locked_num", 0).put("discount", yuan(sku.price))
                .put("price", yuan(sku.price)).put("ship_fee", "0.00").put("html", html(sku))
                .put("content", java.util.Base64.getEncoder().encodeToString(
                        html(sku).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The goods' description page, as the shop keeps it. */
    private static String html(Sku sku) {
        return "<p>" + sku.title + "</p><p>" + sku.subTitle + "</p>";
    }

    private static JSONObject categories() throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, String> category : CATEGORIES.entrySet()) {
            list.put(new JSONObject().put("cid", category.getKey()).put("cname", category.getValue()).put("type", "1"));
        }
        // the experts' goods articles (type 2), listed by the articles' service
        list.put(new JSONObject().put("cid", 4).put("cname", "达人推荐").put("type", "2"));
        // the farms that supply the shop (type 3)
        list.put(new JSONObject().put("cid", FARM_CATEGORY).put("cname", "农场直供").put("type", "3"));
        // a topic (url_type 2, aid), a goods item (url_type 5, tid = sku id)
        JSONArray banners = new JSONArray();
        banners.put(new JSONObject().put("pic_url", "https://img.shop-api.example/banner/301.jpg").put("url_type", 2)
                .put("url", "").put("aid", 301).put("tid", "").put("wid", WID).put("mid", MID));
        banners.put(new JSONObject().put("pic_url", "https://img.shop-api.example/banner/20006.jpg").put("url_type", 5)
                .put("url", "").put("aid", 0).put("tid", "20006").put("wid", WID).put("mid", MID));
        // a web page of the shop (url_type 1)
        banners.put(new JSONObject().put("pic_url", "https://img.shop-api.example/banner/newcomer.jpg").put("url_type", 1)
                .put("url", "http://h5.shop.example/shop/activity/newcomer.html").put("aid", 0).put("tid", "")
                .put("wid", WID).put("mid", MID));
        return new JSONObject().put("categoryList", list).put("banners", banners);
    }

    private static JSONObject farms() throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String[]> farm : FARMS.entrySet()) {
            list.put(new JSONObject().put("merchant_id", farm.getKey()).put("warehouse_id", WID)
                    .put("merchant_name", farm.getValue()[0]).put("description", farm.getValue()[1])
                    .put("cover_img", "https://img.shop-api.example/farm/" + farm.getKey() + ".jpg"));
        }
        return new JSONObject().put("merchant_lsit", list);
    }

    private static JSONObject goods(JSONObject data) throws Exception {
        int cid = data.optInt("category_id");
        int size = Math.max(1, data.optInt("page_size", 15));
        int page = Math.max(1, data.optInt("page_no", 1));
        List<Sku> found = new ArrayList<>();
        for (Sku sku : CATALOG.values()) {
            if (sku.cid == cid) {
                found.add(sku);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Sku sku = found.get(i);
            list.put(new JSONObject().put("h_pic", sku.pic()).put("title", sku.title).put("discount", yuan(sku.price))
                    .put("price", yuan(sku.price)).put("sku_id", sku.id).put("wid", WID).put("mid", MID)
                    .put("product_num", sku.stock).put("icon_content", "")
                    .put("article_id", MixShopService.articleOf(sku.id)));
        }
        return new JSONObject().put("sku_list", list);
    }

    private static JSONObject search(JSONObject data) throws Exception {
        String word = data.optString("key_word").trim();
        int size = Math.max(1, data.optInt("page_size", 10));
        int page = Math.max(1, data.optInt("page_no", 1));
        List<Sku> found = new ArrayList<>();
        for (Sku sku : CATALOG.values()) {
            if (!word.isEmpty() && (sku.title.contains(word) || sku.subTitle.contains(word)
                    || CATEGORIES.get(sku.cid).contains(word))) {
                found.add(sku);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Sku sku = found.get(i);
            list.put(new JSONObject().put("t_pic", sku.pic()).put("product_num", sku.stock).put("locked_num", 0)
                    .put("title", sku.title).put("discount", yuan(sku.price)).put("sku_id", sku.id).put("wid", WID)
                    .put("sub_title", sku.subTitle).put("mid", MID).put("price", yuan(sku.price))
                    .put("summary", sku.subTitle).put("content", ""));
        }
        int pages = (found.size() + size - 1) / size;
        return new JSONObject().put("page_info", new JSONObject().put("current_page", page).put("total_page", pages))
                .put("sku_list", list);
    }

    /** Sets the quantity of the goods in the cart (none takes them out); the refusal when the stock is short, else null. */
    private static StandInServer.Response putInCart(Account account, Sku sku, int total) throws Exception {
        if (total > sku.stock) {
            return fail(409, "库存不足");
        }
        Line line = account.cart.get(sku.id);
        if (total <= 0) {
            account.cart.remove(sku.id);
        } else if (line == null) {
            account.cart.put(sku.id, new Line(sku, total));
        } else {
            line.num = total;
        }
        return null;
    }

    private static JSONObject cartSummary(Account account) throws Exception {
        JSONArray list = new JSONArray();
        for (Line line : account.cart.values()) {
            list.put(new JSONObject().put("sku_id", Integer.parseInt(line.sku.id)).put("num", line.num)
                    .put("price", line.sku.price).put("check", line.check).put("standard", 0).put("date", 0));
        }
        JSONObject merchant = new JSONObject().put("mid", Integer.parseInt(MID)).put("date", System.currentTimeMillis())
                .put("list", list).put("offer_list", new JSONArray());
        return new JSONObject().put("cart_info", new JSONObject().put("xincook", new JSONArray().put(merchant)));
    }

    private static Coupon couponOf(JSONObject data, Account account) {
        JSONArray mids = data.optJSONArray("mids");
        for (int i = 0; mids != null && i < mids.length(); i++) {
            String id = mids.optJSONObject(i) == null ? "" : mids.optJSONObject(i).optString("coupon_id");
            for (Coupon coupon : account.coupons) {
                if (coupon.id.equals(id) && !coupon.used) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /**
     * The cart or a confirmation: one merchant with its lines; only checked lines count in the totals. Its coupon
     * message counts the user's unused coupons that the total reaches; the applied coupon comes with its title and
     * amount.
     */
    private static JSONObject detail(List<Line> lines, Coupon coupon, Account account) throws Exception {
        JSONArray list = new JSONArray();
        int total = 0;
        for (Line line : lines) {
            list.put(new JSONObject().put("check", line.check).put("goods_type", 1).put("sku_id", line.sku.id)
                    .put("wid", WID).put("mid", MID).put("valid_flag", line.num > line.sku.stock ? 1 : 0)
                    .put("num", line.num).put("act_price", yuan(line.sku.price)).put("title", line.sku.title)
                    .put("pic", line.sku.pic()).put("goods_num", line.sku.stock));
            total += line.check == 1 ? line.sku.price * line.num : 0;
        }
        int couponFee = coupon != null && total >= coupon.limit ? Math.min(coupon.amount, total) : 0;
        int fit = 0;
        for (Coupon held : account.coupons) {
            fit += !held.used && total >= held.limit ? 1 : 0;
        }
        JSONObject merchant = new JSONObject().put("mid", MID).put("wid", WID).put("wname", MNAME).put("mname", MNAME).put("list", list)
                .put("offer_list", new JSONArray()).put("gift_list", new JSONArray()).put("d_total", "0.00")
                .put("shipping_fee", "0.00").put("total", yuan(total)).put("coupon_fee", yuan(couponFee))
                .put("coupon_message", fit == 0 ? "没有可用优惠券" : "您有" + fit + "张可用优惠券")
                .put("shipping", new JSONObject().put("is_match", 1).put("self_message", ""));
        if (couponFee > 0) {
            merchant.put("coupon", coupon(coupon));
        }
        JSONArray mids = new JSONArray();
        if (!lines.isEmpty()) {
            mids.put(merchant);
        }
        return new JSONObject().put("platform", "Xincook").put("mids", mids).put("total", yuan(total))
                .put("total_fee", yuan(total - couponFee)).put("d_total", "0.00").put("coupon_fee", yuan(couponFee))
                .put("pro_fee", "0.00").put("full_fee", "0.00").put("offer_total", "0.00").put("shipping_fee", "0.00");
    }

    private static StandInServer.Response createOrder(JSONObject data, Account account) throws Exception {
        List<Line> lines = account.torders.get(data.optString("toid"));
        if (lines == null) {
            return fail(404, "订单不存在");
        }
        JSONObject address = null;
        for (JSONObject a : account.addresses) {
            if (a.optString("address_id").equals(data.optString("address_id", data.optString("aid")))) {
                address = a;
            }
        }
        if (address == null) {
            return fail(400, "请选择收货地址");
        }
        for (Line line : lines) {
            if (line.num > line.sku.stock) {
                return fail(409, line.sku.title + " 库存不足");
            }
        }
        Coupon coupon = couponOf(data, account);
        String mergeId = String.valueOf(IDS.incrementAndGet());
        Order order = new Order(String.valueOf(IDS.incrementAndGet()), mergeId, address);
        for (Line line : lines) {
            order.lines.add(line);
            order.origin += line.sku.price * line.num;
            Line inCart = account.cart.get(line.sku.id);
            if (inCart != null && (inCart.num -= line.num) <= 0) {
                account.cart.remove(line.sku.id);
            }
        }
        order.money = order.origin;
        if (coupon != null && order.origin >= coupon.limit) {
            order.money = Math.max(0, order.origin - coupon.amount);
            coupon.used = true;
            order.coupon = coupon;
        }
        account.torders.remove(data.optString("toid"));
        account.orders.add(0, order);
        tell(account, order, "订单已提交", "您的订单" + order.id + "已提交，请在15分钟内完成支付");
        JSONObject result = new JSONObject().put("create_time", order.created)
                .put("effectime", order.created + PAY_LIMIT_SECONDS * 1000).put("merge_id", Long.parseLong(mergeId))
                .put("total_money", order.money).put("user_id", Integer.parseInt(account.userId));
        if (order.money == 0) {
            order.payStatus = 1;
            order.status = 2;
            result.put("order_ids", "-1");
        } else {
            result.put("order_ids", order.id);
        }
        return ok(result);
    }

    private static StandInServer.Response saveAddress(boolean add, JSONObject data, Account account) throws Exception {
        JSONObject address = null;
        if (!add) {
            for (JSONObject a : account.addresses) {
                if (a.optString("address_id").equals(data.optString("address_id", data.optString("aid")))) {
                    address = a;
                }
            }
            if (address == null) {
                return fail(404, "地址不存在");
            }
        } else {
            String phone = data.optString("phone");
            if (data.optString("receiver").trim().isEmpty() || !phone.matches("1\\d{10}")
                    || data.optString("detail").trim().isEmpty()) {
                return fail(400, "收货人、手机号或详细地址不正确");
            }
            address = new JSONObject().put("address_id", String.valueOf(IDS.incrementAndGet()));
            account.addresses.add(address);
        }
        String[][] fields = {{"receiver", "receiver_name"}, {"province", "province_name"}, {"city", "city_name"},
                {"area", "area_name"}, {"community", "community_name"}, {"detail", "detail"}, {"phone", "phone"},
                {"latitude", "amap_latitude"}, {"longitude", "amap_longitude"}};
        for (String[] field : fields) {
            if (data.has(field[0])) {
                address.put(field[1], data.optString(field[0]));
            }
        }
        if (data.has("is_default")) {
            boolean isDefault = "1".equals(data.optString("is_default"));
            if (isDefault) {
                for (JSONObject a : account.addresses) {
                    a.put("is_default", 0);
                }
            }
            address.put("is_default", isDefault ? 1 : 0);
        } else if (!address.has("is_default")) {
            address.put("is_default", account.addresses.size() == 1 ? 1 : 0);
        }
        return ok(add ? new JSONObject().put("address_id", address.optString("address_id")) : address);
    }

    private static JSONObject coupon(Coupon coupon) throws Exception {
        return new JSONObject().put("coupon_id", coupon.id).put("cluster_id", coupon.id)
                .put("coupon_title", coupon.limit == 0 ? "无门槛券" : "满减券").put("wids", WID)
                .put("exchange_time", time(System.currentTimeMillis()).substring(0, 10)).put("is_enabled", !coupon.used)
                .put("amount", yuan(coupon.amount).replace(".00", ""))
                .put("limit_title", coupon.limit == 0 ? "无门槛" : "满" + coupon.limit / 100 + "元可用")
                .put("limit_amout_title", coupon.limit == 0 ? "无门槛" : "满" + coupon.limit / 100 + "元可用")
                .put("end_time", time(System.currentTimeMillis() + 30L * 24 * 3600 * 1000).substring(0, 10));
    }

    private static List<Order> ordersOf(String ids, Account account) {
        List<Order> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Order order : account.orders) {
                if (order.id.equals(id.trim()) || order.mergeId.equals(id.trim())) {
                    if (!found.contains(order)) {
                        found.add(order);
                    }
                }
            }
        }
        return found;
    }

    private static String describe(Order order) {
        switch (order.status) {
            case 0:
                return "已取消";
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "已发货";
            default:
                return "已完成";
        }
    }

    /** The status as the order list's filter reads it: 0/1 not shipped, 2 shipped, 3 done. */
    private static String filterStatus(Order order) {
        return order.status <= 2 ? "1" : order.status == 3 ? "2" : "3";
    }

    private static long payTimeLeft(Order order) {
        return order.payStatus == 0 && order.status == 1
                ? Math.max(0, PAY_LIMIT_SECONDS - (System.currentTimeMillis() - order.created) / 1000) : 0;
    }

    private static JSONArray skuList(Order order) throws Exception {
        JSONArray skus = new JSONArray();
        for (Line line : order.lines) {
            skus.put(new JSONObject().put("sku_id", line.sku.id).put("sku_name", line.sku.title)
                    .put("sku_title", "").put("sku_image", line.sku.pic()).put("has_comment", 0)
                    .put("origin_price", yuan(line.sku.price)).put("actual_price", yuan(line.sku.price))
                    .put("sku_count", line.num).put("is_dispro", 0));
        }
        return skus;
    }

    private static JSONObject orderList(JSONObject data, Account account, boolean mall) throws Exception {
        String status = data.optString("order_status");
        String pay = data.optString("pay_status");
        int size = Math.max(1, data.optInt("page_size", 10));
        int page = Math.max(1, data.optInt("page_no", 1));
        List<Order> found = new ArrayList<>();
        for (Order order : account.orders) {
            boolean payOk = pay.isEmpty() || (pay.equals("0") ? order.payStatus == 0 && order.status == 1
                    : String.valueOf(order.payStatus).equals(pay));
            boolean statusOk = status.isEmpty() || ("," + status + ",").contains("," + filterStatus(order) + ",");
            if (payOk && statusOk) {
                found.add(order);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Order order = found.get(i);
            int count = 0;
            for (Line line : order.lines) {
                count += line.num;
            }
            list.put(new JSONObject().put("order_id", order.id).put("merger_id", order.mergeId).put("order_type", 0)
                    .put("order_create_time", time(order.created)).put("order_status", order.status)
                    .put("pay_status", order.payStatus).put("order_origin_money", yuan(order.origin))
                    .put("order_money", yuan(order.money)).put("total_product_num", count)
                    .put("system_current_time", time(System.currentTimeMillis())).put("shipping_type", 0)
                    .put("mid", MID).put("mname", MNAME).put("wid", WID).put("wname", MNAME)
                    .put("rec_name", order.address.optString("receiver_name"))
                    .put("rec_phone", order.address.optString("phone")).put("pay_type", 0)
                    .put("pay_time", order.payTime == 0 ? "" : time(order.payTime)).put("seller_contact", MCONTACT)
                    .put("order_status_desc", describe(order)).put("pay_time_limit", payTimeLeft(order))
                    .put("order_status_enum", mall ? mallStatus(order) : order.status).put("sku_list", skuList(order))
                    .put("delivery_company", order.deliveryNo.isEmpty() ? "" : MNAME + "配送")
                    .put("delivery_deliveryNo", order.deliveryNo));
        }
        return new JSONObject().put("order_list", list).put("current_order_status", status)
                .put("current_pay_status", pay).put("current_isComment_status", data.optString("is_comment"))
                .put("page_info", new JSONObject().put("current_page", page)
                        .put("total_page", (found.size() + size - 1) / size));
    }

    /** The order's track, newest first: what has happened to it so far (entries of these two field names). */
    private static JSONArray track(Order order, String text, String at) throws Exception {
        JSONArray track = new JSONArray();
        if (order.shipTime != 0) {
            track.put(new JSONObject().put(text, MNAME + "配送已发出，送往" + order.address.optString("city_name")
                    + order.address.optString("area_name") + order.address.optString("community_name"))
                    .put(at, time(order.shipTime)));
        }
        if (order.payTime != 0) {
            track.put(new JSONObject().put(text, "订单已支付，等待" + MNAME + "仓库发货").put(at, time(order.payTime)));
        }
        track.put(new JSONObject().put(text, "订单已提交").put(at, time(order.created)));
        return track;
    }

    private static JSONObject orderDetail(Order order, boolean mall) throws Exception {
        JSONObject a = order.address;
        int count = 0;
        for (Line line : order.lines) {
            count += line.num;
        }
        String carrier = order.deliveryNo.isEmpty() ? "" : MNAME + "配送";
        return new JSONObject().put("order_id", order.id).put("merger_id", order.mergeId).put("order_type", 0)
                .put("order_status", order.status).put("order_status_enum", mall ? mallStatus(order) : order.status)
                .put("delivery_company", carrier).put("delivery_deliveryNo", order.deliveryNo)
                .put("delivery_detail", new JSONObject().put("delivery_company", carrier)
                        .put("delivery_ticket_no", order.deliveryNo)
                        .put("newest_express_info", track(order, "content", "deliver_time")))
                .put("mid", MID)
                .put("mname", MNAME).put("wid", WID).put("wname", MNAME)
                .put("receiver_name", a.optString("receiver_name")).put("receiver_mobile", a.optString("phone"))
                .put("receiver_address_detail", a.optString("province_name") + a.optString("city_name")
                        + a.optString("area_name") + a.optString("community_name") + a.optString("detail"))
                .put("order_origin_money", yuan(order.origin)).put("order_money", yuan(order.money))
                .put("delivery_money", "0.00").put("order_create_time", time(order.created))
                .put("system_current_time", time(System.currentTimeMillis())).put("total_product_number", count)
                .put("coupon_list", order.coupon == null ? new JSONArray() : new JSONArray()
                        .put(coupon(order.coupon).put("coupon_amount", yuan(order.origin - order.money))))
                .put("sku_list", skuList(order))
                .put("order_status_desc", describe(order)).put("pay_type", 0).put("pay_status", order.payStatus)
                .put("pay_time", order.payTime == 0 ? "" : time(order.payTime))
                .put("pay_time_limit", payTimeLeft(order)).put("shipping_type", 0).put("seller_contact", MCONTACT)
                .put("is_comment", 0).put("pay_type_desc", order.payStatus == 1 ? "余额支付" : "");
    }
}
