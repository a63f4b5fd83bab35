/*
 * Stand-in for the community service's picture store (FridgeCommunityRest/picture on the community host): a signed-in
 * caller (its access token header, the account service's token) uploads a picture as Base64, which is kept in memory
 * and served back at the address the answer names.
 */
package standin;

import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureService implements StandInServer.Service {

    private static final String PREFIX = "/FridgeCommunityRest/picture/";
    private static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.startsWith(PREFIX)) {
            return null;
        }
        if (!request.path.equals(PREFIX + "compressAndUploadPic")) {
            byte[] kept = PICTURES.get(request.path);
            return kept == null ? StandInServer.Response.status(404, "no such picture")
                    : new StandInServer.Response(200, "image/jpeg", kept);
        }
        if (SsoService.userByToken(request.headers.get("accesstoken")) == null) {
            return retCode("20002", "accessToken无效", null);
        }
        byte[] picture = Base64.getMimeDecoder().decode(request.json().optString("fileContext"));
        if (picture.length == 0) {
            return retCode("20001", "图片不能为空", null);
        }
        String path = PREFIX + IDS.incrementAndGet() + ".jpg";
        PICTURES.put(path, picture);
        String url = "http://" + request.host + ":" + request.port + path;
        return retCode("00000", "成功", new JSONObject().put("originalPicUrl", new JSONObject().put("url", url))
                .put("smallPicUrl", new JSONObject().put("url", url)));
    }

    /** The picture kept at an address the upload answered, or null. */
    public static byte[] picture(String url) {
        return PICTURES.get(url.substring(url.indexOf(PREFIX)));
    }

    private static StandInServer.Response retCode(String code, String info, JSONObject result) throws Exception {
        return StandInServer.Response.json(new JSONObject().put("retCode", code).put("retInfo", info)
                .put("retResult", result));
    }
}
