package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 城市列表 (旧接口)
 */
public class CityMode {

    private RequestHeadBean head;
    private BaseModel.PubCodeBean pubCode;
    private List<BodyBean> body;

    public RequestHeadBean getHead() {
        return head;
    }

    public BaseModel.PubCodeBean getPubCode() {
        return pubCode;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String area;
        private List<ScBean> sc;

        public String getArea() {
            return area;
        }

        public List<ScBean> getSc() {
            return sc;
        }

        public static class ScBean {

            private String city;

            public String getCity() {
                return city;
            }

        }
    }
}
