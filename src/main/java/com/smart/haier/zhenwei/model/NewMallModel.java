package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 新首页
 */
public class NewMallModel {

    private boolean ok;
    private int code;
    private String message;
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private IndexBean index;

        public IndexBean getIndex() {
            return index;
        }

        public static class IndexBean {

            private List<BannersBean> banners;
            private List<CategoryListBean> category_list;
            private PbBean pb;

            public List<BannersBean> getBanners() {
                return banners;
            }

            public List<CategoryListBean> getCategory_list() {
                return category_list;
            }

            public PbBean getPb() {
                return pb;
            }

            public static class CategoryListBean {

                private int id;
                private String cname;

                public int getId() {
                    return id;
                }

                public String getCname() {
                    return cname;
                }

            }

            public static class PbBean {

                private List<NewCommodity> list;

                public List<NewCommodity> getList() {
                    return list;
                }

            }
        }
    }
}
