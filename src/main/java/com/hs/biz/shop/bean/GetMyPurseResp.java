/*
 * Holds wallet summary figures: the balance as text and two counts as ints. The counts read 0 when
 * not set, while accountBalance stays null, so a missing balance must be checked before display.
 */
package com.hs.biz.shop.bean;

public class GetMyPurseResp {

    private String accountBalance;
    private int couponCount;
    private int shoppingCardCount;

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getShoppingCardCount() {
        return shoppingCardCount;
    }

    public void setShoppingCardCount(int shoppingCardCount) {
        this.shoppingCardCount = shoppingCardCount;
    }
}
