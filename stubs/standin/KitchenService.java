/*
 * Stand-in for the kitchen-info service (api.example cookhouse/*): each user's kitchen name and wallpaper, kept in
 * memory from the app's own updates, and the catalog of wallpapers the user picks from, served with their pictures.
 * The seed is that catalog (three plain pictures), as the real service holds the set its operators put up; a user has
 * no kitchen info until the app saves one. Answers carry ok/code/message/data.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class KitchenService implements StandInServer.Service {

    private static final String PICTURES = "/cookhouse/pic/";
    private static final Map<String, byte[]> CATALOG = new ConcurrentHashMap<>();
    /** user id -> {cookhouseId, cookhouseName, cookhousePic}. */
    private static final Map<String, JSONObject> KITCHENS = new ConcurrentHashMap<>();

    static {
        try {
            Color[] colours = {new Color(0xE8D5B7), new Color(0xB7D5E8), new Color(0xC8E8B7)};
            for (int i = 0; i < colours.length; i++) {
                BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics paint = image.getGraphics();
                paint.setColor(colours[i]);
                paint.fillRect(0, 0, 64, 36);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "jpg", out);
                CATALOG.put(PICTURES + (i + 1) + ".jpg", out.toByteArray());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (request.path.startsWith(PICTURES)) {
            byte[] picture = CATALOG.get(request.path);
            return picture == null ? StandInServer.Response.status(404, "no such picture")
                    : new StandInServer.Response(200, "image/jpeg", picture);
        }
        switch (request.path) {
            case "/cookhouse/getCookhousePicList": {
                JSONArray list = new JSONArray();
                for (int i = 1; CATALOG.containsKey(PICTURES + i + ".jpg"); i++) {
                    list.put(new JSONObject().put("picUrl", "https://" + request.host + PICTURES + i + ".jpg"));
                }
                return PersonalService.ok(true, 0, "成功", list);
            }
            case "/cookhouse/getCookhouseInfo": {
                String userId = data(request).optString("userId");
                if (SsoService.userById(userId) == null) {
                    return PersonalService.ok(false, 401, "用户未登录", null);
                }
                JSONObject kitchen = KITCHENS.get(userId);
                return PersonalService.ok(true, 0, "成功", kitchen == null ? new JSONObject() : kitchen);
            }
            case "/cookhouse/updateUserCookhouseInfo": {
                JSONObject data = data(request);
                String userId = data.optString("userId");
                if (SsoService.userById(userId) == null) {
                    return PersonalService.ok(false, 401, "用户未登录", null);
                }
                String name = data.optString("cookhouseName").trim();
                String pic = data.optString("cookhousePic");
                if (name.isEmpty()) {
                    return PersonalService.ok(false, 1, "厨房名称不能为空", null);
                }
                if (!pic.isEmpty() && !CATALOG.containsKey(pic.substring(Math.max(0, pic.indexOf(PICTURES))))) {
                    return PersonalService.ok(false, 2, "壁纸不存在", null);
                }
                KITCHENS.put(userId, new JSONObject().put("cookhouseId", "k" + userId).put("cookhouseName", name)
                        .put("cookhousePic", pic));
                return PersonalService.ok(true, 0, "成功", null);
            }
            default:
                return null;
        }
    }

    private static JSONObject data(StandInServer.Request request) throws Exception {
        JSONObject data = request.json().optJSONObject("data");
        return data == null ? request.json() : data;
    }
}
