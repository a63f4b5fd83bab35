/*
 * Models a cart reply as nested beans. cart_info holds four category lists, and every entry in
 * them is a XincookBean with a mid, a date and two lists of ListBean lines. All four categories
 * share that type, so code that walks one list walks the others the same way. Each list stays null
 * until set, so callers must check before iterating.
 */
package com.hs.biz.shop.bean;

import java.util.List;

public class CartInfo {

    private CartInfoBean cart_info;

    public CartInfoBean getCart_info() {
        return cart_info;
    }

    public void setCart_info(CartInfoBean cart_info) {
        this.cart_info = cart_info;
    }

    /**
     * Groups cart entries into four category lists of one element type; any category that is not
     * set leaves its list null.
     */
    public static class CartInfoBean {
        private List<XincookBean> xincook;//新仓
        private List<XincookBean> fridge;//新果
        private List<XincookBean> fresh;//生鲜
        private List<XincookBean> wine;//红酒


        public List<XincookBean> getXincook() {
            return xincook;
        }

        public void setXincook(List<XincookBean> xincook) {
            this.xincook = xincook;
        }

        public List<XincookBean> getFridge() {
            return fridge;
        }

        public void setFridge(List<XincookBean> fridge) {
            this.fridge = fridge;
        }

        public List<XincookBean> getFresh() {
            return fresh;
        }

        public void setFresh(List<XincookBean> fresh) {
            this.fresh = fresh;
        }

        public List<XincookBean> getWine() {
            return wine;
        }

        public void setWine(List<XincookBean> wine) {
            this.wine = wine;
        }

        /**
         * One group within a category: an int mid and a long date, plus two line lists, list and
         * offer_list, of the same ListBean type.
         */
        public static class XincookBean {

            private int mid;
            /**
             * Held as a long, so values above 2,147,483,647 fit without overflow.
             */
            private long date;
            private List<ListBean> list;
            private List<ListBean> offer_list;
            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public int getMid() {
                return mid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public List<ListBean> getOffer_list() {
                return offer_list;
            }

            public void setOffer_list(List<ListBean> offer_list) {
                this.offer_list = offer_list;
            }

            /**
             * One cart line. Its ints are kept raw, with no unit or range checks here, and each
             * defaults to 0 when not set.
             */
            public static class ListBean {

                private long date;
                private int standard;
                /**
                 * No conversion is done here, so a line total is computed by the caller. For
                 * example, price 1200 and num 3 give 3600 in the same unit, and a large product
                 * can overflow int.
                 */
                private int price;
                private int num;
                private int sku_id;
                private int check;
                public long getDate() {
                    return date;
                }

                public void setDate(long date) {
                    this.date = date;
                }

                public int getStandard() {
                    return standard;
                }

                public void setStandard(int standard) {
                    this.standard = standard;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getSku_id() {
                    return sku_id;
                }

                public void setSku_id(int sku_id) {
                    this.sku_id = sku_id;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }
            }
        }
    }
}
