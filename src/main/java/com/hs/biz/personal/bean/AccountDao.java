/*
 * Holds a list of account records as plain mutable properties, with no logic of its own.
 * AccountPresenter receives one as the result of its getAccountInfor request and passes it
 * unchanged to the view. Each entry is an AccountBean whose values are stored exactly as set and
 * returned exactly as stored, with no validation, defaulting or conversion.
 */
package com.hs.biz.personal.bean;

import java.util.Date;
import java.util.List;

public class AccountDao {


    /**
     * Held by reference: getAccount returns the same list instance that setAccount stored, and it
     * stays null until set.
     */
    private List<AccountBean> account;

    public List<AccountBean> getAccount() {
        return account;
    }

    public void setAccount(List<AccountBean> account) {
        this.account = account;
    }

    /**
     * Static nested class, so an entry can be built without an enclosing AccountDao instance.
     */
    public static class AccountBean {

        /**
         * Kept as a String while the totals below are ints, so any arithmetic on it needs the
         * caller to parse it first.
         */
        private String balance;
        /**
         * Stored as an int and 0 until set; no code here links it to freezeTime or unFreezeTime.
         */
        private int freeze;
        /**
         * The Date fields are stored and returned by reference, so a caller that mutates a
         * returned Date also changes the value held here.
         */
        private Date freezeTime;
        private Date lastUpdateTime;
        private String mid;
        /**
         * The five total fields are plain ints with default 0; nothing here checks for negative
         * values or overflow.
         */
        private int totalChargeCash;
        private int totalGiftCash;
        private int totalRetMoney;
        private int totalTakeCash;
        private int totalUseCash;
        private String uid;
        private Date unFreezeTime;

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

        public Date getFreezeTime() {
            return freezeTime;
        }

        public void setFreezeTime(Date freezeTime) {
            this.freezeTime = freezeTime;
        }

        public Date getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(Date lastUpdateTime) {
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

        public Date getUnFreezeTime() {
            return unFreezeTime;
        }

        public void setUnFreezeTime(Date unFreezeTime) {
            this.unFreezeTime = unFreezeTime;
        }
    }
}
