/*
 * Holds the shop's endpoint addresses as string constants. Each one other than the two bases is
 * built by appending a path to a base. The API interfaces put these in @JSON annotations, so each
 * must stay a compile-time constant expression; a value computed at runtime would not compile
 * there. Changing a base moves every address built from it.
 */
package com.hs.biz.shop.base;

public class ShopUrl {

    /**
     * Base for every address in this class except CONFIRM_YUE_PAY.
     */
    public static final String BASE_SHOP_URL = "https://mall.example/v1/";

    /**
     * Used only by CONFIRM_YUE_PAY in this class.
     */
    public static final String BASE_SHOP_URL_V2 = "https://mall.example/v2/";

    public static final String SHOP_CART_LIST = BASE_SHOP_URL + "cart/usercart";

    public static final String EDITE_CART_STATE = BASE_SHOP_URL + "cart/usercart.update";

    //修改购物车列表或添加购物车数量（返回修改后的购物车列表）
    public static final String EDIT_LIST_CART = BASE_SHOP_URL + "cart/usercart.sku.list.update";


    /*获取地址列表*/
    public static final String ADDRESS_LIST = BASE_SHOP_URL + "userAddress/user.address.list";

    /*获取默认地址*/
    public static final String DEFAULT_ADDRESS = BASE_SHOP_URL + "userAddress/address.default.get";

    /*设置为默认地址*/
    public static final String SET_DEFUIL_ADDRESS = BASE_SHOP_URL + "userAddress/user.address.modify";

    /*删除地址*/
    public static final String DELETE_ADDRESS = BASE_SHOP_URL + "userAddress/user.address.delete";

    /*新增地址*/
    public static final String ADD_ADDRESS = BASE_SHOP_URL + "userAddress/user.address.add";

    /*创建订单*/
    public static final String CREAT_ORDER = BASE_SHOP_URL + "order/order.create";
    /*阿里去支付接口*/
    public static final String CONFIRM_ALI_PAY = BASE_SHOP_URL + "zwpay/user.pay";
    /*微信支付*/
    public static final String USER_MERGER_PAY = BASE_SHOP_URL + "zwpay/user.merger.pay";
    /*余额支付*/
    public static final String CONFIRM_YUE_PAY = BASE_SHOP_URL_V2 + "pay/payment.yue";

    public static final String OPERATE_CART = BASE_SHOP_URL + "cart/updateReturn";

    /**
     * Referenced by ShopDetailApi.getXxcGoodsInfo, so it must remain a constant expression.
     */
    public static final String XXC_GOODS_INFO_URL = BASE_SHOP_URL + "goods/xxc.sku.detail.get";

    public static final String NEW_FARM_DETAIL_URL = BASE_SHOP_URL + "goods/farm.detail.get";


    /**         ---------         我的钱包页面         ----------------    */
    //获取我的钱包信息
    public static final String GET_MY_PURSE =  BASE_SHOP_URL + "userAccount/user.account.mypurse";

    //获取用户优惠券和消费卡列表
    public static final String GET_USER_ACCOUNT =  BASE_SHOP_URL + "userAccount/list";




    /**             T配单             */
    public static final String T_ORDER_CREAT =  BASE_SHOP_URL + "order/torder.create";
    public static final String TORDER_DETAIL =  BASE_SHOP_URL + "order/torder.detail";



    //获取可领优惠券
    public static final String ABAILABLE_COUPONS =  BASE_SHOP_URL + "coupon/user.availablecoupons";

    //领取一张优惠券券
    public static final String OBTAIN_ONE_COUPON =  BASE_SHOP_URL + "coupon/user.exchangecoupon";

    //新版 获取商品列表
    public static final String NEW_GOODS_LIST =  BASE_SHOP_URL + "goods/get.xxc.shopdisplay.list";


    /**               弹出层获取弹窗优惠券           */
    public static final String GET_COUPON_LIST =  BASE_SHOP_URL + "coupon/popup.coupon";

    /**               购物车优惠券列表           */
    public static final String GET_CART_NEW_COUPONS =  BASE_SHOP_URL + "coupon/xc.coupons";

    /**
     * Built on BASE_SHOP_URL like the rest, so it moves if that base changes.
     */
    public static final String NEW_CATEGORY =  BASE_SHOP_URL + "xxc/category/category.list";

}
