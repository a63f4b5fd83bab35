// Stand-in for the Alipay SDK class com.alipay.sdk.app.PayTask. The served SDK hands the order to
// the Alipay app or its web cashier; neither is present here, so no payment is ever made: payV2
// answers at once with the "cancelled by the user" result (resultStatus 6001), i.e. unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus for a payment that was not completed because the user left the cashier. */
    public static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
