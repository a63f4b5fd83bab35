/*
 * Stand-in for the weather service (service.example v2/weather/weather.get.info): the current weather of the place
 * nearest the caller, whose position the request carries in verify_info.device (longitude, latitude). The seed is a
 * few cities with their coordinates and present weather (temperature, sky, air quality), as the real service holds
 * its stations' reports. A request without a position (none, or the app's unset 0/0) is refused.
 * Answers carry code/ok/message/data.
 */
package standin;

import org.json.JSONObject;

public final class WeatherService implements StandInServer.Service {

    /** City, latitude, longitude, temperature (°C), sky, air quality. */
    private static final Object[][] CITIES = {
            {"青岛", 36.07, 120.38, "8", "多云", "良"},
            {"北京", 39.90, 116.40, "2", "晴", "轻度污染"},
            {"上海", 31.23, 121.47, "12", "小雨", "优"},
            {"广州", 23.13, 113.26, "22", "阴", "优"},
            {"哈尔滨", 45.80, 126.53, "-15", "小雪", "良"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/v2/weather/weather.get.info")) {
            return null;
        }
        JSONObject verify = request.json().optJSONObject("verify_info");
        JSONObject device = verify == null ? null : verify.optJSONObject("device");
        double latitude = device == null ? 0 : device.optDouble("latitude", 0);
        double longitude = device == null ? 0 : device.optDouble("longitude", 0);
        if (latitude == 0 && longitude == 0) {
            return ShopService.fail(400, "缺少位置信息");
        }
        Object[] nearest = CITIES[0];
        for (Object[] city : CITIES) {
            if (distance(city, latitude, longitude) < distance(nearest, latitude, longitude)) {
                nearest = city;
            }
        }
        return ShopService.ok(new JSONObject().put("city", nearest[0]).put("tmp", nearest[3]).put("txt", nearest[4])
                .put("qlty", nearest[5]));
    }

    /** Great-circle angle between the city and the position (radians). */
    private static double distance(Object[] city, double latitude, double longitude) {
        double a = Math.toRadians((Double) city[1]);
        double b = Math.toRadians(latitude);
        double dLon = Math.toRadians(longitude - (Double) city[2]);
        return Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(dLon)));
    }
}
