package com.shop.cart.bean.resp;

import java.io.Serializable;
import java.util.List;

public class AliPayResult implements Serializable {
    private String result;
    private String resultStatus;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
