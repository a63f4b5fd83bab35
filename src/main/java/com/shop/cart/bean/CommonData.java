/*
 * Holds a platform name constant with the same value as BaseData.PLATFORM.
 */
package com.shop.cart.bean;

public class CommonData {
    public static final String PLATFORM = "Xincook";
}
