/*
 * Plain public-field holder for a user id, a platform string and an integer type.
 */
package com.shop.cart.bean.req;

public class CouponsReq {

    public String user_id;
    public String platform;
    public int type;
}
