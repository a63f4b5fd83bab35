/*
 * Stand-in for the after-sales outlet search (branch/findByArea on the community host): the service outlets, found by
 * province, city, area and a keyword in the name or address. The outlets are the operator's small seed.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceOutletService implements StandInServer.Service {

    /** Province, city, area, name, address, phone, office phone, latitude, longitude. */
    private static final String[][] OUTLETS = {
            {"山东省", "济南市", "历下区", "历下区家电服务中心", "济南市历下区泉城路88号", "13900000001", "0531-80000001", "36.6683", "117.0270"},
            {"山东省", "济南市", "市中区", "市中区家电服务站", "济南市市中区经七路12号", "13900000002", "0531-80000002", "36.6512", "116.9972"},
            {"山东省", "青岛市", "市南区", "市南区家电服务中心", "青岛市市南区香港中路6号", "13900000003", "0532-80000003", "36.0671", "120.3826"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!"/branch/findByArea".equals(request.path)) {
            return null;
        }
        JSONObject body = request.json();
        JSONArray data = new JSONArray();
        for (String[] o : OUTLETS) {
            if (matches(body.optString("province"), o[0]) && matches(body.optString("city"), o[1])
                    && matches(body.optString("area"), o[2])
                    && (o[3].contains(body.optString("keyword")) || o[4].contains(body.optString("keyword")))) {
                data.put(new JSONObject().put("name", o[3]).put("adress", o[4]).put("formatAddress", o[0] + o[1] + o[2])
                        .put("phone", o[5]).put("officePhone", o[6]).put("latitude", o[7]).put("longitude", o[8]));
            }
        }
        return StandInServer.Response.json(new JSONObject().put("code", "200").put("message", "成功").put("data", data));
    }

    /** An empty filter takes every outlet; a city or area given with or without its suffix matches. */
    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || value.startsWith(filter);
    }
}
