/*
 * Stand-in for the experts' goods articles of the shop (mix-api.example v1/mixshop/get.mixshop.index, forum.example
 * v1/mixshop/get.mixshop.detail and v1/quiz-and-comment/like.collect), answered in memory. A small seed stands for
 * the service's own: one article by each expert of the life service, each on one goods item of the shop's catalog.
 * Likes and collections are kept per user and article, shares are counted; an unknown article is refused. The
 * shop's goods page of an article's goods item shows the article, its expert and the other articles' goods.
 * Answers use the shop's envelope (code/ok/message/data).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public final class MixShopService implements StandInServer.Service {

    /** article id, expert id (of LifeService.EXPERTS), title, goods sku id, text. */
    private static final String[][] ARTICLES = {
            {"401", "7", "五常大米的三种吃法", "20006", "米饭、米粥和锅巴，一袋米吃出三种味道。"},
            {"402", "8", "压榨花生油做戚风蛋糕", "20007", "用花生油代替黄油，蛋糕更轻盈。"},
    };

    /** What the articles name their experts. */
    private static final String IDENTITY = "时令专家";

    /** article id -> user ids who like it / who collected it. */
    private static final Map<String, Set<Long>> LIKES = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> COLLECTS = new ConcurrentHashMap<>();
    private static final Map<String, AtomicLong> SHARES = new ConcurrentHashMap<>();

    private static String[] article(String id) {
        for (String[] article : ARTICLES) {
            if (article[0].equals(id)) {
                return article;
            }
        }
        return null;
    }

    /** The id of the article on this goods item, or null when it has none. */
    static String articleOf(String skuId) {
        for (String[] article : ARTICLES) {
            if (article[3].equals(skuId)) {
                return article[0];
            }
        }
        return null;
    }

    /** The shop's goods page part of the article on this goods item: its expert, text and the other articles' goods. */
    static JSONObject goodsArticle(String skuId) throws Exception {
        String[] article = article(articleOf(skuId));
        if (article == null) {
            // goods without an article: no article, no expert, no recommendations
            return new JSONObject().put("connoissseur_info", new JSONObject()).put("recommend_goods", new JSONArray());
        }
        JSONArray recommend = new JSONArray();
        for (String[] other : ARTICLES) {
            if (other != article) {
                ShopService.Sku o = ShopService.CATALOG.get(other[3]);
                recommend.put(new JSONObject().put("recommend_info", expertInfo(other[1]).put("article_id",
                        Integer.parseInt(other[0]))).put("goods_info", new JSONObject().put("t_pic", o.pic())
                        .put("title", o.title).put("discount", ShopService.yuan(o.price))
                        .put("sku_id", Integer.parseInt(o.id)).put("mid", Integer.parseInt(ShopService.MID))));
            }
        }
        return new JSONObject().put("connoissseur_info", expertInfo(article[1])).put("recommend_goods", recommend)
                .put("article_info", new JSONObject().put("article_id", Integer.parseInt(article[0]))
                        .put("article_title", article[2]).put("article_type", 1).put("cover_url", cover(article[0]))
                        .put("article_content", "<p>" + article[4] + "</p>"));
    }

    /** An expert as the goods page shows one. */
    private static JSONObject expertInfo(String id) throws Exception {
        String[] expert = expert(id);
        return new JSONObject().put("connoissseur_id", Integer.parseInt(expert[0])).put("name", expert[1])
                .put("a_word_introduction", expert[2]).put("connoissseur_identity", IDENTITY).put("head_portrait", "")
                .put("user_logo", "");
    }

    private static String[] expert(String id) {
        for (String[] expert : LifeService.EXPERTS) {
            if (expert[0].equals(id)) {
                return expert;
            }
        }
        return null;
    }

    private static Set<Long> of(Map<String, Set<Long>> map, String articleId) {
        return map.computeIfAbsent(articleId, k -> new CopyOnWriteArraySet<>());
    }

    private static String cover(String articleId) {
        return "https://img.shop-api.example/article/" + articleId + ".jpg";
    }

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        JSONObject data = request.json().optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        switch (request.path) {
            case "/v1/mixshop/get.mixshop.index":
                return ShopService.ok(index(data));
            case "/v1/mixshop/get.mixshop.detail": {
                String[] article = article(data.optString("article_id"));
                return article == null ? ShopService.fail(404, "文章不存在")
                        : ShopService.ok(detail(article, data.optLong("user_id")));
            }
            case "/v1/quiz-and-comment/like.collect":
                return collect(data);
            default:
                return null;
        }
    }

    /** A page of the articles, of the expert that connoisseur_id names or, without it, of all experts. */
    static JSONObject index(JSONObject data) throws Exception {
        int size = Math.max(1, data.optInt("page_size", 10));
        int page = Math.max(1, data.optInt("page", 1));
        List<String[]> articles = new ArrayList<>();
        for (String[] article : ARTICLES) {
            if (!data.has("connoisseur_id") || article[1].equals(data.optString("connoisseur_id"))) {
                articles.add(article);
            }
        }
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(articles.size(), page * size); i++) {
            String[] article = articles.get(i);
            String[] expert = expert(article[1]);
            result.put(new JSONObject().put("user_id", expert[0]).put("name", expert[1])
                    .put("connoissseur_identity", IDENTITY).put("a_word_introduction", expert[2])
                    .put("article_title", article[2]).put("head_portrait", "").put("user_logo", "")
                    .put("cover_url", cover(article[0])).put("article_id", article[0]));
        }
        return new JSONObject().put("total_page", (articles.size() + size - 1) / size).put("result", result);
    }

    private static JSONObject detail(String[] article, long userId) throws Exception {
        String[] expert = expert(article[1]);
        ShopService.Sku sku = ShopService.CATALOG.get(article[3]);
        String html = "<p>" + article[4] + "</p>";
        JSONObject goods = new JSONObject().put("t_pic", sku.pic()).put("product_num", sku.stock).put("locked_num", 0)
                .put("title", sku.title).put("discount", ShopService.yuan(sku.price)).put("sku_id", sku.id)
                .put("wid", ShopService.WID).put("sub_title", sku.subTitle).put("mid", ShopService.MID)
                .put("price", ShopService.yuan(sku.price)).put("summary", sku.subTitle).put("content",
                        Base64.getEncoder().encodeToString(("<p>" + sku.title + "</p>").getBytes(StandardCharsets.UTF_8)));
        JSONArray recommend = new JSONArray();
        for (String[] other : ARTICLES) {
            if (other != article) {
                ShopService.Sku o = ShopService.CATALOG.get(other[3]);
                String[] by = expert(other[1]);
                recommend.put(new JSONObject().put("t_pic", o.pic()).put("title", o.title)
                        .put("discount", ShopService.yuan(o.price)).put("connoissseur_id", by[0]).put("name", by[1])
                        .put("a_word_introduction", by[2]).put("connoissseur_identity", IDENTITY)
                        .put("sku_id", Integer.parseInt(o.id))
                        .put("article_id", other[0]));
            }
        }
        int essence = 0;
        for (String[] other : ARTICLES) {
            essence += other[1].equals(article[1]) ? 1 : 0;
        }
        Set<Long> likes = of(LIKES, article[0]);
        Set<Long> collects = of(COLLECTS, article[0]);
        long shares = SHARES.computeIfAbsent(article[0], k -> new AtomicLong()).get();
        return new JSONObject().put("article_id", Integer.parseInt(article[0])).put("article_title", article[2])
                .put("article_type", 1).put("article_content", html).put("cover_url", cover(article[0]))
                .put("homepage_url", new JSONArray().put(cover(article[0]))).put("connoissseur_id", Integer.parseInt(expert[0]))
                .put("name", expert[1]).put("a_word_introduction", expert[2]).put("connoissseur_identity", IDENTITY)
                .put("head_portrait", "").put("user_logo", "").put("user_id", expert[0]).put("goods_sku", goods)
                .put("recommend_goods_sku", recommend).put("likenums", likes.size()).put("count_of_essence", essence)
                .put("collectionVo", new JSONObject().put("isAgree", likes.contains(userId) ? 1 : 0)
                        .put("isCollect", collects.contains(userId) ? 1 : 0).put("likenum", likes.size())
                        .put("collect", collects.size()).put("grade", shares));
    }

    /** type 1 like, 2 collect, 3 share; is_cancel 1 takes a like or a collection back. */
    private static StandInServer.Response collect(JSONObject data) throws Exception {
        String articleId = data.optString("course_id");
        if (article(articleId) == null) {
            return ShopService.fail(404, "文章不存在");
        }
        long userId = data.optLong("user_id");
        int type = data.optInt("type");
        if (type == 3) {
            SHARES.computeIfAbsent(articleId, k -> new AtomicLong()).incrementAndGet();
            return ShopService.ok(null);
        }
        if (SsoService.userById(String.valueOf(userId)) == null) {
            return ShopService.fail(401, "用户未登录");
        }
        Set<Long> users = of(type == 1 ? LIKES : COLLECTS, articleId);
        if (data.optInt("is_cancel") == 1) {
            users.remove(userId);
        } else {
            users.add(userId);
        }
        return ShopService.ok(null);
    }
}
