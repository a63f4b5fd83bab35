/*
 * Stand-in for the life-circle course service (life.example v1/home/course/*, v1/connoisseur/*), answered in
 * memory. A small catalog stands for the service's own: two experts and two
 * course series of two lessons each, one lesson free and one paid. A paid lesson is open (isBuy 2) only to a user
 * who has bought it with the shop balance; the pay stand-ins answer unpaid, so otherwise it stays locked (isBuy 1).
 * A lesson's own info lists no lessons (a series lists its lessons). The video orders (shop.example
 * v1/shjOrder/shjOrder.create) are kept per user at the catalog's price, and their pay call (shop-api.example
 * v1/zwpay/user.merger.pay) hands back the pay provider's order string; the shop balance (shop-api.example
 * v2/pay/payment.yue) pays one when it covers the price, and the lesson is bought.
 * The courses a user has joined or finished are kept from the app's calls; so are the likes (course.praise: one per
 * user, a second one takes it back), which a course's info counts. Each course names goods of ShopService's catalog
 * (goodsId), which shop.example v1/goods/sku.list.detail.get answers. An expert page shows the expert's series
 * and the goods articles of MixShopService by that expert. Check-ins (life.example v1/clock/*, v1/record/*): every
 * user starts with the first three of the service's clocks, adds others (getClockInfoList lists those not added,
 * addUserClock adds one) and deletes any (deleteClockById); each is checked in once a day; the days checked in are
 * kept, and a clock's detail (v1/clock/getClockInfo) counts them, with the challenge days the user set (setClockTime,
 * 21 until set, answered with the user's notes on that clock); its statistics (sumClock) list the check-ins of the
 * month asked; so are the notes a user writes on a clock (its records, newest first); a clock's ranking orders its
 * users by days checked in. Answers carry ok/code/message/data.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LifeService implements StandInServer.Service {

    /** expert id, name, one-line introduction. */
    static final String[][] EXPERTS = {
            {"7", "王师傅", "二十年家常菜厨师"},
            {"8", "李老师", "西点烘焙讲师"},
    };

    /** course id, series id (0 for a series), expert id, name, price in cents, course type, its goods (shop sku ids). */
    private static final String[][] COURSES = {
            {"1", "0", "7", "家常菜入门", "0", "1", "20006,20007"},
            {"101", "1", "7", "刀工基础", "0", "1", "20004,20005"},
            {"102", "1", "7", "火候掌握", "990", "1", "20007"},
            {"2", "0", "8", "烘焙入门", "0", "2", "20001"},
            {"201", "2", "8", "认识烤箱", "0", "2", "20001"},
            {"202", "2", "8", "戚风蛋糕", "1990", "2", "20007"},
    };

    /** user id -> bought course ids. */
    static final Map<String, Set<String>> BOUGHT = new ConcurrentHashMap<>();
    /** user id -> joined course ids. */
    static final Map<String, Set<String>> JOINED = new ConcurrentHashMap<>();
    /** user id -> finished course ids (a subset of the joined ones). */
    static final Map<String, Set<String>> FINISHED = new ConcurrentHashMap<>();
    /** course id -> the users who like it. */
    static final Map<String, Set<String>> PRAISED = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        JSONObject body = request.json();
        JSONObject data = body.optJSONObject("data") == null ? new JSONObject() : body.optJSONObject("data");
        switch (request.path) {
            case "/v1/home/course/getCoursePage":
                return coursePage(data);
            case "/v1/home/course/getCourseInfo":
                return courseInfo(data.optString("user_id"), data.optString("course_id"));
            case "/v1/clock/getClockIndex":
                return clockIndex(data.optString("user_id"));
            case "/v1/clock/addClock":
                return checkIn(data.optString("user_id"), data.optInt("clock_id"));
            case "/v1/clock/getClockInfo":
                return clockInfo(data.optString("user_id"), data.optInt("clock_id"));
            case "/v1/clock/getClockInfoList":
                return clockInfoList(data.optString("user_id"));
            case "/v1/clock/addUserClock":
                return userClock(data.optString("user_id"), data.optInt("clock_id"), true);
            case "/v1/clock/deleteClockById":
                return userClock(data.optString("user_id"), data.optInt("clock_id"), false);
            case "/v1/clock/setClockTime":
                return setChallenge(data.optString("user_id"), data.optInt("clock_id"), data.optInt("challenge_clock_day"));
            case "/v1/clock/sumClock":
                return sumClock(data.optString("user_id"), data.optInt("clock_id"),
                        data.optString("year") + "-" + data.optString("clock_time"));
            case "/v1/connoisseur/info":
                return expertInfo(data.optString("connoisseur_id"));
            case "/v1/connoisseur/all.course":
                return expertCourses(data.optString("connoisseur_id"));
            case "/v1/mixshop/connoisseur.list.hw":
                // the expert's goods articles are those of the shop's articles service
                return PersonalService.ok(true, 0, "成功", MixShopService.index(data));
            case "/v1/record/addClockRecord":
                return addRecord(data.optString("user_id"), data.optInt("clock_id"), data.optString("content"));
            case "/v1/record/getClockRecordList":
                return records(data.optString("user_id"), data.optInt("clock_id"), data.optInt("page", 1),
                        data.optInt("page_size", 10));
            case "/v1/clock/selectSourClock":
                return ranking(data.optString("user_id"), data.optInt("clock_id"));
            case "/v1/home/course/updateUserCourse":
                return updateUserCourse(data.optString("user_id"), data.optString("course_id"), data.optInt("action"));
            case "/v1/home/course/course.praise":
                return praise(data.optString("user_id"), data.optString("course_id"));
            case "/v1/goods/sku.list.detail.get":
                return goods(data.optString("sku_ids"), data.optString("wid"));
            case "/v1/home/course/my.course":
                return myCourses(data.optString("user_id"), data.optInt("type"));
            case "/v1/shjOrder/shjOrder.create":
                return createOrder(data.optString("user_id"), data.optString("cid"));
            case "/v1/zwpay/user.merger.pay":
                return payOrder(data.optString("user_id"), data.optString("order_ids"));
            case "/v2/pay/payment.yue":
                return payByBalance(data.optString("user_id"), data.optString("order_ids"));
            default:
                return null;
        }
    }

    private static String[] course(String id) {
        for (String[] c : COURSES) {
            if (c[0].equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject expert(String id) throws Exception {
        for (String[] e : EXPERTS) {
            if (e[0].equals(id)) {
                return new JSONObject().put("id", e[0]).put("name", e[1]).put("AWordIntroduction", e[2])
                        .put("userLogo", "").put("headPortrait", "");
            }
        }
        return null;
    }

    private static int lessons(String seriesId) {
        int n = 0;
        for (String[] c : COURSES) {
            n += c[1].equals(seriesId) ? 1 : 0;
        }
        return n;
    }

    private static int joined(String courseId) {
        int n = 0;
        for (Set<String> courses : JOINED.values()) {
            n += courses.contains(courseId) ? 1 : 0;
        }
        return n;
    }

    /** 0 free, 1 still to be bought, 2 bought. */
    private static int isBuy(String userId, String[] course) {
        if (Integer.parseInt(course[4]) == 0) {
            return 0;
        }
        return BOUGHT.getOrDefault(userId, new CopyOnWriteArraySet<>()).contains(course[0]) ? 2 : 1;
    }

    /** The series of a course type (0: all), ten to a page. */
    private static StandInServer.Response coursePage(JSONObject data) throws Exception {
        int type = data.optInt("course_type_id");
        int page = Math.max(1, data.optInt("page", 1));
        int size = Math.max(1, data.optInt("page_size", 10));
        JSONArray result = new JSONArray();
        int index = 0;
        for (String[] c : COURSES) {
            if (c[1].equals("0") && (type == 0 || Integer.parseInt(c[5]) == type)) {
                if (index >= (page - 1) * size && index < page * size) {
                    result.put(new JSONObject().put("id", Integer.parseInt(c[0])).put("courseName", c[3])
                            .put("graphicUrl", "").put("taglibPrise", "")
                            .put("sectionNumber", String.valueOf(lessons(c[0])))
                            .put("joinNumber", String.valueOf(joined(c[0])))
                            .put("ycShjConnoisseurInfo", expert(c[2])));
                }
                index++;
            }
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("pageVo", new JSONObject().put("result", result)));
    }

    private static StandInServer.Response courseInfo(String userId, String courseId) throws Exception {
        String[] course = course(courseId);
        if (course == null) {
            return PersonalService.ok(false, 1, "课程不存在", null);
        }
        String seriesId = course[1].equals("0") ? course[0] : course[1];
        JSONArray lessons = new JSONArray();
        int number = 0;
        int section = 0;
        for (String[] c : COURSES) {
            if (c[1].equals(seriesId)) {
                number++;
                section = c[0].equals(courseId) ? number : section;
                lessons.put(new JSONObject().put("id", Integer.parseInt(c[0])).put("courseName", c[3])
                        .put("isBuy", isBuy(userId, c)).put("currentPrise", Integer.parseInt(c[4]))
                        .put("graphicUrl", "").put("joinStatus", joinStatus(userId, c[0])));
            }
        }
        int buy = isBuy(userId, course);
        JSONObject info = new JSONObject().put("id", course[0]).put("courseName", course[3]).put("isBuy", buy)
                .put("currentPrise", Integer.parseInt(course[4])).put("linePrise", Integer.parseInt(course[4]))
                .put("sectionNumber", lessons(seriesId)).put("whichSection", String.valueOf(section))
                .put("courseType", Integer.parseInt(course[5])).put("joinNumber", String.valueOf(joined(course[0])))
                .put("courseAbstract", course[3]).put("courseIntroduction", course[3]).put("isExclusive", "0")
                .put("voidHomepageUrl", "").put("goodsId", course[6]);
        if (buy != 1) {
            // the video's address is given only to a user who may watch it
            info.put("voidUrl", "http://life.example/video/" + course[0] + ".mp4");
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("ycShjCourseInfo", info)
                .put("ycShjConnoisseurInfo", expert(course[2]))
                .put("ycShjCourseInfos", course[1].equals("0") ? lessons : new JSONArray()) // a lesson lists none
                .put("supportNum", String.valueOf(praised(courseId).size())).put("hasPraise", praised(courseId).contains(userId))
                .put("joinStatus", joinStatus(userId, course[0])));
    }

    private static Set<String> praised(String courseId) {
        return PRAISED.computeIfAbsent(courseId, k -> new CopyOnWriteArraySet<>());
    }

    /** A like counts once per user: a second one takes it back. */
    private static StandInServer.Response praise(String userId, String courseId) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (course(courseId) == null) {
            return PersonalService.ok(false, 1, "课程不存在", null);
        }
        if (!praised(courseId).add(userId)) {
            praised(courseId).remove(userId);
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", true));
    }

    /** The shop's goods of these sku ids (comma-separated) in the shop's warehouse. */
    private static StandInServer.Response goods(String skuIds, String wid) throws Exception {
        JSONArray list = new JSONArray();
        for (String id : skuIds.split(",")) {
            ShopService.Sku sku = ShopService.CATALOG.get(id);
            if (sku != null && ShopService.WID.equals(wid)) {
                list.put(new JSONObject().put("sku_id", sku.id).put("t_pic", sku.pic()).put("title", sku.title)
                        .put("price", ShopService.yuan(sku.price)).put("discount", ShopService.yuan(sku.price)));
            }
        }
        return ShopService.ok(new JSONObject().put("list", list));
    }

    /** 0 not joined, 1 joined, 2 finished. */
    private static int joinStatus(String userId, String courseId) {
        if (FINISHED.getOrDefault(userId, new CopyOnWriteArraySet<>()).contains(courseId)) {
            return 2;
        }
        return JOINED.getOrDefault(userId, new CopyOnWriteArraySet<>()).contains(courseId) ? 1 : 0;
    }

    private static StandInServer.Response expertInfo(String expertId) throws Exception {
        JSONObject expert = expert(expertId);
        if (expert == null) {
            return PersonalService.ok(false, 1, "行家不存在", null);
        }
        return PersonalService.ok(true, 0, "成功", expert.put("userId", expertId).put("homepagePictures", "")
                .put("introduction", "<p>" + expert.getString("AWordIntroduction") + "</p>"));
    }

    /** The series an expert teaches (none for an unknown one). */
    private static StandInServer.Response expertCourses(String expertId) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] c : COURSES) {
            if (c[1].equals("0") && c[2].equals(expertId)) {
                list.put(series(c).put("isBuy", 0).put("courseType", Integer.parseInt(c[5]))
                        .put("sectionNumber", lessons(c[0])).put("joinNumber", joined(c[0])));
            }
        }
        return PersonalService.ok(true, 0, "成功", list);
    }

    private static JSONObject series(String[] c) throws Exception {
        return new JSONObject().put("id", Integer.parseInt(c[0])).put("courseName", c[3]).put("graphicUrl", "")
                .put("taglibPrise", "").put("ycShjConnoisseurInfo", expert(c[2]));
    }

    /** action 1 joins a course (a paid one only once bought), 2 finishes a joined one, 0 leaves it. */
    private static StandInServer.Response updateUserCourse(String userId, String courseId, int action) throws Exception {
        String[] course = course(courseId);
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (course == null) {
            return PersonalService.ok(false, 1, "课程不存在", null);
        }
        Set<String> joined = JOINED.computeIfAbsent(userId, k -> new CopyOnWriteArraySet<>());
        Set<String> finished = FINISHED.computeIfAbsent(userId, k -> new CopyOnWriteArraySet<>());
        if (action == 1 && isBuy(userId, course) == 1) {
            return PersonalService.ok(false, 2, "课程未购买", null);
        }
        if (action == 2 && !joined.contains(courseId)) {
            return PersonalService.ok(false, 3, "尚未参加该课程", null);
        }
        if (action == 1) {
            joined.add(courseId);
        } else if (action == 2) {
            finished.add(courseId);
        } else {
            joined.remove(courseId);
            finished.remove(courseId);
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", true).put("action", action));
    }

    /** user id -> order id -> the course order: order id, course id, price in cents, "paid" once paid (else null). */
    static final Map<String, Map<String, String[]>> ORDERS = new ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicLong ORDER_IDS = new java.util.concurrent.atomic.AtomicLong();

    /** An order for a lesson still to be bought, at the catalog's price, to be paid within 15 minutes. */
    private static StandInServer.Response createOrder(String userId, String courseId) throws Exception {
        String[] course = course(courseId);
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (course == null || isBuy(userId, course) != 1) {
            return PersonalService.ok(false, 1, course == null ? "课程不存在" : "课程无需购买", null);
        }
        String id = String.valueOf(ORDER_IDS.incrementAndGet());
        long deadline = System.currentTimeMillis() + 15 * 60 * 1000;
        ORDERS.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(id, new String[]{id, course[0], course[4], null});
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("merge_id", id).put("order_ids", id)
                .put("total_money", Integer.parseInt(course[4])).put("effectime", deadline));
    }

    /**
     * The pay provider's order string for a course order (the shop's own orders are the shop's); the lesson is bought
     * only when the provider reports the payment, which its stand-in never does.
     */
    private static StandInServer.Response payOrder(String userId, String orderId) throws Exception {
        String[] order = ORDERS.getOrDefault(userId, new ConcurrentHashMap<>()).get(orderId);
        if (order == null) {
            return null;
        }
        return ShopService.ok(new JSONObject().put("paystr", "out_trade_no=" + order[0] + "&total_amount="
                + ShopService.yuan(Integer.parseInt(order[2])) + "&subject=" + course(order[1])[3]));
    }

    /**
     * The balance payment of a course order: the price is taken from the balance that the shop keeps for the user, and
     * the lesson is bought; a balance short of the price is refused as the shop refuses it.
     */
    private static StandInServer.Response payByBalance(String userId, String orderId) throws Exception {
        String[] order = ORDERS.getOrDefault(userId, new ConcurrentHashMap<>()).get(orderId);
        if (order == null) {
            return null;
        }
        ShopService.Account account = ShopService.account(userId);
        synchronized (account) {
            if (order[3] != null) {
                return ShopService.fail(409, "订单状态不允许支付");
            }
            if (Integer.parseInt(order[2]) > account.balance()) {
                return ShopService.ok(new JSONObject().put("payStatus", false).put("show", "余额不足"));
            }
            account.used += Integer.parseInt(order[2]);
            order[3] = "paid";
        }
        BOUGHT.computeIfAbsent(userId, k -> new CopyOnWriteArraySet<>()).add(order[1]);
        return ShopService.ok(new JSONObject().put("payStatus", true).put("show", "支付成功"));
    }

    /** type 1: the courses joined and not finished; type 2: the finished ones. */
    private static StandInServer.Response myCourses(String userId, int type) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        JSONArray result = new JSONArray();
        for (String[] c : COURSES) {
            if (joinStatus(userId, c[0]) == type && type != 0) {
                result.put(series(c).put("sectionNumber", String.valueOf(c[1].equals("0") ? lessons(c[0]) : 1))
                        .put("joinNumber", String.valueOf(joined(c[0]))));
            }
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", result));
    }

    /** clock id, name: the service's check-ins; every user starts with the first three. */
    private static final String[][] CLOCKS = {
            {"1", "早起"},
            {"2", "喝八杯水"},
            {"3", "自己做早餐"},
            {"4", "读书半小时"},
            {"5", "运动一小时"},
    };

    private static final List<Integer> STARTING = java.util.Arrays.asList(1, 2, 3);
    /** user id -> the ids of the clocks the user has (added and not deleted). */
    static final Map<String, Set<Integer>> ADDED = new ConcurrentHashMap<>();
    /** user id -> clock id -> the days of the challenge the user set (21 until set). */
    static final Map<String, Map<Integer, Integer>> CHALLENGE = new ConcurrentHashMap<>();

    private static Set<Integer> added(String userId) {
        return ADDED.computeIfAbsent(userId, k -> new CopyOnWriteArraySet<>(STARTING));
    }

    /** user id -> clock id -> the days (yyyy-MM-dd) checked in. */
    static final Map<String, Map<Integer, java.util.SortedSet<String>>> CHECKED = new ConcurrentHashMap<>();

    private static String day(int daysAgo) {
        return java.time.LocalDate.now().minusDays(daysAgo).toString();
    }

    private static java.util.SortedSet<String> days(String userId, int clockId) {
        return CHECKED.computeIfAbsent(userId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(clockId, k -> new java.util.concurrent.ConcurrentSkipListSet<>());
    }

    private static StandInServer.Response clockIndex(String userId) throws Exception {
        boolean known = SsoService.userById(userId) != null;
        JSONArray list = new JSONArray();
        java.util.Collection<Integer> mine = known ? added(userId) : STARTING;
        for (String[] clock : CLOCKS) {
            if (mine.contains(Integer.parseInt(clock[0]))) {
                list.put(clock(known ? userId : null, clock));
            }
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("clockInfoVolist", list));
    }

    /** The clocks a signed-in user has not added. */
    private static StandInServer.Response clockInfoList(String userId) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        JSONArray list = new JSONArray();
        for (String[] clock : CLOCKS) {
            if (!added(userId).contains(Integer.parseInt(clock[0]))) {
                list.put(clock(userId, clock));
            }
        }
        return PersonalService.ok(true, 0, "成功", list);
    }

    /** Adds a clock to the user's (add) or takes it off. */
    private static StandInServer.Response userClock(String userId, int clockId, boolean add) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (clockOf(clockId) == null) {
            return PersonalService.ok(false, 1, "打卡项目不存在", null);
        }
        boolean changed = add ? added(userId).add(clockId) : added(userId).remove(clockId);
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", changed));
    }

    private static StandInServer.Response setChallenge(String userId, int clockId, int days) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (clockOf(clockId) == null) {
            return PersonalService.ok(false, 1, "打卡项目不存在", null);
        }
        CHALLENGE.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(clockId, days);
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", new JSONArray(records(userId, clockId))));
    }

    /** A clock's counts with the user's check-ins of one month (yyyy-MM), each at the start of its day. */
    private static StandInServer.Response sumClock(String userId, int clockId, String month) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (clockOf(clockId) == null) {
            return PersonalService.ok(false, 1, "打卡项目不存在", null);
        }
        JSONArray log = new JSONArray();
        for (String day : days(userId, clockId)) {
            if (day.startsWith(month)) {
                log.put(new JSONObject().put("userId", Integer.parseInt(userId)).put("clockId", clockId).put("clockTime",
                        java.time.LocalDate.parse(day).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
            }
        }
        return PersonalService.ok(true, 0, "成功", clock(userId, clockOf(clockId)).put("ycShjUserClockLog", log));
    }

    /** A clock as a user has it (no user: not checked in). */
    private static JSONObject clock(String userId, String[] clock) throws Exception {
        int clockId = Integer.parseInt(clock[0]);
        java.util.SortedSet<String> days = userId != null ? days(userId, clockId) : new java.util.TreeSet<>();
        int continuous = 0;
        // a run ends at today or yesterday
        for (int back = days.contains(day(0)) ? 0 : 1; days.contains(day(back)); back++) {
            continuous++;
        }
        return new JSONObject().put("id", clockId).put("clockId", clockId).put("clockName", clock[1])
                .put("userId", userId != null ? Integer.parseInt(userId) : 0).put("clockPic", "").put("clockedPic", "")
                .put("totalCount", days.size()).put("continusCount", continuous)
                .put("lastClockTime", days.isEmpty() ? JSONObject.NULL : days.last())
                .put("hasClock", days.contains(day(0))).put("hasAdd", userId != null && added(userId).contains(clockId))
                .put("status", 1).put("challengeClockDay", userId == null ? 21
                        : CHALLENGE.getOrDefault(userId, new ConcurrentHashMap<>()).getOrDefault(clockId, 21));
    }

    /** One clock's detail for a signed-in user. */
    private static StandInServer.Response clockInfo(String userId, int clockId) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        String[] clock = clockOf(clockId);
        return clock == null ? PersonalService.ok(false, 1, "打卡项目不存在", null)
                : PersonalService.ok(true, 0, "成功", clock(userId, clock));
    }

    /** The default clock of this id, or null. */
    private static String[] clockOf(int clockId) {
        for (String[] clock : CLOCKS) {
            if (Integer.parseInt(clock[0]) == clockId) {
                return clock;
            }
        }
        return null;
    }

    /** One check-in a day for each clock; a second one the same day is refused. */
    private static StandInServer.Response checkIn(String userId, int clockId) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (clockOf(clockId) == null) {
            return PersonalService.ok(false, 1, "打卡项目不存在", null);
        }
        boolean added = days(userId, clockId).add(day(0));
        return PersonalService.ok(true, 0, added ? "打卡成功" : "今天已经打过卡了", new JSONObject().put("result", added));
    }

    /** user id -> clock id -> the user's notes on it, newest first: content (the app's Base64 text) and time. */
    static final Map<String, Map<Integer, List<JSONObject>>> RECORDS = new ConcurrentHashMap<>();

    private static List<JSONObject> records(String userId, int clockId) {
        return RECORDS.computeIfAbsent(userId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(clockId, k -> new CopyOnWriteArrayList<>());
    }

    private static StandInServer.Response addRecord(String userId, int clockId, String content) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        if (clockOf(clockId) == null) {
            return PersonalService.ok(false, 1, "打卡项目不存在", null);
        }
        // the time as the app reads it back (java.util.Date's parse)
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
        records(userId, clockId).add(0, new JSONObject().put("content", new JSONObject().put("bytes", content))
                .put("createTime", time));
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", true));
    }

    private static StandInServer.Response records(String userId, int clockId, int page, int size) throws Exception {
        if (SsoService.userById(userId) == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        List<JSONObject> all = records(userId, clockId);
        JSONArray result = new JSONArray();
        for (int i = (Math.max(1, page) - 1) * size; i < Math.min(all.size(), Math.max(1, page) * size); i++) {
            result.put(all.get(i));
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("result", result));
    }

    /** A clock's ten users with the most days checked in, the asking user's own row and rank (1 + those ahead). */
    private static StandInServer.Response ranking(String userId, int clockId) throws Exception {
        SsoService.User me = SsoService.userById(userId);
        if (me == null) {
            return PersonalService.ok(false, 401, "用户未登录", null);
        }
        List<SsoService.User> users = new ArrayList<>();
        for (String id : CHECKED.keySet()) {
            SsoService.User user = SsoService.userById(id);
            if (user != null && !days(id, clockId).isEmpty()) {
                users.add(user);
            }
        }
        users.sort((a, b) -> days(b.userId, clockId).size() - days(a.userId, clockId).size());
        JSONArray clocks = new JSONArray();
        for (SsoService.User user : users.subList(0, Math.min(10, users.size()))) {
            clocks.put(rankRow(user, clockId));
        }
        int ahead = 0;
        for (SsoService.User user : users) {
            ahead += days(user.userId, clockId).size() > days(userId, clockId).size() ? 1 : 0;
        }
        return PersonalService.ok(true, 0, "成功", new JSONObject().put("clocks", clocks)
                .put("userClosk", rankRow(me, clockId)).put("size", ahead + 1));
    }

    private static JSONObject rankRow(SsoService.User user, int clockId) throws Exception {
        return new JSONObject().put("picUrl", user.info.optString("user_face_image"))
                .put("nickName", user.info.optString("user_nick_name"))
                .put("totalCount", String.valueOf(days(user.userId, clockId).size()));
    }
}
