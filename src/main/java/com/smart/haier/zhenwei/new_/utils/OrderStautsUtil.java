/*
 * Maps order status codes 1 to 8 to the Chinese labels shown to users, from awaiting payment
 * through completed, cancelled and refunded.
 */
package com.smart.haier.zhenwei.new_.utils;

public class OrderStautsUtil {

    public static String getOrderStatus(int statusNumber) {
        // Any code outside 1 to 8, such as 0 or 9, matches no case and returns this empty string.
        String status = "";
        switch (statusNumber) {
            case 1:
                status = "待付款";
                break;

            case 2:
                status = "待接单";
                break;

            case 3:
                status = "待发货";
                break;

            case 4:
                status = "待收货";
                break;

            case 5:
                status = "待评价";
                break;

            case 6:
                status = "已完成";
                break;

            case 7:
                status = "已取消";
                break;
            case 8:
                status = "已退款";
                break;
        }
        return status;
    }
}
