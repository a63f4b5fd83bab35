/*
 * Stand-in for the banner service (banner.example banner/findBannersByTypeId): the banners the operators configure
 * for each position of the app, answered in memory. The seed stands for the operators' data: on each position that
 * carries banners, the life circle (7) and the quiz tab (9), one banner of each kind the app's banner cells route:
 * a web page, the live knockout quiz (link 1), the main screen's pages (type 21 to 25), a goods item (type 3, its
 * goods id) and a topic (type 0, its id). Another position has none. Answers are {retCode, retInfo, retResult}.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerService implements StandInServer.Service {

    /** The positions that carry banners: the life circle and the quiz tab. */
    private static final int[] POSITIONS = {7, 9};

    /** The banners of each position: name, type number, link. */
    private static final String[][] BANNERS = {
            {"厨房节活动", "1", "http://h5.life.example/activity/kitchen-festival.html"},
            {"整点冲关答题", "1", "1"},
            {"智能家电首页", "21", ""},
            {"我的主页", "22", ""},
            {"生活圈", "23", ""},
            {"消息中心", "24", ""},
            {"知道首页", "25", ""},
            {"五常大米当季新米", "3", "20006"},
            {"冰箱收纳小技巧", "0", "123"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/banner/findBannersByTypeId")) {
            return null;
        }
        int position = request.json().optInt("typeId");
        JSONArray results = new JSONArray();
        for (int p : POSITIONS) {
            for (int i = 0; p == position && i < BANNERS.length; i++) {
                int id = position * 100 + i + 1;
                results.put(new JSONObject().put("bannerId", id).put("bannerName", BANNERS[i][0])
                        .put("bannerTypeNumber", Integer.parseInt(BANNERS[i][1])).put("linkUrl", BANNERS[i][2])
                        .put("bannerUrl", "http://banner.example/picture/" + id + ".jpg"));
            }
        }
        return PersonalService.community("00000", "成功", new JSONObject().put("results", results));
    }
}
