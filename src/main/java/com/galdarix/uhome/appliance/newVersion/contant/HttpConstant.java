package com.galdarix.uhome.appliance.newVersion.contant;

/**
 * 各服务的主机地址（以 / 结尾的用作 Retrofit 的 baseUrl）
 */
public class HttpConstant {

    /** 冰箱设备服务：推送状态、绑定mac、设备命令、水壶预约 */
    public static final String BASE_URL = "http://device.example/";
    /** 水壶第三方预约服务 */
    public static final String BASE_URL_TOP_API = "http://kettle.example/";
    /** 产品信息（型号） */
    public static final String BASE_URL_OID = "http://oid.vendor.example/";
    /** 个人中心：关注、标签、注册、客服消息、售点 */
    public static final String PERSON_BASE = "http://community.example/";
    /** 圈圈：收藏、回复、点赞 */
    public static final String URL_QUANQUAN_COLLECTION = "http://community.example/";
    /** 智道消息 */
    public static final String URL_QUANQUAN_ZHIDAOMESSAGE = "http://api.example/";
    /** 北京食材服务：冰箱食材、食材分类与搜索 */
    public static final String URL_BEIJING_FOOD = "http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/";
    /** 食材图片主机，后接 /pic/publicFood/ */
    public static final String URL_FOOD_PIC = "http://fridge.example:8100";
    /** 首页 banner */
    public static final String HOME_PAGE = "https://cms.example/v2/cms/";
    /** 社区 */
    public static final String URL_COMMUNITY = "http://service.example:8030/FridgeCommunityRest/";
    /** 乐厨 banner */
    public static final String URL_LECHU = "http://service.example:8030/lechu/";
    /** U+ 设备服务（uds） */
    public static final String UHOME_UWS_HOST = "https://uws.vendor.example/";
    /** U+ 开放平台设备服务 */
    public static final String UHOME_OPENAPI_HOST = "https://openapi.vendor.example/";
    /** 北京冰箱绑定服务 */
    public static final String BJ_BIND_HOST = "http://bind.example/";
    /** 一键登录 */
    public static final String URL_CODE = "http://ums.example/";
}
