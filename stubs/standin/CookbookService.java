/*
 * Stand-in for the recipe platform (port 8888, CookbookResourcePlatform-api/v1/cookbook/): the recipes by type (with
 * cook class and tag or blender category), name, category, tag (also for a blender model), taste, fridge food and by a
 * set of food names, the recipe detail (with its tip, and a blender recipe's settings), the hot words and a user's
 * collected recipes (added, removed one by one or in a batch). The recipes (each with its effect), categories, tags and
 * tastes are a small seed, as the platform has fixed content; the hot words are the names users searched for most,
 * collections are kept per user (found by the access token of verify_info.token_check), and each recipe counts the
 * users who collected it and the times its detail was viewed. Answers are {code, message, ok, data}; code 200 (ok true) is success.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CookbookService implements StandInServer.Service {

    private static final String[][] CATEGORIES = {{"1", "家常菜"}, {"2", "汤羹"}, {"3", "饮品"}};
    private static final String[][] TAGS = {{"1", "快手菜"}, {"2", "下饭菜"}, {"3", "养生"}};
    private static final String[][] TASTES = {{"1", "咸鲜"}, {"2", "酸甜"}, {"3", "清淡"}};
    /** id, name, type, category, tag, taste, cook class (6: the small blender's own), main ingredients (name:dosage, ...), steps (|). */
    private static final String[][] RECIPES = {
            {"101", "西红柿炒鸡蛋", "2", "1", "1", "2", "炒", "西红柿:2个,鸡蛋:3个", "鸡蛋打散炒熟盛出|西红柿切块炒出汁|倒入鸡蛋翻炒调味"},
            {"102", "土豆烧牛肉", "2", "1", "2", "1", "烧", "牛肉:500克,土豆:2个", "牛肉切块焯水|与土豆同炖至软烂"},
            {"103", "清炒白菜", "2", "1", "1", "3", "炒", "白菜:半颗", "白菜切段|大火快炒调味"},
            {"104", "鲫鱼豆腐汤", "2", "2", "3", "3", "煮", "鲫鱼:1条,豆腐:1块", "鲫鱼煎至两面金黄|加水与豆腐同煮至汤白"},
            {"105", "番茄牛肉汤", "4", "2", "3", "2", "煮", "牛肉:300克,西红柿:2个", "牛肉焯水|与西红柿同煮"},
            {"106", "香蕉牛奶", "2", "3", "1", "2", "破壁机", "香蕉:1根,牛奶:250毫升", "香蕉去皮切段|与牛奶一起打匀"},
            {"107", "黄瓜炒鸡肉", "2", "1", "2", "1", "炒", "鸡肉:300克,黄瓜:1根", "鸡肉切丁腌制|与黄瓜丁同炒"},
            {"108", "红枣枸杞汤", "6", "2", "3", "3", "4", "红枣:6颗,枸杞:10克", "红枣枸杞洗净|放入养生壶煮汤"},
            {"109", "银耳莲子羹", "6", "2", "3", "2", "4", "银耳:1朵,莲子:20颗", "银耳泡发撕小朵|与莲子放入养生壶煮羹"},
            {"110", "芒果冰沙", "6", "3", "1", "2", "破壁机", "芒果:1个,冰块:200克", "芒果去皮切块|与冰块一起打成冰沙"},
            {"111", "苹果胡萝卜汁", "6", "3", "3", "2", "破壁机", "苹果:1个,胡萝卜:1根", "苹果胡萝卜切块|加水打成汁"},
            {"112", "香蕉苹果奶昔", "6", "3", "1", "2", "6", "香蕉:1根,苹果:1个,牛奶:200毫升", "香蕉苹果切块|加牛奶打成奶昔"},
    };
    /** The blender recipes' category on the blender's recipe screens (sent as cookbook_tag_name). */
    private static final Map<String, String> BLENDER_CATEGORY = new LinkedHashMap<>();

    static {
        BLENDER_CATEGORY.put("111", "果蔬汁");
        BLENDER_CATEGORY.put("110", "冰沙");
    }
    /** Each recipe's effect and cooking tip. */
    private static final String[][] NOTES = {
            {"101", "健胃消食", "鸡蛋炒至半熟即盛出"}, {"102", "补中益气", "牛肉逆纹切块更易炖烂"},
            {"103", "清热解毒", "大火快炒保持脆嫩"}, {"104", "健脾利湿", "加开水煮汤色更白"},
            {"105", "开胃补虚", "西红柿先炒出汁再加水"}, {"106", "润肠安神", "香蕉选熟透的更甜"},
            {"107", "清热补虚", "鸡肉用淀粉抓匀更嫩"}, {"108", "补血养颜", "红枣去核不易上火"},
            {"109", "滋阴润肺", "银耳提前泡发两小时"}, {"110", "生津止渴", "芒果冷冻后再打更绵密"},
            {"111", "明目养颜", "现打现喝营养不流失"}, {"112", "补充能量", "可加少许蜂蜜调味"},
    };
    /** The blender recipes' settings, in order (|); the last is a note. */
    private static final Map<String, String> SETUP = new LinkedHashMap<>();

    static {
        SETUP.put("106", "低速 20秒|高速 40秒|打至顺滑即可");
        SETUP.put("110", "碎冰档 30秒|高速 20秒|打好后尽快食用");
        SETUP.put("111", "低速 30秒|高速 1分钟|可滤渣后饮用");
    }
    /**
     * The health-pot (class 4) recipes' boil and warm times and the kettle program: work type, mode (2 = soup),
     * temperature, boil time (s), warm temperature, warm time (min), brew temperature and time, ingredient id, in hex
     * as the kettle takes them.
     */
    private static final Map<String, String[]> KETTLE = new LinkedHashMap<>();

    static {
        KETTLE.put("108", new String[]{"60", "30", "01 02 64 000E10 3C 00001E 00 000000 0000006C"});
        KETTLE.put("109", new String[]{"90", "30", "01 02 64 001518 3C 00001E 00 000000 0000006D"});
    }

    private static final Map<String, Integer> SEARCHED = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> COLLECTS = new ConcurrentHashMap<>();
    /** How often each recipe's detail was served. */
    private static final Map<String, Integer> VIEWS = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request r) throws Exception {
        int at = r.path.indexOf("/v1/cookbook/");
        if (at < 0) {
            return null;
        }
        String method = r.path.substring(at + "/v1/cookbook/".length());
        JSONObject body = r.json();
        JSONObject data = body.optJSONObject("data") == null ? new JSONObject() : body.optJSONObject("data");
        JSONObject check = body.optJSONObject("verify_info") == null ? null
                : body.getJSONObject("verify_info").optJSONObject("token_check");
        SsoService.User user = SsoService.userByToken(check == null ? null : check.optString("access_token"));
        switch (method) {
            case "cookbook.tag.get":
                return result(200, "成功", new JSONObject().put("cookbook_tag_list",
                        pairs(TAGS, "cookbook_tag_id", "cookbook_tag_name")));
            case "cookbook.get.by.tag": {
                // a blender model's recipes (equipment_type names the model) of one tag
                boolean blender = !data.optString("equipment_type").isEmpty();
                return page(data, user, recipe -> recipe[4].equals(data.optString("tag_id"))
                        && (!blender || recipe[6].equals("破壁机")));
            }
            case "cookbook.get.recommend":
            case "cookbook.all.get": {
                String type = data.optString("cookbook_type");
                String cookClass = data.optString("cook_class");
                String tag = data.optString("cookbook_tag_name");
                return page(data, user, recipe -> (type.isEmpty() || recipe[2].equals(type))
                        && (cookClass.isEmpty() || recipe[6].equals(cookClass))
                        && (tag.isEmpty() || tag.equals(name(TAGS, recipe[4])) || tag.equals(BLENDER_CATEGORY.get(recipe[0]))));
            }
            case "cookbook.name.query": {
                String name = data.optString("cookbook_name").trim();
                if (name.isEmpty()) {
                    return result(1, "菜谱名称不能为空", null);
                }
                if (data.optInt("current_page", 1) <= 1) {
                    SEARCHED.merge(name, 1, Integer::sum);
                }
                return page(data, user, recipe -> recipe[1].contains(name) || ingredients(recipe).contains(name));
            }
            case "cookbook.hotWord.get": {
                List<Map.Entry<String, Integer>> words = new ArrayList<>(SEARCHED.entrySet());
                words.sort((a, b) -> b.getValue() - a.getValue());
                JSONArray list = new JSONArray();
                for (int i = 0; i < words.size() && i < data.optInt("page_size", 10); i++) {
                    list.put(words.get(i).getKey());
                }
                return result(200, "成功", new JSONObject().put("hot_word_list", list));
            }
            case "cookbook.all.type.get": {
                JSONObject out = new JSONObject()
                        .put("cookbook_category_list", pairs(CATEGORIES, "cookbook_category_id", "cookbook_category_name"))
                        .put("cookbook_tag_list", pairs(TAGS, "cookbook_tag_id", "cookbook_tag_name"))
                        .put("cookbook_taste_list", pairs(TASTES, "cookbook_taste_id", "cookbook_taste_name"));
                JSONArray foods = new JSONArray();
                for (String food : foods()) {
                    foods.put(new JSONObject().put("food_definition_id", food).put("food_name", food));
                }
                return result(200, "成功", out.put("fridge_food_list", foods));
            }
            case "cookbook.category.query":
                return page(data, user, recipe -> recipe[3].equals(data.optString("cookbook_category_id")));
            case "cookbook.tag.query":
                return page(data, user, recipe -> recipe[4].equals(data.optString("cookbook_tag_id")));
            case "cookbook.taste.query":
                return page(data, user, recipe -> recipe[5].equals(data.optString("cookbook_taste_id")));
            case "cookbook.food.query":
                return page(data, user, recipe -> ingredients(recipe).contains(data.optString("food_definition_id")));
            case "cookbook.smart.query":
            case "cookbook.random.get": {
                List<String> names = new ArrayList<>();
                for (String name : data.optString("food_names").split("[ ,]")) {
                    if (!name.isEmpty()) {
                        names.add(name);
                    }
                }
                return page(data, user, recipe -> !Collections.disjoint(ingredients(recipe), names));
            }
            case "brokenmachine.cookbook.get":
                return page(data, user, recipe -> recipe[6].equals("破壁机"));
            case "cookbook.detail.get": {
                String[] recipe = recipe(data.optString("cookbook_id"));
                if (recipe == null) {
                    return result(1, "菜谱不存在", null);
                }
                VIEWS.merge(recipe[0], 1, Integer::sum);
                JSONObject detail = cookbook(recipe, user).put("cook_introduce", recipe[1])
                        .put("cook_tips", note(recipe[0])[2]).putOpt("cookbook_setup_list", steps(SETUP.get(recipe[0])));
                return result(200, "成功", new JSONObject().put("cookbook_detail",
                        detail.put("cookbook_step_list", steps(recipe[8]))));
            }
            case "cookbook.collect.add":
            case "cookbook.collect.delete": {
                if (user == null) {
                    return result(401, "token无效", null);
                }
                String id = data.optString("cookbook_id");
                if (recipe(id) == null) {
                    return result(1, "菜谱不存在", null);
                }
                Set<String> mine = COLLECTS.computeIfAbsent(user.userId, k -> ConcurrentHashMap.newKeySet());
                if (method.endsWith("add")) {
                    mine.add(id);
                } else {
                    mine.remove(id);
                }
                return result(200, "成功", null);
            }
            case "cookbook.personal_collect.batch.delete": {
                if (user == null) {
                    return result(401, "token无效", null);
                }
                String ids = data.optString("cookbook_ids").trim();
                if (ids.isEmpty()) {
                    return result(1, "菜谱id不能为空", null);
                }
                Set<String> mine = COLLECTS.getOrDefault(user.userId, Collections.emptySet());
                for (String id : ids.split(",")) {
                    mine.remove(id.trim());
                }
                return result(200, "成功", null);
            }
            case "cookbook.collect.list.get": {
                if (user == null) {
                    return result(401, "token无效", null);
                }
                Set<String> mine = COLLECTS.getOrDefault(user.userId, Collections.emptySet());
                return page(data, user, recipe -> mine.contains(recipe[0]));
            }
            default:
                return null;
        }
    }

    private interface Filter {
        boolean test(String[] recipe);
    }

    private static StandInServer.Response page(JSONObject data, SsoService.User user, Filter filter) throws Exception {
        List<String[]> found = new ArrayList<>();
        for (String[] recipe : RECIPES) {
            if (filter.test(recipe)) {
                found.add(recipe);
            }
        }
        int size = data.optInt("page_size", 10);
        int page = Math.max(1, data.optInt("current_page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            list.put(cookbook(found.get(i), user));
        }
        return result(200, "成功", new JSONObject().put("cookbook_list", list)
                .put("page_info", new JSONObject().put("current_page", page).put("page_size", size)
                        .put("total_count", found.size())));
    }

    private static JSONObject cookbook(String[] recipe, SsoService.User user) throws Exception {
        JSONArray main = new JSONArray();
        for (String item : recipe[7].split(",")) {
            String[] part = item.split(":");
            main.put(new JSONObject().put("main_name", part[0]).put("main_dosage", part[1]));
        }
        boolean collected = user != null && COLLECTS.getOrDefault(user.userId, Collections.emptySet()).contains(recipe[0]);
        int collectors = 0;
        for (Set<String> mine : COLLECTS.values()) {
            collectors += mine.contains(recipe[0]) ? 1 : 0;
        }
        String[] kettle = KETTLE.getOrDefault(recipe[0], new String[3]);
        return new JSONObject().put("cookbook_effect", note(recipe[0])[1]).putOpt("boil_time", kettle[0])
                .putOpt("warm_time", kettle[1]).putOpt("cook_instructions", kettle[2]).put("cookbook_id", recipe[0]).put("cookbook_name", recipe[1])
                .put("cookbook_type", recipe[2]).put("cook_class", recipe[6]).put("cookbook_image", "")
                .put("have_video", 0).put("view_count", String.valueOf(VIEWS.getOrDefault(recipe[0], 0)))
                .put("collect_count", String.valueOf(collectors))
                .put("collect_state", collected ? 1 : 0).put("cookbook_main_list", main)
                .put("cookbook_accessory_list", new JSONArray())
                .put("tag_list", new JSONArray().put(new JSONObject().put("tag_id", recipe[4])
                        .put("tag_name", name(TAGS, recipe[4]))));
    }

    private static String[] note(String id) {
        for (String[] note : NOTES) {
            if (note[0].equals(id)) {
                return note;
            }
        }
        return new String[3];
    }

    /** Numbered steps (step_sort_info, step_desc) of a |-separated text, or null for none. */
    private static JSONArray steps(String text) throws Exception {
        if (text == null) {
            return null;
        }
        JSONArray steps = new JSONArray();
        String[] texts = text.split("\\|");
        for (int i = 0; i < texts.length; i++) {
            steps.put(new JSONObject().put("step_sort_info", String.valueOf(i + 1)).put("step_desc", texts[i]));
        }
        return steps;
    }

    private static List<String> ingredients(String[] recipe) {
        List<String> names = new ArrayList<>();
        for (String item : recipe[7].split(",")) {
            names.add(item.split(":")[0]);
        }
        return names;
    }

    private static List<String> foods() {
        Map<String, Boolean> foods = new LinkedHashMap<>();
        for (String[] recipe : RECIPES) {
            for (String food : ingredients(recipe)) {
                foods.put(food, true);
            }
        }
        return new ArrayList<>(foods.keySet());
    }

    private static String[] recipe(String id) {
        for (String[] recipe : RECIPES) {
            if (recipe[0].equals(id)) {
                return recipe;
            }
        }
        return null;
    }

    private static String name(String[][] pairs, String id) {
        for (String[] pair : pairs) {
            if (pair[0].equals(id)) {
                return pair[1];
            }
        }
        return "";
    }

    private static JSONArray pairs(String[][] pairs, String idKey, String nameKey) throws Exception {
        JSONArray out = new JSONArray();
        for (String[] pair : pairs) {
            out.put(new JSONObject().put(idKey, pair[0]).put(nameKey, pair[1]));
        }
        return out;
    }

    private static StandInServer.Response result(int code, String message, Object data) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("code", code).put("message", message)
                .put("ok", code == 200).putOpt("data", data));
    }
}
