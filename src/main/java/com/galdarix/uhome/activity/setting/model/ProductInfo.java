/*
 * Simple XML root bound to an element named "string". Its required Data child fills the Data
 * field, and unknown content is ignored because strict is false.
 */
package com.galdarix.uhome.activity.setting.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "string", strict = false)
public class ProductInfo {
  @Element(name="Data" ,required = true ,data = false)
  public DataBean Data;

  public DataBean getData() {
    return Data;
  }

  public void setData(DataBean data) {
    Data = data;
  }

  @Override
  public String toString() {
    return "ProductInfo{" +
            "Data=" + Data +
            '}';
  }
}
