/*
 * Stand-in for the community's article service (article/findArticleByType on the community host): the common-problem
 * answers of each article type, one page at a time. The articles are the operator's small seed (types 3 and 4, the
 * two the FAQ screen asks for); a type without articles answers an empty list.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaqService implements StandInServer.Service {

    /** Type, question, answer. */
    private static final Object[][] ARTICLES = {
            {4, "冰箱不制冷怎么办？", "请检查电源与温度设置，并确认门封严密；仍不制冷请联系售后。"},
            {4, "冰箱有异响正常吗？", "压缩机启动和制冷剂流动会有轻微声音，属正常现象。"},
            {3, "如何绑定冰箱？", "在设备页点击添加设备，按提示连接冰箱的无线网络。"},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!"/article/findArticleByType".equals(request.path)) {
            return null;
        }
        JSONObject body = request.json();
        int type = body.optInt("typeId");
        int size = Math.max(1, body.optInt("pageSize", 10));
        int page = Math.max(1, body.optInt("pageNum", 1));
        JSONArray all = new JSONArray();
        for (Object[] a : ARTICLES) {
            if ((Integer) a[0] == type) {
                all.put(new JSONObject().put("typeId", a[0]).put("title", a[1]).put("content", a[2]));
            }
        }
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
            results.put(all.get(i));
        }
        return MessageService.result("00000", "成功", new JSONObject().put("results", results));
    }
}
