/*
 * Stand-in for the content service (api.example, no port): the start-page advertisement (homePageCon/homePage) that
 * the operators configure per system, kept in memory with its picture, which is served back at the address the
 * answer names. The seed is one advertisement for Android (system 1), as the real service holds the one its operators
 * set; another system has none configured.
 */
package standin;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class ContentService implements StandInServer.Service {

    private static final String PICTURES = "/homePageCon/picture/";
    private static final Map<Integer, JSONObject> ADS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> KEPT = new ConcurrentHashMap<>();

    static {
        try {
            BufferedImage image = new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            KEPT.put(PICTURES + "1.jpg", out.toByteArray());
            ADS.put(1, new JSONObject().put("picture", PICTURES + "1.jpg").put("jumpType", 0).put("linkUrl", ""));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (request.path.startsWith(PICTURES)) {
            byte[] picture = KEPT.get(request.path);
            return picture == null ? StandInServer.Response.status(404, "no such picture")
                    : new StandInServer.Response(200, "image/jpeg", picture);
        }
        if (!request.path.equals("/homePageCon/homePage")) {
            return null;
        }
        JSONObject ad = ADS.get(request.json().optInt("system"));
        if (ad == null) {
            return StandInServer.Response.json(new JSONObject().put("code", "404").put("msg", "无启动图"));
        }
        String scheme = request.port == 443 ? "https://" : "http://";
        return StandInServer.Response.json(new JSONObject().put("code", "200")
                .put("homePageUrl", scheme + request.host + ad.getString("picture"))
                .put("jumpType", ad.getInt("jumpType")).put("linkUrl", ad.getString("linkUrl")));
    }

    /** The picture kept at a path of this service, or null. */
    public static byte[] picture(String url) {
        return KEPT.get(url.substring(url.indexOf(PICTURES)));
    }
}
