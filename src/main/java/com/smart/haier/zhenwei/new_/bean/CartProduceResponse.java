/*
 * Models a cart response as a tree of plain beans. An envelope with a success flag, a numeric code
 * and a message wraps DataBean. DataBean carries the platform, cart-wide amounts and a list of
 * per-shop MidBean entries, each with its own amounts, a ShippingBean and three ProduceBean lists.
 * There is no logic beyond getters and setters, and toString turns the whole tree into JSON with
 * Gson, using each field name as its key. Every amount is a String, so any sum or comparison has
 * to parse it first and handle null.
 */
package com.smart.haier.zhenwei.new_.bean;

import com.google.gson.Gson;

import java.util.List;

public class CartProduceResponse {

    /**
     * Primitive, so ok reads false and code reads 0 whenever they are never set; an absent flag
     * looks the same as a failed call.
     */
    private boolean ok;
    private int code;
    private String message;
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and, with default Gson settings, leaves out null fields:
        // an instance with ok true, code 0 and nothing else prints as {"ok":true,"code":0}. The
        // empty-string prefix does not change the text.
        return "" + new Gson().toJson(this);
    }

    /**
     * The amount names here recur on each MidBean below, so the cart-level and per-shop figures
     * are separate fields that nothing in this class keeps in step.
     */
    public static class DataBean {

        private String platform;
        private String d_total;
        private String total;
        private String pro_fee;
        private String full_fee;
        private String offer_total;
        private String shipping_fee;
        private String total_fee;
        /**
         * The element type is the nested DataBean.MidBean, not the top-level MidBean of the same
         * package, because the member class shadows it here. The nested one has no mname, coupon
         * or shipping_type fields.
         */
        private List<MidBean> mids;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getD_total() {
            return d_total;
        }

        public void setD_total(String d_total) {
            this.d_total = d_total;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPro_fee() {
            return pro_fee;
        }

        public void setPro_fee(String pro_fee) {
            this.pro_fee = pro_fee;
        }

        public String getFull_fee() {
            return full_fee;
        }

        public void setFull_fee(String full_fee) {
            this.full_fee = full_fee;
        }

        public String getOffer_total() {
            return offer_total;
        }

        public void setOffer_total(String offer_total) {
            this.offer_total = offer_total;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public List<MidBean> getMids() {
            return mids;
        }

        public void setMids(List<MidBean> mids) {
            this.mids = mids;
        }

        /**
         * A per-shop entry kept apart from the top-level MidBean; adding a field to one does not
         * add it to the other.
         */
        public static class MidBean {

            private String mid;
            /**
             * Kept under this exact spelling, because Gson uses the field name as the JSON key.
             * Renaming it changes the key in toString output and in any Gson parse into this
             * class.
             */
            private String tititletle;
            private String wid;
            private String wname;
            private String d_total;
            private String total;
            private String pro_fee;
            private String full_fee;
            private String offer_total;
            /**
             * Holds its own shipping_fee alongside the one inside ShippingBean; they are two
             * separate values.
             */
            private ShippingBean shipping;
            private String shipping_fee;
            private String total_fee;
            /**
             * All three lists share the ProduceBean element type and stay null when never set, so
             * callers must check them before iterating.
             */
            private List<ProduceBean> list;
            private List<ProduceBean> offer_list;
            private List<ProduceBean> gift_list;

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public String getTititletle() {
                return tititletle;
            }

            public void setTititletle(String tititletle) {
                this.tititletle = tititletle;
            }

            public String getWid() {
                return wid;
            }

            public void setWid(String wid) {
                this.wid = wid;
            }

            public String getWname() {
                return wname;
            }

            public void setWname(String wname) {
                this.wname = wname;
            }

            public String getD_total() {
                return d_total;
            }

            public void setD_total(String d_total) {
                this.d_total = d_total;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPro_fee() {
                return pro_fee;
            }

            public void setPro_fee(String pro_fee) {
                this.pro_fee = pro_fee;
            }

            public String getFull_fee() {
                return full_fee;
            }

            public void setFull_fee(String full_fee) {
                this.full_fee = full_fee;
            }

            public String getOffer_total() {
                return offer_total;
            }

            public void setOffer_total(String offer_total) {
                this.offer_total = offer_total;
            }

            public ShippingBean getShipping() {
                return shipping;
            }

            public void setShipping(ShippingBean shipping) {
                this.shipping = shipping;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public List<ProduceBean> getList() {
                return list;
            }

            public void setList(List<ProduceBean> list) {
                this.list = list;
            }

            public List<ProduceBean> getOffer_list() {
                return offer_list;
            }

            public void setOffer_list(List<ProduceBean> offer_list) {
                this.offer_list = offer_list;
            }

            public List<ProduceBean> getGift_list() {
                return gift_list;
            }

            public void setGift_list(List<ProduceBean> gift_list) {
                this.gift_list = gift_list;
            }

            /**
             * A nested ShippingBean used only by this MidBean; the top-level MidBean refers to a
             * different ShippingBean in the package.
             */
            public static class ShippingBean {

                private String self_message;
                /**
                 * An int, so a missing value reads as 0.
                 */
                private int is_match;
                private String shipping_fee;
                private String message;

                public String getSelf_message() {
                    return self_message;
                }

                public void setSelf_message(String self_message) {
                    this.self_message = self_message;
                }

                public int getIs_match() {
                    return is_match;
                }

                public void setIs_match(int is_match) {
                    this.is_match = is_match;
                }

                public String getShipping_fee() {
                    return shipping_fee;
                }

                public void setShipping_fee(String shipping_fee) {
                    this.shipping_fee = shipping_fee;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }
            }

        }
    }
}
