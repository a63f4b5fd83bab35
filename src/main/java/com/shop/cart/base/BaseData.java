/*
 * Holds one public string constant, PLATFORM, for code needing the platform name.
 */
package com.shop.cart.base;

/**
 * 基础数据来源
 */
public class BaseData {
    public final static String PLATFORM = "Xincook";
}
