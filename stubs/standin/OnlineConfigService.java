/*
 * Stand-in for the app's online-parameter service (the Umeng online config, fetched by the
 * com.umeng.onlineconfig.OnlineConfigAgent stand-in from onlineconfig.example/params): the operator's
 * parameters, kept in memory and answered as {"params": {key: value}}. The seed is the one parameter the
 * code reads, family_album = "1" (the fridge photo album is on).
 */
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OnlineConfigService implements StandInServer.Service {

    private static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    static {
        PARAMS.put("family_album", "1");
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!"/params".equals(request.path)) {
            return null;
        }
        return StandInServer.Response.json(new JSONObject().put("params", new JSONObject(PARAMS)));
    }
}
