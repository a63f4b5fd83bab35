/*
 * Holds the cart coupon reply returned by ShopDetailApi.getCoupons: a list of cluster entries and
 * a list of CouponsBean coupons. The cluster list uses the nested ClustersBean declared here, not
 * the top-level ClustersBean of the same package, because inside this class the simple name
 * resolves to the nested one. Both lists stay null until set.
 */
package com.hs.biz.shop.bean;

import java.util.List;

public class GetCouponsInfo {

    private List<ClustersBean> clusters;
    private List<CouponsBean> coupons;

    public List<ClustersBean> getClusters() {
        return clusters;
    }

    public void setClusters(List<ClustersBean> clusters) {
        this.clusters = clusters;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Shadows com.hs.biz.shop.bean.ClustersBean within this file. It has no leaderNum or isGeted,
     * so entries in this list carry neither.
     */
    public static class ClustersBean {
        /**
         * coupon_key : 2
         * cluster_id : 1
         * amount : 10
         */

        private String title;
        /**
         * A String like every field here, so compare it with min_amount only after parsing: as
         * text, "9" sorts after "10".
         */
        private String amount;
        private String min_amount;
        private String cluster_id;
        private String coupon_key;
        private String generatedCount;
        private String exchangeCount;
        private String limitation;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public String getLimitation() {
            return limitation;
        }

        public void setLimitation(String limitation) {
            this.limitation = limitation;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getGeneratedCount() {
            return generatedCount;
        }

        public void setGeneratedCount(String generatedCount) {
            this.generatedCount = generatedCount;
        }

        public String getExchangeCount() {
            return exchangeCount;
        }

        public void setExchangeCount(String exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        public String getCoupon_key() {
            return coupon_key;
        }

        public void setCoupon_key(String coupon_key) {
            this.coupon_key = coupon_key;
        }

        public String getCluster_id() {
            return cluster_id;
        }

        public void setCluster_id(String cluster_id) {
            this.cluster_id = cluster_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
