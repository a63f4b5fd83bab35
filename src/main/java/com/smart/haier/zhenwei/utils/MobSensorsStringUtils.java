package com.smart.haier.zhenwei.utils;

/**
 *
 * 事件名称
 *
 */

public class MobSensorsStringUtils {

  //购物发起搜索
  public static final String ShoppingSearchRequest = "ShoppingSearchRequest";
  //购物banner点击事件
  public static final String ShoppingBannerClick = "ShoppingBannerClick";
  //点击进入购物一级大类
  public static final String ShoppingFirstClassClick = "ShoppingFirstClassClick";
  //添加商品到购物车
  public static final String ShoppingAddToShopCart = "ShoppingAddToShopCart";
  //提交订单
  public static final String ShoppingUpOrder = "ShoppingUpOrder";
  //点击购物搜索框
  public static final String ShoppingSearchClick = "ShoppingSearchClick";
  //购物车页面去结算
  public static final String ShoppingPayOrder = "ShoppingPayOrder";
  //用户点击 地址 按钮
  public static final String ShoppingChangeAddress = "ShoppingChangeAddress";
  //添加地址成功
  public static final String ShoppingChangeAddressSuccess = "ShoppingChangeAddressSuccess";

}
