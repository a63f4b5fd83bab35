package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 商品分类
 */
public class KindsModel {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String cname;
        private boolean seleted;
        private List<ChildBean> child;

        public String getCname() {
            return cname;
        }

        public boolean isSeleted() {
            return seleted;
        }

        public void setSeleted(boolean seleted) {
            this.seleted = seleted;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {

            private String cname;

            public String getCname() {
                return cname;
            }

        }
    }
}
