/*
 * Stand-in for the community's interest-tag service (userTag/* on the tag and community hosts): the tag catalogue by
 * category, and each user's chosen tags, kept in memory. The catalogue is the operator's small seed; a user id the
 * account service does not know, an unknown tag and more than six tags are refused.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TagService implements StandInServer.Service {

    /** Category id and name, then its tags as id, name pairs. */
    private static final Object[][] CATALOGUE = {
            {1, "饮食偏好", 11, "减脂", 12, "素食", 13, "烘焙"},
            {2, "厨房技能", 21, "新手", 22, "家常菜", 23, "西餐"},
            {3, "家庭成员", 31, "有宝宝", 32, "有老人"},
    };

    private static final Map<String, List<Integer>> CHOSEN = new ConcurrentHashMap<>();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "/userTag/findTags": {
                JSONArray categories = new JSONArray();
                for (Object[] c : CATALOGUE) {
                    JSONArray tags = new JSONArray();
                    for (int i = 2; i < c.length; i += 2) {
                        tags.put(tag((Integer) c[i], (String) c[i + 1], (Integer) c[0]));
                    }
                    categories.put(tag((Integer) c[0], (String) c[1], 0).put("tags", tags));
                }
                return MessageService.result("00000", "成功", categories);
            }
            case "/userTag/findUserTags": {
                String userId = request.param("userId");
                if (SsoService.userById(userId) == null) {
                    return MessageService.result("10001", "用户不存在", null);
                }
                JSONArray tags = new JSONArray();
                for (int id : CHOSEN.getOrDefault(userId, new ArrayList<>())) {
                    tags.put(find(id));
                }
                return MessageService.result("00000", "成功", tags);
            }
            case "/userTag/editorUserTags": {
                JSONObject body = request.json();
                String userId = body.optString("userId");
                if (SsoService.userById(userId) == null) {
                    return MessageService.result("10001", "用户不存在", null);
                }
                JSONArray given = body.optJSONArray("tags");
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; given != null && i < given.length(); i++) {
                    int id = given.optInt(i, -1);
                    if (find(id) == null) {
                        return MessageService.result("10002", "标签不存在", null);
                    }
                    ids.add(id);
                }
                if (ids.size() > 6) {
                    return MessageService.result("10003", "最多选择6个标签", null);
                }
                CHOSEN.put(userId, ids);
                return MessageService.result("00000", "成功", null);
            }
            default:
                return null;
        }
    }

    private static JSONObject find(int id) throws Exception {
        for (Object[] c : CATALOGUE) {
            for (int i = 2; i < c.length; i += 2) {
                if ((Integer) c[i] == id) {
                    return tag(id, (String) c[i + 1], (Integer) c[0]);
                }
            }
        }
        return null;
    }

    private static JSONObject tag(int id, String name, int parent) throws Exception {
        return new JSONObject().put("tagId", id).put("name", name).put("parentId", parent).put("status", 1);
    }
}
