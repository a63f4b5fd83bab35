/*
 * Wraps a list of AccountBean entries, each a flat record of one account's balance, freeze state,
 * running totals and timestamps held as mutable fields. Neither class implements Serializable or
 * checks values, and every getter returns exactly what the matching setter stored.
 */
package com.hs.biz.shop.bean;

import java.util.List;

public class UserAccountResp{
    /**
     * account stays null until setAccount is called, and the list is kept by reference, so callers
     * must guard against null before iterating.
     */
    private List<AccountBean> account;
    public List<AccountBean> getAccount() {
        return account;
    }
    public void setAccount(List<AccountBean> account) {
        this.account = account;
    }

    /**
     * Static nested, so instances are created without a UserAccountResp and are not tied to any
     * particular wrapper.
     */
    public static class AccountBean {
        /**
         * balance is a String while the five total fields are ints, so mixing them in arithmetic
         * means parsing balance first, and sums of the int totals can overflow past
         * Integer.MAX_VALUE.
         */
        private String balance;
        /**
         * freeze is an int, not a boolean, so its meaning rests on the numeric values supplied;
         * freezeTime and unFreezeTime are separate longs that default to 0 when unset.
         */
        private int freeze;
        private long freezeTime;
        private long lastUpdateTime;
        private String mid;
        private int totalChargeCash;
        private int totalGiftCash;
        private int totalRetMoney;
        private int totalTakeCash;
        private int totalUseCash;
        private String uid;
        private long unFreezeTime;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getFreeze() {
            return freeze;
        }

        public void setFreeze(int freeze) {
            this.freeze = freeze;
        }

        public long getFreezeTime() {
            return freezeTime;
        }

        public void setFreezeTime(long freezeTime) {
            this.freezeTime = freezeTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public int getTotalChargeCash() {
            return totalChargeCash;
        }

        public void setTotalChargeCash(int totalChargeCash) {
            this.totalChargeCash = totalChargeCash;
        }

        public int getTotalGiftCash() {
            return totalGiftCash;
        }

        public void setTotalGiftCash(int totalGiftCash) {
            this.totalGiftCash = totalGiftCash;
        }

        public int getTotalRetMoney() {
            return totalRetMoney;
        }

        public void setTotalRetMoney(int totalRetMoney) {
            this.totalRetMoney = totalRetMoney;
        }

        public int getTotalTakeCash() {
            return totalTakeCash;
        }

        public void setTotalTakeCash(int totalTakeCash) {
            this.totalTakeCash = totalTakeCash;
        }

        public int getTotalUseCash() {
            return totalUseCash;
        }

        public void setTotalUseCash(int totalUseCash) {
            this.totalUseCash = totalUseCash;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public long getUnFreezeTime() {
            return unFreezeTime;
        }

        public void setUnFreezeTime(long unFreezeTime) {
            this.unFreezeTime = unFreezeTime;
        }
    }
}
