package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 购物车 (旧接口)
 */
public class TrolleyProduce {

    private RequestHeadBean head;
    private BaseModel.PubCodeBean pubCode;
    private BodyBean body;

    public RequestHeadBean getHead() {
        return head;
    }

    public BaseModel.PubCodeBean getPubCode() {
        return pubCode;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private double total;
        private double d_total;
        private List<TrolleyBean> list;
        private List<GiftListBean> giftList;

        public double getTotal() {
            return total;
        }

        public double getD_total() {
            return d_total;
        }

        public List<TrolleyBean> getList() {
            return list;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public static class GiftListBean {

            private int pid;
            private String title;
            private int num;
            private double discount;

            public int getPid() {
                return pid;
            }

            public String getTitle() {
                return title;
            }

            public int getNum() {
                return num;
            }

            public double getDiscount() {
                return discount;
            }

        }
    }
}
