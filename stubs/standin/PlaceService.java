/*
 * Stand-in for AMap's place search service (place.example/place/search, asked by the com.amap.api.services.poisearch
 * PoiSearch stand-in): the places of its directory whose name, street or district holds every word of the keyword,
 * in the city asked ("北京" or "北京市"; none: any city), a page of them (page from 0, size) answered as
 * {"places": [{name, address, district, city, province, latitude, longitude}]}. The seed is a few residential
 * compounds and office buildings, as the real service holds its map's places.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaceService implements StandInServer.Service {

    /** Name, street, district, city, province, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"望京花园", "望京街1号", "朝阳区", "北京市", "北京市", 39.99, 116.47},
            {"望京SOHO", "望京街10号", "朝阳区", "北京市", "北京市", 39.99, 116.48},
            {"崂山花园", "香港东路1号", "崂山区", "青岛市", "山东省", 36.10, 120.47},
            {"香港东路写字楼", "香港东路178号", "崂山区", "青岛市", "山东省", 36.09, 120.46},
            {"江南新村", "江南大道1200号", "浦东新区", "上海市", "上海市", 31.20, 121.55},
            {"天河公寓", "天河路385号", "天河区", "广州市", "广东省", 23.13, 113.32},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/place/search")) {
            return null;
        }
        String keyword = request.params.getOrDefault("keyword", "").trim();
        String city = request.params.getOrDefault("city", "").trim();
        int size = Math.max(1, Integer.parseInt(request.params.getOrDefault("size", "20")));
        int skip = Math.max(0, Integer.parseInt(request.params.getOrDefault("page", "0"))) * size;
        JSONArray found = new JSONArray();
        for (Object[] place : PLACES) {
            String text = place[0] + " " + place[1] + " " + place[2];
            boolean all = !keyword.isEmpty() && ((String) place[3]).startsWith(city);
            for (String word : keyword.split("\\s+")) {
                all &= text.contains(word);
            }
            if (all && skip-- <= 0 && found.length() < size) {
                found.put(new JSONObject().put("name", place[0]).put("address", place[1]).put("district", place[2])
                        .put("city", place[3]).put("province", place[4]).put("latitude", place[5])
                        .put("longitude", place[6]));
            }
        }
        return StandInServer.Response.json(new JSONObject().put("places", found));
    }
}
