package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

import com.smart.haier.zhenwei.model.RequestHeadBean;

import java.util.List;

/**
 * Ranked top foods: the response head (checked by MD5), its return code and the ranked names with
 * their counts.
 */
public class TopFoodInfo {
    private RequestHeadBean head;
    private PubCodeBean pubCode;
    private List<BodyBean> body;

    public RequestHeadBean getHead() {
        return head;
    }

    public PubCodeBean getPubCode() {
        return pubCode;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class PubCodeBean {
        private int retCode;

        public int getRetCode() {
            return retCode;
        }
    }

    public static class BodyBean {
        private String food_name;
        private int count;

        public String getFood_name() {
            return food_name;
        }

        public int getCount() {
            return count;
        }
    }
}
