/*
 * Lists base URLs for three deployments, grouped by the prefixes TEST_, PREPROD_ and OL_, with one
 * constant per backend service in each group. The groups do not mirror each other: PREPROD_ has no
 * LINKCOOK, APILINKCOOK or H5 entry, and only TEST_ has APILINKCOOK. Server bases end in a slash;
 * the share URLs do not. The OL_ values equal the matching constants in NetConfig.
 */
package com.hs.variants;

public class UrlManager {

    //测试环境

    public static final String TEST_SERVER_SSO = "http://192.168.200.156:8888/";//用户
    public static final String TEST_SERVER_THIRD = "http://192.168.200.137:8888/";//配置
    public static final String TEST_SERVER_ZHIDAO = "http://192.168.200.99:8686/";//知道
    public static final String TEST_SERVER_ECOMMERCE = "http://192.168.200.99:8888/";//商家
    /**
     * LINKCOOK and APILINKCOOK share one address in this group.
     */
    public static final String TEST_SERVER_LINKCOOK = "http://192.168.200.83/";//互联食谱
    public static final String TEST_SERVER_ISERVICE = "http://192.168.200.96:8888/";//后台
    /**
     * Same value as PREPROD_SERVER_KITCHEN, so both groups reach one kitchen server.
     */
    public static final String TEST_SERVER_KITCHEN = "http://en.kitchen-app.example:8081/";//大厨房服务器
    public static final String TEST_SERVER_APILINKCOOK = "http://192.168.200.83/";

    public static final String TEST_H5_SERVER = "http://api.eco-community.example/community/";//H5服务器
    public static final String TEST_SHARE = "http://test.h5.kitchen-app.example/shop/sku/xcskudetail";

    /**
     * Both equal TEST_SERVER_ZHIDAO, so the ONEHAIER knowledge and shop entries reach the same
     * server in this group.
     */
    public static final String TEST_SERVER_ZHIDAO_ONEHAIER = "http://192.168.200.99:8686/";//知道
    public static final String TEST_SERVER_ZHIDAO_SHOP_ONEHAIER = "http://192.168.200.99:8686/";//商家


    //预生产环境
    public static final String PREPROD_SERVER_ISERVICE = "http://203.0.113.20:8033/";//会员
    /**
     * ISERVICE, SSO and THIRD in this group share one host and differ only by port.
     */
    public static final String PREPROD_SERVER_SSO = "http://203.0.113.20:8034/";//登录
    public static final String PREPROD_SERVER_ECOMMERCE = "http://203.0.113.10:8888/";//商品、商家
    public static final String PREPROD_SERVER_ZHIDAO = "http://knowledge-pre.kitchen-app.example/";
    public static final String PREPROD_SERVER_THIRD = "http://203.0.113.20:8031/";
    public static final String PREPROD_SHARE = "http://test.h5.kitchen-app.example/shop/sku/xcskudetail";
    public static final String PREPROD_SERVER_KITCHEN = "http://en.kitchen-app.example:8081/";

    /**
     * Same host as PREPROD_SERVER_ZHIDAO but with an explicit port.
     */
    public static final String PREPROD_SERVER_ZHIDAO_ONEHAIER = "http://knowledge-pre.kitchen-app.example:8686/";
    public static final String PREPROD_SERVER_ZHIDAO_SHOP_ONEHAIER = "http://knowledge-pre.kitchen-app.example:8686/";


    //正式环境
    public static final String OL_SERVER_SSO = "https://sso.kitchen-app.example/";//登录
    public static final String OL_SERVER_THIRD = "https://third.kitchen-app.example/";//配置
    public static final String OL_SERVER_ZHIDAO = "https://knowledge.kitchen-app.example/";//知道
    public static final String OL_SERVER_ECOMMERCE = "https://store.kitchen-app.example/";//商家
    public static final String OL_SERVER_LINKCOOK = "http://api.recipe-hub.example/";//互联食谱
    public static final String OL_SERVER_ISERVICE = "https://service.kitchen-app.example/";//后台
    /**
     * Same host as OL_SERVER_LINKCOOK, reached over https instead of http.
     */
    public static final String OL_SERVER_KITCHEN = "https://api.recipe-hub.example/";

    public static final String OL_H5_SERVER = "https://api.recipe-hub.example/community/";//H5服务器
    public static final String OL_SHARE = "http://h5.kitchen-app.example/shop/sku/xcskudetail";

    public static final String OL_SERVER_ZHIDAO_ONEHAIER = "http://knowledge.recipe-hub.example/";//知道
    public static final String OL_SERVER_ZHIDAO_SHOP_ONEHAIER = "http://knowledge.recipe-hub.example/";//商家

}
