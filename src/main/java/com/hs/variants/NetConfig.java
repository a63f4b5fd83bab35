/*
 * Holds fixed base URLs for the app's backend services, with versioned endpoints built by
 * appending a version segment to a server root. Every value is a compile-time constant. Each base
 * ends in a slash, so relative paths can be appended directly, while the share URLs are full page
 * paths with no trailing slash. The server roots and share URLs equal the OL_ values in
 * UrlManager.
 */
package com.hs.variants;

public class NetConfig {
    public static final String VERSION_V1 = "v1/";
    public static final String VERSION_V2 = "v2/";
    public static final String VERSION_V3 = "v3/";

    public static final String SERVER_SSO = "https://sso.kitchen-app.example/";
    public static final String SERVER_THIRD = "https://third.kitchen-app.example/";
    public static final String SERVER_ZHIDAO = "https://knowledge.kitchen-app.example/";
    public static final String SERVER_ECOMMERCE = "https://store.kitchen-app.example/";
    public static final String SERVER_ISERVICE = "https://service.kitchen-app.example/";
    /**
     * URL_LINKCOOK and URL_APILINKCOOK hold the same value; URL_KITCHEN points to the same host
     * over https.
     */
    public static final String URL_LINKCOOK = "http://api.recipe-hub.example/";
    public static final String URL_APILINKCOOK = "http://api.recipe-hub.example/";
    public static final String URL_KITCHEN = "https://api.recipe-hub.example/";
    /**
     * For example, URL_THIRD_V2 is SERVER_THIRD followed by v2/; for ZHIDAO only the V1 form
     * exists.
     */
    public static final String URL_THIRD_V1 = SERVER_THIRD + VERSION_V1;
    public static final String URL_THIRD_V2 = SERVER_THIRD + VERSION_V2;
    public static final String URL_THIRD_V3 = SERVER_THIRD + VERSION_V3;
    public static final String URL_SSO_V1 = SERVER_SSO + VERSION_V1;
    public static final String URL_SSO_V2 = SERVER_SSO + VERSION_V2;
    public static final String URL_SSO_V3 = SERVER_SSO + VERSION_V3;
    public static final String URL_ECOMMERCE_V1 = SERVER_ECOMMERCE + VERSION_V1;
    public static final String URL_ECOMMERCE_V2 = SERVER_ECOMMERCE + VERSION_V2;
    public static final String URL_ECOMMERCE_V3 = SERVER_ECOMMERCE + VERSION_V3;
    public static final String URL_ISERVICE_V1 = SERVER_ISERVICE + VERSION_V1;
    public static final String URL_ISERVICE_V2 = SERVER_ISERVICE + VERSION_V2;
    public static final String URL_ISERVICE_V3 = SERVER_ISERVICE + VERSION_V3;
    public static final String URL_ZHIDAO_V1 = SERVER_ZHIDAO + VERSION_V1;

    public static final String URL_ONEHAIER_ZHIDAO = "http://knowledge.recipe-hub.example/";
    /**
     * The V1 forms are written out in full rather than built from their roots, so each must be
     * kept in step with its root by hand.
     */
    public static final String URL_ONEHAIER_ZHIDAO_V1 = "http://knowledge.recipe-hub.example/v1/";
    public static final String URL_ONEHAIER_ZHIDAO_SHOP = "http://knowledge.recipe-hub.example/";
    public static final String URL_ONEHAIER_ZHIDAO_SHOP_V1 = "http://knowledge.recipe-hub.example/v1/";

    public static final String H5_SERVER = "https://api.recipe-hub.example/community/";//H5服务器
    public static final String URL_SHOP_SHARE = "http://h5.kitchen-app.example/shop/sku/xcskudetail";
    public static final String H5_SHOP_SHARE = "http://h5.kitchen-app.example/shop/sku/xcskudetail";//正式
}
