/*
 * Stand-in for the food-management service (port 8100, path service/): its client token (access), the public food
 * catalog, the foods kept per fridge (the device id the app sends, "ha"+userId when no fridge is bound), the top foods
 * of a user, catalog search, custom foods and the food-expiry push binding (v1/device/bindSimple, unbind). Everything
 * is kept in memory; the catalog is a small seed, as the real service has a fixed one, each food with its effects,
 * the people it suits and its nutrients per 100 g (element, and as text element_json, which the search's readers
 * take). An added food takes the category (and effects and people) of its catalog entry, or of the device's custom
 * food of its name; a food's detail and the top foods carry them. A call without a known token is answered with
 * errorno 20001, which the app reads as "fetch a new token".
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class FoodService implements StandInServer.Service {

    /** Catalog seed: category id (0 to 4, the ids the app preloads), category name, then food name and shelf life in days. */
    private static final Object[][] CATALOG = {
            {0, "蔬菜", "白菜", 7, "西红柿", 7, "黄瓜", 5, "土豆", 30},
            {1, "水果", "苹果", 30, "香蕉", 5, "橙子", 20},
            {2, "肉类", "猪肉", 3, "牛肉", 3, "鸡肉", 2},
            {3, "水产", "鲫鱼", 2, "虾", 2},
            {4, "蛋奶", "鸡蛋", 30, "牛奶", 7},
    };
    /**
     * Each catalog food's effects and the people it suits (each 、-separated), and its nutrients per 100 g in the order
     * of NUTRIENTS ("—" where the food has none), after published food-composition tables.
     */
    private static final String[][] EFFECTS = {
            {"白菜", "清热除烦、通利肠胃", "便秘者、老人", "18 1.5 0.1 3.2 0.8 20 31 50"},
            {"西红柿", "生津止渴、健胃消食", "食欲不振者、儿童", "20 0.9 0.2 4.0 0.5 92 19 10"},
            {"黄瓜", "清热利水", "减肥者", "16 0.8 0.2 2.9 0.5 15 9 24"},
            {"土豆", "和胃健中", "脾胃虚弱者", "77 2.0 0.2 17.2 0.7 5 27 8"},
            {"苹果", "生津润肺、止泻", "儿童、老人", "54 0.2 0.2 13.5 1.2 3 4 4"},
            {"香蕉", "润肠通便", "便秘者", "93 1.4 0.2 22.0 1.2 10 8 7"},
            {"橙子", "开胃理气", "食欲不振者", "48 0.8 0.2 11.1 0.6 27 33 20"},
            {"猪肉", "滋阴润燥", "体虚者", "395 13.2 37.0 2.4 — 18 — 6"},
            {"牛肉", "补中益气、强健筋骨", "体虚者、运动人群", "125 19.9 4.2 2.0 — 7 — 23"},
            {"鸡肉", "温中益气", "产妇、老人", "167 19.3 9.4 1.3 — 48 — 9"},
            {"鲫鱼", "健脾利湿", "产妇、脾胃虚弱者", "108 17.1 2.7 3.8 — 17 — 79"},
            {"虾", "补肾益气", "中老年人", "93 18.6 0.8 2.8 — 15 — 62"},
            {"鸡蛋", "滋阴养血", "儿童、孕妇", "144 13.3 8.8 2.8 — 234 — 56"},
            {"牛奶", "补钙安神", "儿童、老人", "54 3.0 3.2 3.4 — 24 1 104"},
    };
    /** The nutrients of EFFECTS, with their units: kcal, g, g, g, g, μg, mg, mg. */
    private static final String[] NUTRIENTS = {"能量", "蛋白质", "脂肪", "碳水化合物", "膳食纤维", "维生素A", "维生素C", "钙"};

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    /** Foods per device id, in the order they were put in. */
    private static final Map<String, List<JSONObject>> FRIDGES = new ConcurrentHashMap<>();
    /** How often each user put each food in: userId -> name -> count. */
    private static final Map<String, Map<String, Integer>> ADDED = new ConcurrentHashMap<>();
    /** Push bindings: mac -> userId. */
    private static final Map<String, String> BINDINGS = new ConcurrentHashMap<>();
    /** Custom foods per device id. */
    private static final Map<String, List<JSONObject>> CUSTOM = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    /** The user a food-expiry push is bound to for this mac, or null (what the push side would read). */
    public static String boundUser(String mac) {
        return BINDINGS.get(mac);
    }

    /** How many foods the service keeps for this device id (what the fridge's food list holds). */
    public static int count(String deviceId) {
        List<JSONObject> foods = fridge(deviceId);
        synchronized (foods) {
            return foods.size();
        }
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request r) throws Exception {
        int at = r.path.indexOf("/service/");
        if (at < 0) {
            return null;
        }
        String method = r.path.substring(at + "/service/".length());
        if (method.equals("access")) {
            if (isEmpty(r.param("client_id")) || isEmpty(r.param("client_secret"))) {
                return StandInServer.Response.json(new JSONObject().put("error", "invalid_client"));
            }
            String token = UUID.randomUUID().toString();
            TOKENS.add(token);
            return StandInServer.Response.json(new JSONObject().put("access_token", token)
                    .put("token_type", "bearer").put("expires_in", 7200));
        }
        if (method.equals("v1/food/getDataList")) {
            return null;
        }
        if (!method.startsWith("v1/")) {
            return null;
        }
        if (!TOKENS.contains(String.valueOf(r.param("access_token")))) {
            return result(20001, "access_token无效", null);
        }
        JSONObject body = r.json();
        switch (method) {
            case "v1/food/getList":
                return result(0, "ok", list(fridge(body.optString("userId"))));
            case "v1/food/getTopByUser":
                return result(0, "ok", top(body.optString("userId")));
            case "v1/food/batchFridgeFoods":
                return batch(body);
            case "v1/food/getNewPublicFoodCatalogList":
            case "v1/food/getPublicFoodCatalog": {
                JSONArray out = new JSONArray();
                for (Object[] c : CATALOG) {
                    out.put(new JSONObject().put("id", c[0]).put("name", c[1])
                            .put("catalogId", String.valueOf(c[0])).put("catalogName", c[1]));
                }
                return result(0, "ok", out);
            }
            case "v1/food/getNewPublicFoodList":
            case "v1/food/getPublicFood": {
                String id = body.has("classifyFaceId") ? body.optString("classifyFaceId")
                        : body.optString("catalogId");
                JSONArray out = new JSONArray();
                for (JSONObject food : catalog()) {
                    if (String.valueOf(food.getInt("catalogId")).equals(id)) {
                        out.put(food);
                    }
                }
                return result(0, "ok", out);
            }
            case "v1/food/searchPublicFoodByName": {
                String name = body.optString("name").trim();
                boolean exact = body.optInt("matchMode") == 1;
                JSONArray out = new JSONArray();
                for (JSONObject food : catalog()) {
                    String n = food.getString("name");
                    if (!name.isEmpty() && (exact ? n.equals(name) : n.contains(name))) {
                        out.put(food);
                    }
                }
                return result(0, "ok", out);
            }
            case "v1/food/batchFridgeFoodsRepo":
                return custom(body);
            case "v1/food/getDetail": {
                for (JSONObject food : fridge(body.optString("mac"))) {
                    if (food.optLong("createTime") == body.optLong("createTime")) {
                        return result(0, "ok", food);
                    }
                }
                return result(1, "食材不存在", null);
            }
            case "v1/device/bindSimple":
                if (isEmpty(body.optString("mac")) || isEmpty(body.optString("userId"))) {
                    return result(1, "参数错误", null);
                }
                BINDINGS.put(body.getString("mac"), body.getString("userId"));
                return result(0, "ok", null);
            case "v1/device/unbind":
                if (!body.optString("userId").equals(BINDINGS.get(body.optString("mac")))) {
                    return result(1, "未绑定", null);
                }
                BINDINGS.remove(body.optString("mac"));
                return result(0, "ok", null);
            default:
                return null;
        }
    }

    private static List<JSONObject> catalog() throws Exception {
        List<JSONObject> foods = new ArrayList<>();
        for (Object[] c : CATALOG) {
            for (int i = 2; i < c.length; i += 2) {
                int id = ((Integer) c[0] + 1) * 100 + i / 2;
                foods.add(new JSONObject().put("id", id).put("foodId", String.valueOf(id)).put("name", c[i])
                        .put("catalogId", c[0]).put("catalogName", c[1]).put("classifyFaceId", c[0])
                        .put("classifyFaceName", c[1]).put("shelfLife", c[i + 1]).put("picUrl", "")
                        .put("imgUrl", ""));
                for (String[] e : EFFECTS) {
                    if (e[0].equals(c[i])) {
                        JSONArray element = new JSONArray();
                        String[] counts = e[3].split(" ");
                        for (int n = 0; n < NUTRIENTS.length; n++) {
                            element.put(new JSONObject().put("foodId", id).put("elementName", NUTRIENTS[n])
                                    .put("elementCount", counts[n]));
                        }
                        foods.get(foods.size() - 1).put("effects", items(e[1], "gongxiao"))
                                .put("crowds", items(e[2], "beneficial_group")).put("element", element)
                                .put("element_json", element.toString());
                    }
                }
            }
        }
        return foods;
    }

    private static JSONArray items(String text, String key) throws Exception {
        JSONArray out = new JSONArray();
        for (String item : text.split("、")) {
            out.put(new JSONObject().put(key, item));
        }
        return out;
    }

    /** The catalog entry of this name, else the device's custom food of this name as the app sent it, else null. */
    private static JSONObject entry(String name, String deviceId) throws Exception {
        for (JSONObject food : catalog()) {
            if (food.getString("name").equals(name)) {
                return food;
            }
        }
        List<JSONObject> custom = CUSTOM.getOrDefault(deviceId.toLowerCase(), new ArrayList<>());
        synchronized (custom) {
            for (JSONObject food : custom) {
                if (name.equals(food.optString("name"))) {
                    return food;
                }
            }
        }
        return null;
    }

    private static List<JSONObject> fridge(String deviceId) {
        return FRIDGES.computeIfAbsent(deviceId == null ? "" : deviceId.toLowerCase(), k -> new ArrayList<>());
    }

    private static JSONArray list(List<JSONObject> foods) {
        synchronized (foods) {
            return new JSONArray(foods);
        }
    }

    /** Adds, updates and deletes foods of one device; answers the foods the device holds afterwards. */
    private static StandInServer.Response batch(JSONObject body) throws Exception {
        String deviceId = body.optString("deviceId");
        if (isEmpty(deviceId)) {
            return result(1, "deviceId不能为空", null);
        }
        List<JSONObject> foods = fridge(deviceId);
        String userId = body.optString("userId");
        JSONArray add = body.optJSONArray("addFridgeFoods");
        JSONArray update = body.optJSONArray("updateFridgeFoods");
        JSONArray del = body.optJSONArray("delFridgeFoods");
        synchronized (foods) {
            for (int i = 0; add != null && i < add.length(); i++) {
                JSONObject in = add.getJSONObject(i);
                if (isEmpty(in.optString("name"))) {
                    return result(1, "食材名称不能为空", null);
                }
                long now = System.currentTimeMillis();
                JSONObject food = new JSONObject(in.toString()).put("deviceId", deviceId.toLowerCase())
                        .put("foodId", String.valueOf(IDS.incrementAndGet())).put("createTime", now);
                if (food.optLong("dateOfProduct") == 0) {
                    food.put("dateOfProduct", now);
                }
                JSONObject kind = entry(in.getString("name"), deviceId);
                if (kind != null && kind.has("catalogId")) {
                    food.put("catalogId", kind.get("catalogId")).put("catalogName", kind.opt("catalogName"))
                            .putOpt("effects", kind.opt("effects")).putOpt("crowds", kind.opt("crowds"));
                }
                foods.add(food);
                if (!isEmpty(userId)) {
                    ADDED.computeIfAbsent(userId, k -> new LinkedHashMap<>()).merge(in.getString("name"), 1, Integer::sum);
                }
            }
            for (int i = 0; update != null && i < update.length(); i++) {
                JSONObject in = update.getJSONObject(i);
                for (JSONObject food : foods) {
                    if (food.getString("foodId").equals(in.optString("foodId"))) {
                        for (java.util.Iterator<String> keys = in.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            if (!key.equals("foodId")) {
                                food.put(key, in.get(key));
                            }
                        }
                    }
                }
            }
            for (int i = 0; del != null && i < del.length(); i++) {
                String foodId = del.getJSONObject(i).optString("foodId");
                foods.removeIf(food -> food.optString("foodId").equals(foodId));
            }
        }
        return result(0, "ok", list(foods));
    }

    /** The foods a user put in most often, most first. */
    private static JSONArray top(String userId) throws Exception {
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(ADDED.getOrDefault(userId, new LinkedHashMap<>())
                .entrySet());
        counts.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : counts) {
            JSONObject kind = entry(e.getKey(), "");
            out.put(new JSONObject().put("name", e.getKey()).put("count", e.getValue()).put("enterNum",
                    String.valueOf(e.getValue())).putOpt("effects", kind == null ? null : kind.opt("effects")));
        }
        return out;
    }

    /** Custom foods of a device: adds and deletes by name, answers the device's custom foods. */
    private static StandInServer.Response custom(JSONObject body) throws Exception {
        String deviceId = body.optString("deviceId");
        if (isEmpty(deviceId)) {
            return result(1, "deviceId不能为空", null);
        }
        List<JSONObject> foods = CUSTOM.computeIfAbsent(deviceId.toLowerCase(), k -> new ArrayList<>());
        JSONArray add = body.optJSONArray("addFridgeFoodsRepo");
        JSONArray del = body.optJSONArray("delFridgeFoodsRepo");
        synchronized (foods) {
            for (int i = 0; add != null && i < add.length(); i++) {
                JSONObject in = add.getJSONObject(i);
                if (isEmpty(in.optString("name"))) {
                    return result(1, "食材名称不能为空", null);
                }
                foods.add(new JSONObject(in.toString()).put("foodId", String.valueOf(IDS.incrementAndGet())));
            }
            for (int i = 0; del != null && i < del.length(); i++) {
                String name = del.getJSONObject(i).optString("name");
                foods.removeIf(food -> food.optString("name").equals(name));
            }
        }
        return result(0, "ok", list(foods));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static StandInServer.Response result(int errorno, String message, Object data) throws Exception {
        JSONObject out = new JSONObject().put("errorno", errorno).put("errormsg", message);
        if (data != null) {
            out.put("data", data);
        }
        return StandInServer.Response.json(out);
    }
}
