package com.smart.haier.zhenwei.new_.utils;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;

/**
 * 新接口请求体: the body wrapped with its verify_info, as JSON
 */
public class BJDataBodyUtil {

    public static String getBJDataBodyByInvoke(Object body, boolean isToken) {
        return new Gson().toJson(BJServerBodyUtils.getBjDataBody(body, isToken));
    }
}
