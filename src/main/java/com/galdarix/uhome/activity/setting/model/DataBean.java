/*
 * Simple XML mapping for a "Data" element that holds a ProductInfo child and a ResultMessage
 * child, with plain accessors and a toString for logging.
 */
package com.galdarix.uhome.activity.setting.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false lets the parser skip elements and attributes in the document that have no matching
 * field.
 */
@Root(name="Data", strict=false)
public class DataBean {

    @Element(name="ProductInfo")
    public ProductInfoBean ProductInfo;


    @Element(name="ResultMessage")
    public ResultMessageBean ResultMessage;

    @Override
    public String toString() {
        return "DataBean{" +
                "ProductInfo=" + ProductInfo +
                ", ResultMessage=" + ResultMessage +
                '}';
    }


    public ProductInfoBean getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(ProductInfoBean ProductInfo) {
        this.ProductInfo = ProductInfo;
    }

    public ResultMessageBean getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(ResultMessageBean ResultMessage) {
        this.ResultMessage = ResultMessage;
    }



}
