package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 首页入口 (旧接口)
 */
public class NewHomeModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<HomePageListBean> homePageList;

        public List<HomePageListBean> getHomePageList() {
            return homePageList;
        }

        public static class HomePageListBean {

            private String imgurl;
            private String title;
            private int status;
            private String url;

            public String getImgurl() {
                return imgurl;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }

        }
    }
}
