/*
 * Holds one list of MerchantLsitBean entries under the property merchant_lsit, read and replaced
 * through its getter and setter.
 */
package com.hs.biz.shop.bean.shaoMain;

import java.util.List;

public class MerchantList {


    private List<MerchantLsitBean> merchant_lsit;

    public List<MerchantLsitBean> getMerchant_lsit() {
        return merchant_lsit;
    }

    public void setMerchant_lsit(List<MerchantLsitBean> merchant_lsit) {
        this.merchant_lsit = merchant_lsit;
    }

   
}
