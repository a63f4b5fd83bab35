/*
 * Empty class with no fields or behaviour; its instances carry nothing but their type.
 */
package com.shop.cart.base;

public class ConfirmFinish {

    public ConfirmFinish(){}



}
