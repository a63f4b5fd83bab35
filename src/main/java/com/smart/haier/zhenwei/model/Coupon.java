package com.smart.haier.zhenwei.model;

/**
 * 优惠券列表 (旧接口); the caller only checks that an answer came
 */
public class Coupon {
}
