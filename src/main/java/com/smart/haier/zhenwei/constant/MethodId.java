/*
 * Maps each backend operation to the identifier sent with its request. Older endpoints use
 * four-digit numeric strings, grouped loosely by leading digits. The new-mall section uses
 * path-style strings of the form module/action. The fields are public static but not final, so
 * they are not compile-time constants and any code can reassign them at runtime, which changes the
 * id for every later caller.
 */
package com.smart.haier.zhenwei.constant;

/**
 * Description:接口方法ID id.
 */
public class MethodId {

    /**
     * Ids are stored as strings, not ints, so any code comparing them must use equals rather than
     * ==.
     */
    public static String LOGIN_PLATFROM_XXC = "1100";//登陆
    public static String REMOVE_SHOPPING_CART = "1303";//移除购物车
    public static String GET_TOPIC = "1510";//获取所有热门话题
    public static String MESSAGE_LIST = "1750";//消息列表
    public static String MESSAGE_REMOVE_ALL_LIST = "1751";//清空消息
    public static String MESSAGE_CHANGE_READ_STATE = "1752";//修改消息是否已读
    public static String MESSAGE_UNREAD = "1753";//获取未读消息
    public static String UPLOAD_ALIAS = "1104";//上传推送别名

    public static String HOME_PAGE = "1101";//获取首页轮播广告
    /**
     * This has the same trailing comment as HOME_PAGE but a different id, 1102 versus 1101, so the
     * field name, not the comment, decides the endpoint.
     */
    public static String NEW_HOME_PAGE = "1102";//获取首页轮播广告
    public static String DEVICE_LIKE_LIST = "1103";//猜你喜欢菜谱
    public static String KINDS_TYPE = "1201";//炊具种类
    public static String KINDS_PRODUCE = "1202";//炊具食品中的分类
    /**
     * This shares the value 1202 with KINDS_PRODUCE, so both fields name the same request and code
     * that switches on the id cannot tell them apart.
     */
    public static String HOME_LOAD_MORE = "1202";//首页加载更多
    public static String TROLLEY = "1301";//购物车列表信息
    public static String TROLLEY_ADD_DELETE = "1302";//添加到购物车、从购物车删除
    public static String SET_CART_NUM = "1309";//修改购物车数量
    public static String ORDER_LIST = "1401";//个人订单信息
    public static String CITYS = "1501";//城市
    public static String CREAT_TEMP_ORDER = "1502";//创建临时订单
    public static String CHECK_TEMP_ORDER = "1503";//检查临时订单状态
    public static String COUPON_LIST_BY_TOID = "1504";//优惠券列表(不同话题 普适)
    public static String COUPON_KEY = "1505";//输入券码获优惠券 已领取/未领取
    public static String LOCATION_WID = "1602";//定位1602
    public static String ADDRESS_LIST = "1507";//临时订单地址列表
    public static String CHANGE_DEFUALT_ADDRESS = "1508";//修改默认地址
    public static String NEW_ADDRESS = "1509";//新建地址接口*1509(临时订单新建，个人中心新建)
    public static String LOGIN_BY_PWD = "1705";//账号密码登陆
    public static String LOGIN_BY_CODE = "1706";//验证码登陆
    public static String CHECK_CODE = "1804";//校验验证码
    public static String COUPONS_LIST = "1526";//优惠券数量
    public static String GET_USER_INFO = "1708";//获取用户信息

    public static String CHECK_UPDATE = "1000";// 检查版本

    /******************************
     * 验证码、注册、重置密码
     ****************************/
    public static String GET_CODE = "1801";//获取验证码
    public static String GET_LOGIN_CODE = "1802";//获取登陆页发送验证码
    public static String GET_RESET_LOGIN_CODE = "1803";//获取重置密码页验证码
    public static String REGIST_USER = "1701";//注册新用户
    public static String RESET_PWD = "1703";//重置密码

    /********************************
     * 购物车
     ********************************/
    public static String SHOPPING_CART_NUM = "1304";   // 获取购物车数量
    /**
     * There are two submit-order ids, 1506 and 1515, with identical comments, so pick by field
     * name.
     */
    public static String COMMIT_ORDER = "1506";        // 提交订单
    public static String COMMIT_ORDER_NEW = "1515";        // 提交订单
    public static String CHANGE_ADDRESS = "1511";        // 选择地址
    public static String DELETE_ADDRESS = "1516";        // 删除地址
    public static String SEARCH = "1512";        // 搜索

    /*******************************
     *  订单支付
     **********************************/
    public static String ORDER_PAY = "1518";  // 订单支付
    public static String ORDER_DETAILS = "1403";  // 订单详情

    /*****************************
     *  模块化
     ******************************/
    public static String NEW_MALL_PAGE = "shop/customgoods";  //新商城首页
    public static String NEW_MALL_TAB_PAGE = "goods/get.goods.common.list";  // 新商城首页下 tab

    public static String NEW_MALL_MY_COUPON = "coupon/popup.coupon";  // 新商城首页 优惠券

    public static String NEW_MALL_MY_COUPONs = "coupon/user.mycoupons";  // 优惠券 列表

    public static String NEW_MALL_AVAILABLECOUPONS = "coupon/user.availablecoupons";  // 可用优惠券 列表
    public static String NEW_MALL_EXCHANGECOUPON = "coupon/user.exchangecoupon";  // 兑换优惠券

    public static String NEW_MALL_SEARCH_GOODS = "goods/get.goods.search.list";  // 新商城 搜索商品
    public static String NEW_MALL_SHOP_DETAIL = "goods/sku.detail.get";  // 新商城 商品详情
    public static String NEW_MALL_ORDER_LOGISTICS = "order/order.logistics.detail.get";  // 新商城 物流进度

    public static String NEW_MALL_ADDRESS_LIST = "userAddress/user.address.list";  // 新商城 地址列表

    public static String NEW_MALL_ADDRESS_DELETE = "userAddress/user.address.delete";  // 新商城 删除地址
    public static String NEW_MALL_ADDRESS_DEFAULT = "userAddress/set.address.default";  // 新商城 设置默认地址
    public static String NEW_MALL_ADDRESS_CREATE = "userAddress/user.address.add";  // 新商城 新建地址
    public static String NEW_MALL_ADDRESS_MODIFY = "userAddress/user.address.modify";  // 新商城 修改地址
    public static String NEW_MALL_ADDRESS_LIKE = "goods/get.goods.fridge.recomment.list";  // 新商城 猜你喜欢 列表
    public static String NEW_MALL_TOPIC = "goods/get.xincook.goods.list";  // 新商城 商品列表


    /**********************************
     * 云服务
     ************************************/
    public static String DEVICE_AND_USER_RELATION = "9101";   // 设备与人绑定
    public static String DEVICE_AND_USER_LIST = "9102";   // 获取已绑定设备与人数
    public static String DEVICE_AND_USER_NAME = "9103";   // 设置访问人名称
    public static String DEVICE_AND_USER_UNBIND = "9104";   // 解绑设备

    /**
     * Balance payment uses 1609, which sits in the 16xx range next to LOCATION_WID rather than
     * beside ORDER_PAY.
     */
    public static String BALANCE_PAY = "1609";  // 余额支付

}
